package com.zaldedex.stubs.backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldedex.stubs.backend.BackendStub.ApiError;
import com.zaldedex.stubs.backend.BackendStub.Request;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's cart, user coupons, addresses, areas, orders, payment check, after-sales
 * and image upload endpoints. Payment is never made here: a new order waits unpaid and checkPay says so.
 */
class OrderApi {

    static final int PAGE_SIZE = 10;

    static void register(BackendStub stub) {
        Store store = stub.store();

        stub.route("/home/shopCart/getShopCartListByUserId", true, req -> {
            List<Map<String, Object>> all = new ArrayList<>();
            for (Store.CartLine c : req.user.cart) {
                Store.Goods g = store.goods(c.good_id);
                Store.Spec sp = store.spec(c.goods_specs_id);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("cart_id", c.cart_id);
                m.put("good_id", c.good_id);
                m.put("good_name", g.goods_name);
                m.put("goods_specs_name", sp.norms);
                m.put("goods_specs_id", sp.goods_specs_id);
                m.put("price", sp.price);
                m.put("now_price", sp.price);
                m.put("status", sp.stock > 0 ? 1 : 0);
                m.put("num", c.num);
                m.put("good_img", req.img(g.goods_img));
                m.put("stock", sp.stock);
                all.add(m);
            }
            return page(req, "list", "count", all);
        });

        stub.route("/home/shopCart/editNumShopCartById", true, req -> {
            Store.CartLine c = cartLine(req, req.get("cart_id"));
            int num = req.getInt("num", 0);
            if (num < 1) throw new ApiError(BackendStub.FAIL, "数量不能小于1");
            if (num > store.spec(c.goods_specs_id).stock) throw new ApiError(BackendStub.FAIL, "库存不足");
            c.num = num;
            return null;
        });

        stub.route("/home/shopCart/delShopCartByIds", true, req -> {
            List<Store.CartLine> gone = new ArrayList<>();
            for (String id : (req.get("cart_ids") == null ? "" : req.get("cart_ids")).split(",")) gone.add(cartLine(req, id));
            req.user.cart.removeAll(gone);
            return null;
        });

        stub.route("/home/users/getUserCouponListByUserId", true, req -> {
            int status = req.getInt("status", 0);
            List<Map<String, Object>> all = new ArrayList<>();
            for (Store.UserCoupon uc : req.user.coupons) if (uc.status == status) all.add(coupon(store, uc));
            return page(req, "list", "count", all);
        });

        stub.route("/home/orders/getUserCouponListByOrder", true, req -> {
            List<Map<String, Object>> items = items(req.get("order_info"));
            List<Map<String, Object>> list = new ArrayList<>();
            Map<String, Object> best = null;
            for (Store.UserCoupon uc : req.user.coupons) {
                if (uc.status != 1) continue;
                Store.Coupon c = store.coupon(uc.coupon_id);
                List<String> specs = new ArrayList<>();
                BigDecimal subtotal = BigDecimal.ZERO;
                for (Map<String, Object> item : items) {
                    Store.Goods g = store.goods(item.get("goods_id") + "");
                    if (g == null || !Store.appliesTo(c, g.good_id)) continue;
                    specs.add(item.get("goods_specs_id") + "");
                    subtotal = subtotal.add(new BigDecimal(price(store, g, item.get("goods_specs_id") + ""))
                            .multiply(new BigDecimal(num(item))));
                }
                Map<String, Object> m = coupon(store, uc);
                boolean usable = !specs.isEmpty() && subtotal.compareTo(new BigDecimal(c.threshold_money)) >= 0;
                m.put("is_use", usable ? 1 : 0);
                m.put("coupon_goods_specs_ids", String.join(",", specs));
                if (usable && (best == null || new BigDecimal(c.denomination).compareTo(new BigDecimal((String) best.get("denomination"))) > 0)) best = m;
                list.add(m);
            }
            if (best != null) best.put("is_best", 1);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", list);
            data.put("count", list.size());
            return data;
        });

        stub.route("/home/goods/get_total_address", true, req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Address a : store.addresses) if (a.user_id == req.user.user_id) list.add(address(store, a));
            return list;
        });

        stub.route("/home/goods/get_default_address", true, req -> {
            for (Store.Address a : store.addresses) {
                if (a.user_id == req.user.user_id && "1".equals(a.is_top)) return address(store, a);
            }
            return null;
        });

        stub.route("/home/goods/add_receive_good_address", true, req -> {
            Store.Address a = new Store.Address();
            a.id = Integer.parseInt(store.newId());
            a.user_id = req.user.user_id;
            fill(store, a, req);
            store.addresses.add(a);
            return new LinkedHashMap<>();
        });

        stub.route("/home/goods/edit_receive_good_address", true, req -> {
            fill(store, address(store, req), req);
            return null;
        });

        stub.route("/home/goods/set_default_receive_good_address", true, req -> {
            Store.Address a = address(store, req);
            for (Store.Address other : store.addresses) if (other.user_id == a.user_id) other.is_top = "0";
            a.is_top = "1";
            return null;
        });

        stub.route("/home/goods/del_receive_good_address", true, req -> {
            store.addresses.remove(address(store, req));
            return null;
        });

        stub.route("/home/goods/get_all_area", false, req -> store.areas);

        stub.route("/home/orders/makeOrder", true, req -> {
            Store.Address a = address(store, req);
            List<Map<String, Object>> items = items(req.get("shop_chat_info"));
            if (items.isEmpty()) throw new ApiError(BackendStub.FAIL, "请选择商品");
            Store.Order o = new Store.Order();
            o.order_id = store.newId();
            o.order_num = "TF" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + o.order_id;
            o.user_id = req.user.user_id;
            o.create_time = now();
            o.consignee = a.user_name;
            o.mobile = a.telphone;
            o.receiving_address = region(store, a.county_id);
            o.address_detail = a.detail_address;
            BigDecimal subtotal = BigDecimal.ZERO;
            Store.UserCoupon uc = req.get("user_coupon_id") == null ? null : store.userCoupon(req.get("user_coupon_id"));
            if (req.get("user_coupon_id") != null && (uc == null || uc.status != 1 || !req.user.coupons.contains(uc))) {
                throw new ApiError(BackendStub.FAIL, "优惠券不可用");
            }
            for (Map<String, Object> item : items) {
                Store.Goods g = store.goods(item.get("goods_id") + "");
                Store.Spec sp = store.spec(item.get("goods_specs_id") + "");
                int num = num(item);
                if (g == null || sp == null || store.goodsOfSpec(sp.goods_specs_id) != g || num <= 0) throw new ApiError(BackendStub.FAIL, "商品不存在");
                if (num > sp.stock) throw new ApiError(BackendStub.FAIL, g.goods_name + " 库存不足");
                Store.OrderLine line = new Store.OrderLine();
                line.order_goods_id = store.newId();
                line.goods_id = g.good_id;
                line.goods_specs_id = sp.goods_specs_id;
                line.goods_specs_name = sp.norms;
                line.goods_price = sp.price;
                line.goods_num = num;
                o.lines.add(line);
                if (uc != null && Store.appliesTo(store.coupon(uc.coupon_id), g.good_id)) subtotal = subtotal.add(new BigDecimal(amount(line)));
            }
            if (uc != null) {
                Store.Coupon c = store.coupon(uc.coupon_id);
                if (subtotal.signum() == 0 || subtotal.compareTo(new BigDecimal(c.threshold_money)) < 0) throw new ApiError(BackendStub.FAIL, "优惠券不可用");
                uc.status = 2;
                o.user_coupon_id = uc.user_coupon_id;
                o.coupon_price = c.denomination;
            }
            if ("1".equals(req.get("tag"))) {
                for (Map<String, Object> item : items) req.user.cart.removeIf(c -> c.cart_id.equals(item.get("shop_cart_id") + ""));
            }
            store.orders.add(o);
            // These pay parameters are made locally instead of coming from WeChat Pay: prepayid is
            // built from the order id rather than issued by WeChat's order call, and sign is
            // BackendStub.hex("MD5", ...) over the map's toString text, not WeChat's signature
            // over the sorted key=value pairs with the merchant key appended, so the WeChat SDK
            // cannot complete a payment with them.
            Map<String, String> info = new LinkedHashMap<>();
            info.put("appid", "wx_stand_in");
            info.put("partnerid", "stand_in");
            info.put("prepayid", "prepay_" + o.order_id);
            info.put("package", "Sign=WXPay");
            info.put("noncestr", store.randomHex(8));
            info.put("timestamp", System.currentTimeMillis() / 1000 + "");
            info.put("sign", BackendStub.hex("MD5", info.toString()));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("order_id", o.order_id);
            data.put("result", "0");
            data.put("info", info);
            return data;
        });

        stub.route("/home/orders/checkPay", true, req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("result", order(store, req, req.get("order_id")).zhu_order_status == 0 ? 1 : 0);
            return data;
        });

        stub.route("/home/orders/ordersListTwo", true, req -> {
            String type = req.get("type");
            List<Map<String, Object>> all = new ArrayList<>();
            if ("after_sales".equals(type)) {
                for (int i = store.refunds.size() - 1; i >= 0; i--) {
                    Store.Refund r = store.refunds.get(i);
                    if (r.user_id == req.user.user_id) all.add(refundRow(store, req, r));
                }
            } else {
                int status = "wait_send".equals(type) ? 1 : "wait_receive".equals(type) ? 2 : "received".equals(type) ? 3 : -1;
                if (status < 0 && !"all".equals(type)) throw new ApiError(BackendStub.FAIL, "订单类型错误");
                for (int i = store.orders.size() - 1; i >= 0; i--) {
                    Store.Order o = store.orders.get(i);
                    if (o.user_id == req.user.user_id && (status < 0 || o.zhu_order_status == status)) all.add(order(store, req, o));
                }
            }
            return page(req, "ordersData", "ordersCount", all);
        });

        stub.route("/home/orders/orderDetailsTwo", true, req -> order(store, req, order(store, req, req.get("order_id"))));

        stub.route("/home/orders/confirmReceipt", true, req -> {
            Store.Order o = order(store, req, req.get("order_id"));
            if (o.zhu_order_status != 2) throw new ApiError(BackendStub.FAIL, "该订单不能确认收货");
            o.zhu_order_status = 3;
            for (Store.OrderLine line : o.lines) if (line.order_status == 2) line.order_status = 3;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("result", 0);
            return data;
        });

        stub.route("/home/orders/refundReason", true, req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("reasonData", store.refund_reasons);
            return data;
        });

        stub.route("/home/common/imagesUpload", true, req -> {
            if (req.uploads.isEmpty()) throw new ApiError(BackendStub.FAIL, "请选择图片");
            List<String> urls = new ArrayList<>();
            for (byte[] bytes : req.uploads) {
                String name = "up_" + store.newId() + ".jpg";
                store.uploads.put(name, bytes);
                urls.add(req.img(name));
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("images_url", urls);
            return data;
        });

        stub.route("/home/orders/applyForRefund", true, req -> {
            Store.OrderLine line = null;
            for (Store.Order o : store.orders) {
                for (Store.OrderLine l : o.lines) {
                    if (o.user_id == req.user.user_id && l.order_goods_id.equals(req.get("order_id"))) line = l;
                }
            }
            if (line == null) throw new ApiError(BackendStub.FAIL, "订单不存在");
            if (line.order_status != 1 && line.order_status != 3 && line.order_status != 8) {
                throw new ApiError(BackendStub.FAIL, "该商品不能申请售后");
            }
            int type = req.getInt("refund_type", 0);
            if (type != 1 && type != 2) throw new ApiError(BackendStub.FAIL, "售后类型错误");
            if (reason(store, req.get("reason_id")) == null) throw new ApiError(BackendStub.FAIL, "请选择申请原因");
            Store.Refund r = new Store.Refund();
            r.refund_order_id = store.newId();
            r.order_goods_id = line.order_goods_id;
            r.user_id = req.user.user_id;
            r.refund_type = type;
            r.order_status = 1;
            r.reason_id = req.get("reason_id");
            r.explain = req.get("explain");
            r.mobile = req.get("mobile");
            r.proof_imgs = req.get("proof_imgs");
            r.remark = "";
            r.create_time = now();
            store.refunds.add(r);
            line.order_status = type == 2 ? 4 : 6;
            line.refund_order_id = r.refund_order_id;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("customer_service", store.customer_service);
            return data;
        });

        stub.route("/home/orders/afterSalesDetails", true, req -> {
            Store.Refund r = null;
            for (Store.Refund x : store.refunds) {
                if (x.user_id == req.user.user_id && x.refund_order_id.equals(req.get("refund_order_id"))) r = x;
            }
            if (r == null) throw new ApiError(BackendStub.FAIL, "售后记录不存在");
            Store.OrderLine line = line(store, r.order_goods_id);
            Store.RefundReason reason = reason(store, r.reason_id);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("order_status", r.order_status);
            data.put("refund_type", r.refund_type);
            data.put("order_num", orderOf(store, line).order_num);
            data.put("order_goods_id", line.order_goods_id);
            data.put("goods_id", line.goods_id);
            data.put("goods_name", store.goods(line.goods_id).goods_name);
            data.put("price_amount", amount(line));
            data.put("reason", reason == null ? "" : reason.content);
            data.put("explain", r.explain);
            data.put("remark", r.remark);
            return data;
        });
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The region text of a county id: province, city and county names. */
    static String region(Store store, String countyId) {
        for (Store.Area p : store.areas) {
            for (Store.Area c : p.city) {
                for (Store.Area a : c.area) if (a.id.equals(countyId)) return p.name + c.name + a.name;
            }
        }
        return null;
    }

    static Map<String, Object> address(Store store, Store.Address a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("user_name", a.user_name);
        m.put("telphone", a.telphone);
        m.put("address", region(store, a.county_id));
        m.put("detail_address", a.detail_address);
        m.put("is_top", a.is_top);
        m.put("county_id", a.county_id);
        return m;
    }

    /** The request user's address named by address_id. */
    static Store.Address address(Store store, Request req) throws ApiError {
        for (Store.Address a : store.addresses) {
            if (a.user_id == req.user.user_id && (a.id + "").equals(req.get("address_id"))) return a;
        }
        throw new ApiError(BackendStub.FAIL, "请选择地址");
    }

    /** Sets an address from an add or edit request; a default one makes the user's others not. */
    static void fill(Store store, Store.Address a, Request req) throws ApiError {
        String name = req.get("user_name"), tel = req.get("tel"), detail = req.get("detail_address");
        if (name == null || name.isEmpty()) throw new ApiError(BackendStub.FAIL, "请输入收货人姓名");
        if (tel == null || tel.length() != 11) throw new ApiError(BackendStub.FAIL, "请输入正确的手机号");
        if (region(store, req.get("county_id")) == null) throw new ApiError(BackendStub.FAIL, "请选择所在地区");
        if (detail == null || detail.isEmpty()) throw new ApiError(BackendStub.FAIL, "请输入详细地址");
        if ("1".equals(req.get("is_top"))) {
            for (Store.Address other : store.addresses) if (other.user_id == a.user_id) other.is_top = "0";
        }
        a.user_name = name;
        a.telphone = tel;
        a.county_id = req.get("county_id");
        a.detail_address = detail;
        a.is_top = "1".equals(req.get("is_top")) ? "1" : "0";
    }

    /** The order_info / shop_chat_info JSON lines: goods_id, goods_specs_id, goods_num, shop_cart_id. */
    static List<Map<String, Object>> items(String json) throws ApiError {
        try {
            List<Map<String, Object>> items = new Gson().fromJson(json, new TypeToken<List<Map<String, Object>>>() { }.getType());
            return items == null ? new ArrayList<>() : items;
        } catch (RuntimeException e) {
            throw new ApiError(BackendStub.FAIL, "商品信息错误");
        }
    }

    static int num(Map<String, Object> item) {
        return (int) Double.parseDouble(item.get("goods_num") + "");
    }

    /** The price of a goods in one of its specs, else the goods' own price. */
    static String price(Store store, Store.Goods g, String specId) {
        Store.Spec sp = store.spec(specId);
        return sp != null && store.goodsOfSpec(specId) == g ? sp.price : g.price;
    }

    static Store.CartLine cartLine(Request req, String id) throws ApiError {
        for (Store.CartLine c : req.user.cart) if (c.cart_id.equals(id)) return c;
        throw new ApiError(BackendStub.FAIL, "购物车商品不存在");
    }

    /** One page (by the request's page) of a list, with the total under countKey. */
    static Map<String, Object> page(Request req, String listKey, String countKey, List<Map<String, Object>> all) {
        int page = Math.max(1, req.getInt("page", 1));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(listKey, new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * PAGE_SIZE), Math.min(all.size(), page * PAGE_SIZE))));
        data.put(countKey, all.size());
        return data;
    }

    /** A user's coupon as CouponBean. */
    static Map<String, Object> coupon(Store store, Store.UserCoupon uc) {
        Store.Coupon c = store.coupon(uc.coupon_id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("type", c.type);
        m.put("user_coupon_id", uc.user_coupon_id);
        m.put("coupon_code", uc.user_coupon_id);
        m.put("coupon_name", c.coupon_name);
        m.put("denomination", c.denomination);
        m.put("threshold_money", "满" + c.threshold_money + "可用");
        m.put("expired_remark", "有效期至" + uc.expire_time);
        m.put("is_best", 0);
        m.put("is_use", uc.status == 1 ? 1 : 0);
        m.put("goods_type_remark", c.good_ids.isEmpty() ? "全场通用" : "指定商品可用");
        m.put("status", uc.status);
        m.put("ico_type", uc.ico_type);
        m.put("coupon_goods_specs_ids", "");
        m.put("isChecked", false);
        return m;
    }

    static Store.RefundReason reason(Store store, String id) {
        for (Store.RefundReason r : store.refund_reasons) if (r.reason_id.equals(id)) return r;
        return null;
    }

    static Store.Order order(Store store, Request req, String id) throws ApiError {
        for (Store.Order o : store.orders) {
            if (o.user_id == req.user.user_id && o.order_id.equals(id)) return o;
        }
        throw new ApiError(BackendStub.FAIL, "订单不存在");
    }

    static Store.OrderLine line(Store store, String id) {
        for (Store.Order o : store.orders) for (Store.OrderLine l : o.lines) if (l.order_goods_id.equals(id)) return l;
        return null;
    }

    static Store.Order orderOf(Store store, Store.OrderLine line) {
        for (Store.Order o : store.orders) if (o.lines.contains(line)) return o;
        return null;
    }

    static String amount(Store.OrderLine line) {
        return new BigDecimal(line.goods_price).multiply(new BigDecimal(line.goods_num)).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    static BigDecimal goodsTotal(Store.Order o) {
        BigDecimal total = BigDecimal.ZERO;
        for (Store.OrderLine line : o.lines) total = total.add(new BigDecimal(amount(line)));
        return total.setScale(2, RoundingMode.HALF_UP);
    }

    /** An order as OrderInfoBean, with its lines as ChildOrderInfoBean. */
    static Map<String, Object> order(Store store, Request req, Store.Order o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("order_id", o.order_id);
        m.put("order_num", o.order_num);
        m.put("create_time", o.create_time);
        m.put("zhu_order_status", o.zhu_order_status);
        BigDecimal goods = goodsTotal(o);
        m.put("amount", goods.subtract(new BigDecimal(o.coupon_price)).add(new BigDecimal(o.express_freight)).max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP).toPlainString());
        m.put("goods_price", goods.toPlainString());
        m.put("express_freight", o.express_freight);
        m.put("coupon_price", o.coupon_price);
        m.put("consignee", o.consignee);
        m.put("mobile", o.mobile);
        m.put("receiving_address", o.receiving_address);
        m.put("address_detail", o.address_detail);
        m.put("pay_method", "1");
        m.put("pay_time", o.pay_time == null ? "" : o.pay_time);
        m.put("express_num", o.express_num == null ? "" : o.express_num);
        m.put("express_name", o.express_name == null ? "" : o.express_name);
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Store.OrderLine line : o.lines) {
            Store.Goods g = store.goods(line.goods_id);
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("order_goods_id", line.order_goods_id);
            c.put("goods_id", line.goods_id);
            c.put("goods_num", line.goods_num);
            c.put("goods_name", g.goods_name);
            c.put("goods_img", req.img(g.goods_img));
            c.put("goods_price", line.goods_price);
            c.put("allow_return", line.order_status == 1 || line.order_status == 3 ? 1 : 0);
            c.put("order_status", line.order_status);
            c.put("commission", "0.00");
            c.put("goods_specs_name", line.goods_specs_name);
            c.put("refund_order_id", line.refund_order_id == null ? "" : line.refund_order_id);
            c.put("price_amount", amount(line));
            lines.add(c);
        }
        m.put("childOrderMsg", lines);
        return m;
    }

    /** An after-sale record as RefundOrderInfoBean. */
    static Map<String, Object> refundRow(Store store, Request req, Store.Refund r) {
        Store.OrderLine line = line(store, r.order_goods_id);
        Store.Goods g = store.goods(line.goods_id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("refund_order_id", r.refund_order_id);
        m.put("order_goods_id", line.order_goods_id);
        m.put("order_num", orderOf(store, line).order_num);
        m.put("order_status", r.order_status);
        m.put("create_time", r.create_time);
        m.put("goods_id", line.goods_id);
        m.put("goods_num", line.goods_num);
        m.put("goods_price", line.goods_price);
        m.put("amount", amount(line));
        m.put("coupon_price", "0.00");
        m.put("goods_name", g.goods_name);
        m.put("goods_img", req.img(g.goods_img));
        m.put("commission", "0.00");
        m.put("goods_specs_name", line.goods_specs_name == null ? "" : line.goods_specs_name);
        return m;
    }
}
