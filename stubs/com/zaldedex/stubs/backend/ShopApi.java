package com.zaldedex.stubs.backend;

import com.zaldedex.stubs.backend.BackendStub.ApiError;
import com.zaldedex.stubs.backend.BackendStub.Request;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/** The backend stand-in's goods detail, add-to-cart, coupon goods and QR code endpoints. */
class ShopApi {

    static final int QR_MODULES = 29;

    static void register(BackendStub stub) {
        Store store = stub.store();

        stub.route("/home/goods_category/goodDetails", false, req -> {
            Store.Goods g = store.goods(req.get("goods_id"));
            if (g == null) throw new ApiError(BackendStub.FAIL, "商品不存在");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("goods_id", g.good_id);
            data.put("good_category_id", g.good_category_id);
            data.put("category_platform", g.category_platform);
            data.put("goods_name", g.goods_name);
            data.put("goods_desc", g.goods_desc);
            data.put("goods_img", req.img(g.goods_img));
            data.put("price", g.price);
            data.put("cost", g.cost);
            data.put("norms", g.norms);
            List<String> carousel = new ArrayList<>();
            for (String name : g.carousel.isEmpty() ? List.of(g.goods_img) : g.carousel) carousel.add(req.img(name));
            data.put("goods_carousel_imgs", carousel);
            List<Map<String, Object>> details = new ArrayList<>();
            for (String name : g.detail_imgs) {
                Map<String, Object> img = new LinkedHashMap<>();
                img.put("url", req.img(name));
                img.put("address", "/img/" + name);
                img.put("width", BackendStub.PICTURE_WIDTH);
                img.put("height", BackendStub.PICTURE_HEIGHT);
                details.add(img);
            }
            data.put("goods_detail_imgs", details);
            List<Map<String, Object>> specs = new ArrayList<>();
            for (Store.Spec sp : g.specs) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("goods_id", g.good_id);
                m.put("goods_specs_id", sp.goods_specs_id);
                m.put("norms", sp.norms);
                m.put("price", sp.price);
                m.put("cost", sp.cost);
                m.put("stock", sp.stock);
                specs.add(m);
            }
            data.put("specs", specs);
            Map<String, Object> earn = new LinkedHashMap<>();
            earn.put("share_eran_money", g.share_eran_money);
            earn.put("save_money", g.save_money);
            data.put("earn_money", earn);
            if (req.user != null) {
                data.put("user_nickname", req.user.user_nickname);
                data.put("head_image", req.img(req.user.head_image));
            }
            return data;
        });

        stub.route("/home/shopCart/addSkuShopCart", true, req -> {
            Store.Spec spec = store.spec(String.valueOf(req.get("sku_id")));
            if (spec == null) throw new ApiError(BackendStub.FAIL, "请选择商品规格");
            int num = req.getInt("order_num", 0);
            if (num < 1) throw new ApiError(BackendStub.FAIL, "请输入购买数量");
            Store.CartLine line = null;
            for (Store.CartLine l : req.user.cart) if (spec.goods_specs_id.equals(l.goods_specs_id)) line = l;
            if ((line == null ? 0 : line.num) + num > spec.stock) throw new ApiError(BackendStub.FAIL, "库存不足");
            if (line == null) {
                line = new Store.CartLine();
                line.cart_id = store.newId();
                line.good_id = store.goodsOfSpec(spec.goods_specs_id).good_id;
                line.goods_specs_id = spec.goods_specs_id;
                req.user.cart.add(line);
            }
            line.num += num;
            return cartCount(req.user);
        });

        stub.route("/home/Activity/couponGoodList", true, req -> {
            Store.UserCoupon held = null;
            for (Store.UserCoupon c : req.user.coupons) if (c.user_coupon_id.equals(req.get("user_coupon_id"))) held = c;
            if (held == null) throw new ApiError(BackendStub.FAIL, "优惠券不存在");
            Store.Coupon coupon = store.coupon(held.coupon_id);
            List<Store.Goods> all = new ArrayList<>();
            for (Store.Goods g : store.goods) if (Store.appliesTo(coupon, g.good_id)) all.add(g);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("goods_total", all.size());
            data.put("good_msg", HomeApi.page(req, all, Math.max(1, req.getInt("currentpage", 1))));
            data.put("user_member_level", req.user.member_level);
            return data;
        });

        stub.route("/home/Qrcode/qrcodeImg", true, req -> {
            String page = req.get("page"), scene = req.get("scene");
            if (page == null || page.isEmpty() || scene == null || scene.isEmpty()) {
                throw new ApiError(BackendStub.FAIL, "参数错误");
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("qrcode_img", "data:image/png;base64," + Base64.getEncoder().encodeToString(code(page + "?" + scene)));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("result", 0);
            data.put("info", info);
            return data;
        });
    }

    /** CartNumRep: the count of goods in a user's cart, as getShopCartCount answers it. */
    static Map<String, Object> cartCount(Store.User user) {
        int count = 0;
        for (Store.CartLine line : user.cart) count += line.num;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("count", count);
        return data;
    }

    /**
     * A square code picture for a text: three corner finder squares and modules taken from the
     * text's digest. It is not a scannable QR code; it stands in for the one the server draws.
     */
    static byte[] code(String text) {
        int n = QR_MODULES, cell = 8;
        BufferedImage image = new BufferedImage((n + 2) * cell, (n + 2) * cell, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(Color.BLACK);
        String bits = "";
        for (int i = 0; bits.length() < n * n; i++) bits += BackendStub.hex("SHA-256", i + text);
        for (int y = 0; y < n; y++) {
            for (int x = 0; x < n; x++) {
                boolean on = finder(x, y) != null ? finder(x, y) : Character.digit(bits.charAt(y * n + x), 16) % 2 == 1;
                if (on) g.fillRect((x + 1) * cell, (y + 1) * cell, cell, cell);
            }
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** Whether a module of a corner finder square is dark, or null outside the three squares. */
    private static Boolean finder(int x, int y) {
        int n = QR_MODULES;
        int fx = x < 8 ? x : x >= n - 8 ? n - 1 - x : -1, fy = y < 8 ? y : y >= n - 8 ? n - 1 - y : -1;
        if (fx < 0 || fy < 0 || (x >= n - 8 && y >= n - 8)) return null;
        int d = Math.max(Math.abs(fx - 3), Math.abs(fy - 3));
        return d != 2 && d != 4;
    }
}
