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

    /**
     * A message: message_type 1 goes to user_id (type "1" a new fan, "2" a comment on one of their
     * articles), message_type 2 is a notice to everyone (link_type 1 or 2 an article, 3 goods).
     * created_at is in epoch seconds.
     */
    public static class Message {
        public String id;
        public int message_type;
        public long user_id;
        public String type;
        public String type_title;
        public long initiator_user_id;
        public String article_id;
        public String comment_content;
        public String title;
        public String image;
        public int link_type;
        public String thing_id;
        public long created_at;
    }

    public Config config;
    public Version version;
    public List<User> users = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<Goods> goods = new ArrayList<>();
    /** Banners as the app's BannerBean/NoticeBean fields (strings), each with a slot: one, two, six or notice. */
    public List<Map<String, String>> banners = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();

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

    public synchronized User user(long id) {
        for (User u : users) if (u.user_id == id) return u;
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
}
