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

    public Config config;
    public Version version;
    public List<User> users = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<Goods> goods = new ArrayList<>();
    /** Banners as the app's BannerBean/NoticeBean fields (strings), each with a slot: one, two, six or notice. */
    public List<Map<String, String>> banners = new ArrayList<>();

    /** Upload credentials handed to the VOD stand-in: a clip (kind "video") or a cover ("image"). */
    public static class Upload {
        public String id;
        public String kind;
        public long user_id;
        public String title;
        public String name;
        public String description;
        public String address;
        public String auth;
        public String url;
    }

    public final transient List<Upload> uploads = new ArrayList<>();
    /** Files the app sent, under the names GET /img/ serves them by. */
    public final transient Map<String, byte[]> files = new HashMap<>();

    public final transient Map<String, Long> tokens = new HashMap<>();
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

    public synchronized Upload upload(String kind, String id, User user) {
        for (Upload u : uploads) if (u.kind.equals(kind) && u.id.equals(id) && u.user_id == user.user_id) return u;
        return null;
    }
}
