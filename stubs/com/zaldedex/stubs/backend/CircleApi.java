package com.zaldedex.stubs.backend;

import com.zaldedex.stubs.backend.BackendStub.ApiError;
import com.zaldedex.stubs.backend.BackendStub.Request;

import java.time.Duration;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's circle endpoints: recommended and chip articles, material and posters,
 * article detail, comments, praise, collect, share count, dislike, report and follow.
 */
class CircleApi {

    static final int PAGE_SIZE = 10;
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm");

    static void register(BackendStub stub) {
        Store store = stub.store();

        stub.route("/home/Goodthing/specialList", false, req -> {
            List<Store.Article> all = visible(store, req.user, 0, null);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total_article", all.size());
            data.put("choice_article", articleList(store, req, page(all, req.getInt("currentpage", 1))));
            List<Map<String, Object>> chips = new ArrayList<>();
            for (Store.Special s : store.specials) {
                Map<String, Object> chip = new LinkedHashMap<>();
                chip.put("id", s.id);
                chip.put("name", s.name);
                chip.put("special_color", s.special_color);
                chip.put("logo", req.img(s.logo));
                chips.add(chip);
            }
            data.put("goodmsg", chips);
            return data;
        });

        stub.route("/home/Goodthing/specialContent", false, req -> {
            Store.Special special = null;
            for (Store.Special s : store.specials) if (s.id.equals(req.get("subclass"))) special = s;
            if (special == null) throw new ApiError(BackendStub.FAIL, "专题不存在");
            List<Store.Article> all = visible(store, req.user, 0, special.id);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("name", special.name);
            data.put("special_image", req.img(special.logo));
            data.put("special_color", special.special_color);
            data.put("introduce", special.name);
            data.put("article_total", all.size());
            data.put("articleList", articleList(store, req, page(all, req.getInt("currentpage", 1))));
            return data;
        });

        stub.route("/home/content/article", false, req -> {
            int type = req.getInt("type", -1);
            if (type != 1 && type != 2) throw new ApiError(BackendStub.FAIL, "类型错误");
            List<Store.Article> all = visible(store, req.user, type, null);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Article a : page(all, req.getInt("currentpage", 1))) {
                Store.User author = store.user(a.user_id);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("article_id", a.article_id);
                m.put("user_id", a.user_id + "");
                m.put("user_nickname", author.user_nickname);
                m.put("head_image", req.img(author.head_image));
                m.put("time_ago", timeAgo(a.release_time));
                m.put("content", a.content);
                List<String> images = new ArrayList<>();
                for (String i : a.images) images.add(req.img(i));
                m.put("image", images);
                m.put("goods_id", a.goods_id);
                list.add(m);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("articleCount", all.size());
            data.put("articleData", list);
            if (req.user != null) {
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("user_nickname", req.user.user_nickname);
                user.put("invitation_code", req.user.invitation_code);
                user.put("head_image", req.img(req.user.head_image));
                data.put("userData", user);
            }
            return data;
        });

        BackendStub.Handler detail = req -> {
            Store.Article a = article(store, req);
            Store.User author = store.user(a.user_id);
            Map<String, Object> data = new LinkedHashMap<>();
            if (req.user != null) {
                data.put("user_id", req.user.user_id + "");
                data.put("user_nickname", req.user.user_nickname);
                data.put("head_image", req.img(req.user.head_image));
                data.put("user_member", req.user.member_level + "");
            }
            data.put("is_praise", flag(req.user, a.praised));
            data.put("is_collection", flag(req.user, a.collected));
            data.put("is_attention", attention(store, req.user, a.user_id));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("article_id", a.article_id);
            m.put("title", a.title);
            m.put("content", a.content);
            m.put("thumbnail", req.img(thumbnail(a)));
            m.put("collect_num", a.collected.size() + "");
            m.put("praise_num", a.praised.size() + "");
            m.put("reply_num", store.commentsOf(a.article_id).size() + "");
            m.put("share_num", a.share_num + "");
            m.put("auditing_status", a.auditing_status + "");
            m.put("release_time", a.release_time);
            m.put("author_user_id", a.user_id + "");
            m.put("author_name", author.user_nickname);
            m.put("author_head", req.img(author.head_image));
            m.put("author_suo_image", author.member_level + "");
            List<Map<String, Object>> images = new ArrayList<>();
            for (String i : a.images) {
                Map<String, Object> image = new LinkedHashMap<>();
                image.put("image_url", req.img(i));
                images.add(image);
            }
            m.put("image_list", images);
            m.put("article_share", shareUrl(req, a));
            m.put("share_content", a.title == null || a.title.isEmpty() ? a.content : a.title);
            m.put("map_name", a.map_name);
            Store.Goods goods = a.goods_id == null ? null : store.goods(a.goods_id);
            if (goods != null) {
                m.put("good_id", goods.good_id);
                m.put("good_name", goods.goods_name);
                m.put("good_status", "1");
            }
            data.put("article_usermsg", m);
            List<Store.Comment> comments = store.commentsOf(a.article_id);
            data.put("user_comments", comments.size() + "");
            data.put("comment_list", comments(store, req, page(comments, 1)));
            return data;
        };
        stub.route("/home/Sugarshow/articleInfo", false, detail);
        stub.route("/home/Goodthing/goodArticleInfo", false, detail);

        stub.route("/home/Sugarshow/user_comment_list", false, req -> {
            Store.Article a = article(store, req);
            List<Store.Comment> all = store.commentsOf(a.article_id);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("user_comments", all.size());
            data.put("map_name", a.map_name);
            data.put("head_image", req.user == null ? null : req.img(req.user.head_image));
            data.put("comment_list", comments(store, req, page(all, req.getInt("currentpage", 1))));
            return data;
        });

        stub.route("/home/Useroperation/userPraise", true, req -> toggle(article(store, req).praised, req.user, true, "您已经点过赞了"));
        stub.route("/home/Useroperation/cancelPraise", true, req -> toggle(article(store, req).praised, req.user, false, "您还没有点赞"));
        stub.route("/home/Useroperation/addCollect", true, req -> toggle(article(store, req).collected, req.user, true, "您已经收藏过了"));
        stub.route("/home/Useroperation/cancelCollect", true, req -> toggle(article(store, req).collected, req.user, false, "您还没有收藏"));
        stub.route("/home/Useroperation/commentPraise", true, req -> toggle(comment(store, req).praised, req.user, true, "您已经点过赞了"));
        stub.route("/home/Useroperation/cancelReplyPraise", true, req -> toggle(comment(store, req).praised, req.user, false, "您还没有点赞"));

        stub.route("/home/Useroperation/addArticleComment", true, req -> {
            Store.Article a = article(store, req);
            String content = req.get("content");
            if (content == null || content.trim().isEmpty()) throw new ApiError(BackendStub.FAIL, "请输入评论内容");
            Store.Comment c = new Store.Comment();
            c.comment_id = store.newId();
            c.article_id = a.article_id;
            c.user_id = req.user.user_id;
            c.content = content;
            c.create_time = LocalDateTime.now().format(TIME);
            store.comments.add(c);
            return null;
        });

        stub.route("/home/Sugarshow/shareCount", false, req -> {
            article(store, req).share_num++;
            return null;
        });

        stub.route("/home/Useroperation/dislikeArticle", true, req -> toggle(article(store, req).disliked, req.user, true, "已提交"));

        stub.route("/home/Useroperation/userReport", true, req -> {
            Store.Article a = article(store, req);
            int type = req.getInt("report_type", 0);
            if (type < 1 || type > 5) throw new ApiError(BackendStub.FAIL, "请选择举报类型");
            String reason = req.get("report_reson");
            if (reason == null || reason.trim().isEmpty()) throw new ApiError(BackendStub.FAIL, "请描述举报理由");
            Store.Report r = new Store.Report();
            r.user_id = req.user.user_id;
            r.article_id = a.article_id;
            r.report_type = type + "";
            r.report_reson = reason;
            store.reports.add(r);
            return null;
        });

        stub.route("/home/center/create_new_follow", true, req -> {
            Store.User other = followed(store, req);
            if (store.follow(req.user.user_id, other.user_id) != null) throw new ApiError(BackendStub.FAIL, "您已关注该用户");
            Store.Follow f = new Store.Follow();
            f.user_id = req.user.user_id;
            f.follow_id = other.user_id;
            f.create_time = LocalDateTime.now().format(TIME);
            store.follows.add(f);
            return null;
        });

        stub.route("/home/center/un_follow", true, req -> {
            Store.Follow f = store.follow(req.user.user_id, followed(store, req).user_id);
            if (f == null) throw new ApiError(BackendStub.FAIL, "您还没有关注该用户");
            store.follows.remove(f);
            return null;
        });
    }

    /**
     * The articles of one content type (and chip) that a viewer sees, newest first: approved ones
     * and the viewer's own, without those the viewer marked not interested or whose author the
     * viewer put on the blacklist.
     */
    static List<Store.Article> visible(Store store, Store.User viewer, int contentType, String specialId) {
        List<Store.Article> list = new ArrayList<>();
        for (Store.Article a : store.articles) {
            if (a.content_type != contentType || (specialId != null && !specialId.equals(a.special_id))) continue;
            boolean own = viewer != null && viewer.user_id == a.user_id;
            if (a.auditing_status != 3 && !own) continue;
            if (viewer != null && (a.disliked.contains(viewer.user_id) || blacklisted(store, viewer.user_id, a.user_id))) continue;
            list.add(a);
        }
        list.sort(Comparator.comparing((Store.Article a) -> a.release_time).reversed());
        return list;
    }

    static boolean blacklisted(Store store, long userId, long otherId) {
        for (Store.Black b : store.blacklist) if (b.user_id == userId && b.black_id == otherId) return true;
        return false;
    }

    /** Articles as ArticleListBean. */
    static List<Map<String, Object>> articleList(Store store, Request req, List<Store.Article> articles) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Article a : articles) {
            Store.User author = store.user(a.user_id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("article_id", a.article_id);
            m.put("article_type", a.article_type);
            m.put("user_id", a.user_id + "");
            m.put("user_nickname", author.user_nickname);
            m.put("head_image", req.img(author.head_image));
            m.put("title", a.title);
            m.put("describe", a.content);
            m.put("video_id", a.video_id);
            m.put("praise_num", a.praised.size() + "");
            m.put("is_praise", flag(req.user, a.praised));
            m.put("auditing_status", a.auditing_status);
            Map<String, Object> first = new LinkedHashMap<>();
            first.put("image_url", req.img(thumbnail(a)));
            first.put("width", a.width);
            first.put("height", a.height);
            m.put("first_images", first);
            list.add(m);
        }
        return list;
    }

    /** Comments as CommentInfoBean. */
    static List<Map<String, Object>> comments(Store store, Request req, List<Store.Comment> comments) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Comment c : comments) {
            Store.User u = store.user(c.user_id);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("comment_id", c.comment_id);
            m.put("comment_user_id", c.user_id + "");
            m.put("comment_user_name", u.user_nickname);
            m.put("comment_head_image", req.img(u.head_image));
            m.put("comment_suo_image", u.member_level + "");
            m.put("content", c.content);
            m.put("praise_num", c.praised.size() + "");
            m.put("create_time", c.create_time);
            m.put("create_times", timeAgo(c.create_time));
            m.put("is_comment_praise", flag(req.user, c.praised));
            list.add(m);
        }
        return list;
    }

    /** "0" not following, "1" following, "2" following each other. */
    static String attention(Store store, Store.User viewer, long authorId) {
        if (viewer == null || store.follow(viewer.user_id, authorId) == null) return "0";
        return store.follow(authorId, viewer.user_id) == null ? "1" : "2";
    }

    static String flag(Store.User user, List<Long> ids) {
        return user != null && ids.contains(user.user_id) ? "1" : "0";
    }

    static String thumbnail(Store.Article a) {
        return a.thumbnail != null ? a.thumbnail : a.images.isEmpty() ? null : a.images.get(0);
    }

    /** The page the share opens: the article on this server. */
    static String shareUrl(Request req, Store.Article a) {
        return req.img("share_" + a.article_id + ".png");
    }

    static <T> List<T> page(List<T> all, int page) {
        page = Math.max(1, page);
        return new ArrayList<>(all.subList(Math.min(all.size(), (page - 1) * PAGE_SIZE), Math.min(all.size(), page * PAGE_SIZE)));
    }

    static Store.Article article(Store store, Request req) throws ApiError {
        Store.Article a = req.get("article_id") == null ? null : store.article(req.get("article_id"));
        if (a == null) throw new ApiError(BackendStub.FAIL, "文章不存在");
        return a;
    }

    static Store.Comment comment(Store store, Request req) throws ApiError {
        Store.Comment c = req.get("comment_id") == null ? null : store.comment(req.get("comment_id"));
        if (c == null || !c.article_id.equals(req.get("article_id"))) throw new ApiError(BackendStub.FAIL, "评论不存在");
        return c;
    }

    static Store.User followed(Store store, Request req) throws ApiError {
        Store.User other = null;
        try {
            other = store.user(Long.parseLong(req.get("follow_id")));
        } catch (RuntimeException e) {
            // not a user id
        }
        if (other == null) throw new ApiError(BackendStub.FAIL, "用户不存在");
        if (other.user_id == req.user.user_id) throw new ApiError(BackendStub.FAIL, "不能关注自己哦");
        return other;
    }

    /** Adds or removes the user in a list of user ids; refuses a second add or a removal of none. */
    static Object toggle(List<Long> ids, Store.User user, boolean add, String refusal) throws ApiError {
        if (ids.contains(user.user_id) == add) throw new ApiError(BackendStub.FAIL, refusal);
        if (add) ids.add(user.user_id);
        else ids.remove(user.user_id);
        return null;
    }

    /** How long ago a "yyyy-MM-dd HH:mm" time was, as the lists show it. */
    static String timeAgo(String time) {
        long minutes = Duration.between(LocalDateTime.parse(time, TIME), LocalDateTime.now()).toMinutes();
        if (minutes < 60) return Math.max(1, minutes) + "分钟前";
        if (minutes < 24 * 60) return minutes / 60 + "小时前";
        if (minutes < 30 * 24 * 60) return minutes / (24 * 60) + "天前";
        return time.substring(0, 10);
    }
}
