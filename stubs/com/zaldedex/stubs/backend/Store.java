package com.zaldedex.stubs.backend;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's state, in memory, seeded from seed.json. Field names follow the JSON
 * names the app reads; the image fields hold names that BackendStub serves under /img/.
 */
public class Store {

    public static class Config {
        public boolean invite_necessary;
        public boolean video_is_play;
    }

    /** The app release the server offers, and the oldest one it still accepts without forcing. */
    public static class Version {
        public String latest;
        public String oldest_allowed;
        public String title;
        public String update_info;
        public String url;
    }

    public static class User {
        public long user_id;
        public String tel;
        public String password;
        public String unionId;
        public String user_nickname;
        public String invitation_code;
        public int is_broadcast;
        public int member_level;
        public List<CartLine> cart = new ArrayList<>();
        public List<UserCoupon> coupons = new ArrayList<>();
    }

    /** One line of a user's cart: a spec of a goods and how many. */
    public static class CartLine {
        public String cart_id;
        public String good_id;
        public String goods_specs_id;
        public int num;
    }

    /** One purchasable spec (SKU) of a goods, as GoodsDetailSpecsBean. */
    public static class Spec {
        public String goods_specs_id;
        public String norms;
        public String price;
        public String cost;
        public int stock;
    }

    /** A coupon kind; good_ids names the goods it applies to, empty meaning every goods. */
    public static class Coupon {
        public String coupon_id;
        public String coupon_name;
        public int type;
        public String denomination;
        public String threshold_money;
        public List<String> good_ids = new ArrayList<>();
    }

    /** A coupon a user holds; status 1 unused, 2 used, 3 expired. */
    public static class UserCoupon {
        public String user_coupon_id;
        public String coupon_id;
        public int status;
    }

    /** A goods category; home says where the home page shows it: icon, today, brand or hot. */
    public static class Category {
        public String good_category_id;
        public String good_category_name;
        public String good_category_describe;
        public int good_category_describe_type;
        public String good_category_describe_image;
        public String category_image;
        public String home;
    }

    public static class Goods {
        public String good_id;
        public String good_category_id;
        public String goods_name;
        public String goods_img;
        public String goods_desc;
        public String norms;
        public String price;
        public String cost;
        /** "4" sells the goods by the single special-buy button. */
        public String category_platform;
        /** Image names; an empty carousel shows goods_img. */
        public List<String> carousel = new ArrayList<>();
        public List<String> detail_imgs = new ArrayList<>();
        public String share_eran_money;
        public String save_money;
        public List<Spec> specs = new ArrayList<>();
    }

    public Config config;
    public Version version;
    public List<User> users = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<Goods> goods = new ArrayList<>();
    public List<Coupon> coupons = new ArrayList<>();
    /** Banners as the app's BannerBean/NoticeBean fields (strings), each with a slot: one, two, six or notice. */
    public List<Map<String, String>> banners = new ArrayList<>();

    public final transient Map<String, Long> tokens = new HashMap<>();
    public final transient Map<String, String> smsCodes = new HashMap<>();
    /** The token get_code answers, mapped to its phone. */
    public final transient Map<String, String> smsTokens = new HashMap<>();
    private final transient SecureRandom random = new SecureRandom();
    private transient long lastId = 900000;

    public static Store seed() {
        try (Reader in = new InputStreamReader(Store.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, Store.class);
        } catch (Exception e) {
            throw new IllegalStateException("seed.json", e);
        }
    }

    public synchronized User userByTel(String tel) {
        for (User u : users) if (u.tel.equals(tel)) return u;
        return null;
    }

    public synchronized User userByToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        for (User u : users) if (id != null && u.user_id == id) return u;
        return null;
    }

    public synchronized String newToken(User user) {
        String token = randomHex(16);
        tokens.put(token, user.user_id);
        return token;
    }

    public synchronized String newSmsCode(String tel) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(tel, code);
        return code;
    }

    public String randomHex(int bytes) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < bytes; i++) s.append(String.format("%02x", random.nextInt(256)));
        return s.toString();
    }

    public synchronized List<Goods> goodsOf(String categoryId) {
        List<Goods> list = new ArrayList<>();
        for (Goods g : goods) if (g.good_category_id.equals(categoryId)) list.add(g);
        return list;
    }

    public synchronized Category category(String id) {
        for (Category c : categories) if (c.good_category_id.equals(id)) return c;
        return null;
    }

    /** A fresh id for a new row of any list. */
    public synchronized String newId() {
        return String.valueOf(++lastId);
    }

    public synchronized Goods goods(String id) {
        for (Goods g : goods) if (g.good_id.equals(id)) return g;
        return null;
    }

    /** The goods that holds this spec. */
    public synchronized Goods goodsOfSpec(String specId) {
        for (Goods g : goods) for (Spec sp : g.specs) if (sp.goods_specs_id.equals(specId)) return g;
        return null;
    }

    public synchronized Spec spec(String specId) {
        Goods g = goodsOfSpec(specId);
        if (g != null) for (Spec sp : g.specs) if (sp.goods_specs_id.equals(specId)) return sp;
        return null;
    }

    public synchronized Coupon coupon(String id) {
        for (Coupon c : coupons) if (c.coupon_id.equals(id)) return c;
        return null;
    }

    public synchronized UserCoupon userCoupon(String userCouponId) {
        for (User u : users) for (UserCoupon c : u.coupons) if (c.user_coupon_id.equals(userCouponId)) return c;
        return null;
    }

    /** Whether a coupon applies to a goods. */
    public static boolean appliesTo(Coupon c, String goodId) {
        return c.good_ids.isEmpty() || c.good_ids.contains(goodId);
    }
}
