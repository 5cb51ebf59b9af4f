package com.zaldedex.stubs.backend;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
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
        /** The SHA-1 the app sends for the password, once register or reset has set it. */
        public String password_sha1;
        public String unionId;
        public String openid;
        public String user_nickname;
        /** Profile: avatar image name, gender 1 male 2 female 0 unknown, birthday yyyy-MM-dd. */
        public String head_image;
        public int gender;
        public String birth;
        public String invitation_code;
        public int is_broadcast;
        public int member_level;
        public List<CartLine> cart = new ArrayList<>();
        public List<UserCoupon> coupons = new ArrayList<>();
        // member area: who invited this user (tutor, team), task level 1..3, WeChat id, balance
        public long referee_id;
        public int user_member_level;
        public String wechat;
        public String register_time;
        public String balance = "0.00";
        public BankCard bank_card;
        public Agent agent;
        public Medal medal;

        public String passwordSha1() {
            return password_sha1 != null ? password_sha1 : BackendStub.hex("SHA-1", password);
        }
    }

    /** A medal on the user's page: its name, picture (served under /img/) and page. */
    public static class Medal {
        public String medal_name;
        public String medal_image;
        public String medal_url;
    }

    /** A user's feedback text. */
    public static class Feedback {
        public long user_id;
        public String content;
    }

    /** A bound bank card, as bindBankCard takes it and getBindBankRecord answers it. */
    public static class BankCard {
        public String realname;
        public String id_card;
        public String bank_card;
        public String bank_name;
        public String bank_branch;
    }

    /** A city-shop (dealer) account of a user: its region and its own balance. */
    public static class Agent {
        public String agent_name;
        public String city_name;
        public String city_level;
        public String operate_city;
        public String balance = "0.00";
        public String agentCenterCashMsg;
    }

    /** What a member level asks before upgrading, and the equities it shows. */
    public static class Level {
        public int level;
        public int direct_limit;
        public int indirect_limit;
        public int super_vip_limit;
        public int order_limit;
        public int manager_limit;
        public List<Map<String, String>> equities = new ArrayList<>();
    }

    /**
     * One reward a user earns from one order line. kind: pull_new, self, promote, subsidy (member
     * earnings), commission, agent_subsidy (dealer, city set). order_status: 1 paid, 2 trade
     * succeeded, 3 settled, 4 expired (refunded; recovery_time set).
     */
    public static class Award {
        public long user_id;
        public String kind;
        public long buyer_id;
        public String order_num;
        public String goods_name;
        public String goods_img;
        public String goods_price;
        public int goods_num;
        public int order_status;
        public String amount;
        public String city;
        public String create_time;
        public String recovery_time;
    }

    /** A withdrawal; type 1 member balance, 2 dealer balance; status 1 pending, 2 paid, 3 failed. */
    public static class Withdrawal {
        public long user_id;
        public int type;
        public String amount;
        public int status;
        public String create_time;
    }

    /** The bank a card number's prefix belongs to. */
    public static class Bank {
        public String prefix;
        public String bank_name;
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
        /** 1 shows the "new" badge; expire_time is the last day it can be used. */
        public int ico_type;
        public String expire_time;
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


    /**
     * A circle article. article_type: "1" post, "2" goods article, "3" video. content_type: 0 a
     * circle article, 1 promotional material, 2 poster (the type /home/content/article filters
     * on). auditing_status: 1 pending, 2 rejected, 3 approved, 4 not public. special_id is the
     * recommended list's chip; width and height are the first image's.
     */
    public static class Article {
        public String article_id;
        public String article_type;
        public int content_type;
        public long user_id;
        public String special_id;
        public String title;
        public String content;
        public List<String> images = new ArrayList<>();
        public int width;
        public int height;
        public String video_id;
        public String video_url;
        public String thumbnail;
        public int auditing_status;
        public String goods_id;
        public String map_name;
        public Double longitude;
        public Double latitude;
        public String release_time;
        public int share_num;
        public List<Long> praised = new ArrayList<>();
        public List<Long> collected = new ArrayList<>();
        public List<Long> disliked = new ArrayList<>();
    }

    public static class Comment {
        public String comment_id;
        public String article_id;
        public long user_id;
        public String content;
        public String create_time;
        public List<Long> praised = new ArrayList<>();
    }

    /** user_id follows follow_id. */
    public static class Follow {
        public long user_id;
        public long follow_id;
        public String create_time;
    }

    /** user_id has put black_id on the blacklist. */
    public static class Black {
        public long user_id;
        public long black_id;
    }

    public static class Report {
        public long user_id;
        public String article_id;
        public String report_type;
        public String report_reson;
    }

    /** A chip of the recommended articles. */
    public static class Special {
        public String id;
        public String name;
        public String special_color;
        public String logo;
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

    public Config config;
    public Version version;
    public List<User> users = new ArrayList<>();
    public List<Category> categories = new ArrayList<>();
    public List<Goods> goods = new ArrayList<>();
    public List<Feedback> feedback = new ArrayList<>();
    public List<Coupon> coupons = new ArrayList<>();
    /** Banners as the app's BannerBean/NoticeBean fields (strings), each with a slot: one, two, six or notice. */
    public List<Map<String, String>> banners = new ArrayList<>();
    public List<Message> messages = new ArrayList<>();
    public List<Address> addresses = new ArrayList<>();
    public List<Area> areas = new ArrayList<>();
    public List<Order> orders = new ArrayList<>();
    public List<Refund> refunds = new ArrayList<>();
    public List<RefundReason> refund_reasons = new ArrayList<>();
    /** The service contact an after-sale answer names. */
    public String customer_service;
    /** The page that explains the member equities (MemberUserBean.explain_url). */
    public String explain_url;
    public List<Level> levels = new ArrayList<>();
    public List<Award> awards = new ArrayList<>();
    public List<Withdrawal> withdrawals = new ArrayList<>();
    public List<Bank> banks = new ArrayList<>();
    public List<Special> specials = new ArrayList<>();
    public List<Article> articles = new ArrayList<>();
    public List<Comment> comments = new ArrayList<>();
    public List<Follow> follows = new ArrayList<>();
    public List<Black> blacklist = new ArrayList<>();
    public List<Report> reports = new ArrayList<>();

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

    public final transient List<Upload> vodUploads = new ArrayList<>();

    public final transient Map<String, Long> tokens = new HashMap<>();
    public final transient Map<String, String> smsCodes = new HashMap<>();
    /** The token get_code answers, mapped to its phone. */
    public final transient Map<String, String> smsTokens = new HashMap<>();
    /** Uploaded files by the image name they are served under (GET /img/NAME). */
    public final transient Map<String, byte[]> uploads = new HashMap<>();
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

    public synchronized User userByInvitationCode(String code) {
        for (User u : users) if (u.invitation_code != null && u.invitation_code.equalsIgnoreCase(code)) return u;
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

    public synchronized User user(long id) {
        for (User u : users) if (u.user_id == id) return u;
        return null;
    }

    /** The users this one invited (direct fans). */
    public synchronized List<User> fansOf(long id) {
        List<User> list = new ArrayList<>();
        for (User u : users) if (u.referee_id == id && id != 0) list.add(u);
        return list;
    }

    /** The users invited by this one's fans (indirect fans). */
    public synchronized List<User> indirectFansOf(long id) {
        List<User> list = new ArrayList<>();
        for (User fan : fansOf(id)) list.addAll(fansOf(fan.user_id));
        return list;
    }

    /** A user's awards of the given kinds, newest first. */
    public synchronized List<Award> awardsOf(long userId, String... kinds) {
        List<Award> list = new ArrayList<>();
        for (Award a : awards) {
            if (a.user_id == userId && Arrays.asList(kinds).contains(a.kind)) list.add(a);
        }
        list.sort((a, b) -> b.create_time.compareTo(a.create_time));
        return list;
    }

    /** The sum of the awards' amounts that an expired order has not taken back, as "0.00". */
    public static String sum(List<Award> list) {
        BigDecimal total = BigDecimal.ZERO;
        for (Award a : list) if (a.order_status != 4) total = total.add(new BigDecimal(a.amount));
        return money(total);
    }

    public static String money(BigDecimal value) {
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public synchronized Level level(int level) {
        for (Level l : levels) if (l.level == level) return l;
        return null;
    }
    public synchronized Article article(String id) {
        for (Article a : articles) if (a.article_id.equals(id)) return a;
        return null;
    }

    public synchronized Comment comment(String id) {
        for (Comment c : comments) if (c.comment_id.equals(id)) return c;
        return null;
    }

    /** The article's comments, newest first. */
    public synchronized List<Comment> commentsOf(String articleId) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments) if (c.article_id.equals(articleId)) list.add(0, c);
        return list;
    }

    public synchronized Follow follow(long userId, long followId) {
        for (Follow f : follows) if (f.user_id == userId && f.follow_id == followId) return f;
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

    public synchronized Upload upload(String kind, String id, User user) {
        for (Upload u : vodUploads) if (u.kind.equals(kind) && u.id.equals(id) && u.user_id == user.user_id) return u;
        return null;
    }
}
