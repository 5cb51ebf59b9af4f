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
    }

    public static class CartLine {
        public String good_id;
        public int num;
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
    }

    /** A delivery address of one user; is_top "1" marks the default. */
    public static class Address {
        public int id;
        public long user_id;
        public String user_name;
        public String telphone;
        public String county_id;
        public String detail_address;
        public String is_top;
    }

    /** The area tree that get_all_area serves: provinces, their cities, their counties (area). */
    public static class Area {
        public String id;
        public String name;
        public List<Area> city;
        public List<Area> area;
    }

    /**
     * An order. zhu_order_status: 0 to pay, 1 to ship, 2 to receive, 3 done, 4 closed. Goods and
     * total amounts are computed from the lines and coupon_price.
     */
    public static class Order {
        public String order_id;
        public String order_num;
        public long user_id;
        public int zhu_order_status;
        public String create_time;
        public String pay_time;
        public String coupon_price = "0.00";
        public String express_freight = "0.00";
        public String user_coupon_id;
        public String consignee;
        public String mobile;
        public String receiving_address;
        public String address_detail;
        public String express_name;
        public String express_num;
        public List<OrderLine> lines = new ArrayList<>();
    }

    /**
     * One goods line of an order. order_status follows the order (1 to 3, 9 closed) until an
     * after-sale: 4/5 refund only in progress/succeeded, 6/7 return and refund, 8 refund failed.
     */
    public static class OrderLine {
        public String order_goods_id;
        public String goods_id;
        public String goods_specs_id;
        public String goods_specs_name;
        public String goods_price;
        public int goods_num;
        public int order_status;
        public String refund_order_id;
    }

    /** An after-sale record of one order line. order_status: 1 in progress, 2 succeeded, 3 failed. */
    public static class Refund {
        public String refund_order_id;
        public String order_goods_id;
        public long user_id;
        public int refund_type;
        public int order_status;
        public String reason_id;
        public String explain;
        public String mobile;
        public String proof_imgs;
        public String remark;
        public String create_time;
    }

    public static class RefundReason {
        public String reason_id;
        public String content;
    }

    /** A coupon a user holds: coupon_id names the coupon; status 1 unused, 2 used, 3 expired. */
    public static class UserCoupon {
        public String user_coupon_id;
        public long user_id;
        public String coupon_id;
        public int status;
        public int ico_type;
    }

    public Config config;
    public Version version;
    public List<User> users = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<Goods> goods = new ArrayList<>();
    /** Banners as the app's BannerBean/NoticeBean fields (strings), each with a slot: one, two, six or notice. */
    public List<Map<String, String>> banners = new ArrayList<>();
    public List<Address> addresses = new ArrayList<>();
    public List<Area> areas = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Refund> refunds = new ArrayList<>();
    public List<RefundReason> refund_reasons = new ArrayList<>();
    public List<UserCoupon> user_coupons = new ArrayList<>();
    /** The service contact an after-sale answer names. */
    public String customer_service;
    /** The last number handed out for new rows (addresses, orders, lines, refunds). */
    public int last_id;

    public final transient Map<String, Long> tokens = new HashMap<>();
    /** Uploaded files by the name BackendStub serves them under. */
    public final transient Map<String, byte[]> uploads = new HashMap<>();
    public final transient Map<String, String> smsCodes = new HashMap<>();
    /** The token get_code answers, mapped to its phone. */
    public final transient Map<String, String> smsTokens = new HashMap<>();
    private final transient SecureRandom random = new SecureRandom();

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

    public synchronized int nextId() {
        return ++last_id;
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
}
