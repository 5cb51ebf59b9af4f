package com.zaldedex.stubs.backend;

import com.zaldedex.stubs.backend.BackendStub.Request;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The backend stand-in's home page, goods list, notice and cart count endpoints. */
class HomeApi {

    static final int PAGE_SIZE = 10;

    static void register(BackendStub stub) {
        Store store = stub.store();

        stub.route("/home/Shopindex/firstPageTwo", false, req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("user_member_level", req.user == null ? 0 : req.user.member_level);
            data.put("one_advermsg", banners(store, req, "one"));
            data.put("two_advermsg", banners(store, req, "two"));
            List<Map<String, Object>> icons = new ArrayList<>();
            for (Store.Category c : store.categories) {
                if (!"icon".equals(c.home)) continue;
                Map<String, Object> icon = new LinkedHashMap<>();
                icon.put("type", "3");
                icon.put("image_url", req.img(c.category_image));
                icon.put("good_category_id", c.good_category_id);
                icon.put("good_category_name", c.good_category_name);
                icon.put("introduce", c.good_category_describe);
                icons.add(icon);
            }
            data.put("three_category", icons);
            data.put("four_good_recommend", categories(store, req, "today"));
            data.put("five_good_recommend", categories(store, req, "brand"));
            data.put("goodList", categories(store, req, "hot"));
            data.put("six_advermsg", banners(store, req, "six"));
            return data;
        });

        stub.route("/home/Shopindex/goodList", false, req -> {
            String id = req.get("good_category_id");
            List<Store.Goods> all = store.goodsOf(id);
            Store.Category c = store.category(id);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("goods_total", all.size());
            data.put("good_msg", page(req, all, Math.max(1, req.getInt("currentpage", 1))));
            data.put("user_member_level", req.user == null ? 0 : req.user.member_level);
            data.put("category_image", c == null ? null : req.img(c.category_image));
            return data;
        });

        stub.route("/home/Sugarshow/sugarNotice", false, req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            for (Map<String, String> b : store.banners) {
                if (!"notice".equals(b.get("slot"))) continue;
                data.put("banner_id", Integer.parseInt(b.get("banner_id")));
                data.put("title", b.get("title"));
                data.put("image", req.img(b.get("image_url")));
                data.put("link_type", Integer.parseInt(b.get("link_type")));
                data.put("thing_id", b.get("thing_id"));
                data.put("article_type", b.get("article_type"));
            }
            return data;
        });

        stub.route("/home/shopCart/getShopCartCount", true, req -> {
            int count = 0;
            for (Store.CartLine line : req.user.cart) count += line.num;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("count", count);
            return data;
        });
    }

    /** The banners of one slot, as BannerBean. */
    static List<Map<String, String>> banners(Store store, Request req, String slot) {
        List<Map<String, String>> list = new ArrayList<>();
        for (Map<String, String> b : store.banners) {
            if (!slot.equals(b.get("slot"))) continue;
            Map<String, String> banner = new LinkedHashMap<>(b);
            banner.remove("slot");
            banner.put("image_url", req.img(b.get("image_url")));
            list.add(banner);
        }
        return list;
    }

    /** The categories shown in one home section, as HomeCategoryBean with their first page of goods. */
    static List<Map<String, Object>> categories(Store store, Request req, String home) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Category c : store.categories) {
            if (!home.equals(c.home)) continue;
            List<Store.Goods> all = store.goodsOf(c.good_category_id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("good_category_id", c.good_category_id);
            m.put("good_category_name", c.good_category_name);
            m.put("good_category_describe", c.good_category_describe);
            m.put("goods_total", all.size() + "");
            m.put("good_category_describe_type", c.good_category_describe_type);
            m.put("good_category_describe_image", req.img(c.good_category_describe_image));
            m.put("good_msg", page(req, all, 1));
            list.add(m);
        }
        return list;
    }

    /** One page of goods, as GoodsBean. */
    static List<Map<String, Object>> page(Request req, List<Store.Goods> all, int page) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(all.size(), page * PAGE_SIZE); i++) {
            Store.Goods g = all.get(i);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("good_id", g.good_id);
            m.put("goods_name", g.goods_name);
            m.put("goods_img", req.img(g.goods_img));
            m.put("goods_desc", g.goods_desc);
            m.put("norms", g.norms);
            m.put("price", g.price);
            m.put("cost", g.cost);
            m.put("cost_icon", "¥" + g.price);
            list.add(m);
        }
        return list;
    }
}
