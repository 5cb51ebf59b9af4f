package com.zaldedex.stubs.backend;

import com.zaldedex.stubs.backend.BackendStub.ApiError;
import com.zaldedex.stubs.backend.BackendStub.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend stand-in's mine tab endpoints: personal centre, another user's page, my notes,
 * followings and fans, messages.
 */
class MineApi {

    static void register(BackendStub stub) {
        Store store = stub.store();

        stub.route("/home/center/personal_center", true, req -> {
            Store.User u = req.user;
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("user_nickname", u.user_nickname);
            info.put("head_image", req.img(u.head_image));
            info.put("telephone", u.tel);
            info.put("gender", u.gender);
            info.put("birth", u.birth);
            info.put("invitation_code", u.invitation_code);
            Map<String, Object> figures = MemberApi.mineFigures(store, u);
            Object withdraw = figures.remove("is_withdraw"), bank = figures.remove("is_bind_bank");
            info.putAll(figures);
            info.put("follower_num", fans(store, u.user_id).size());
            info.put("following_num", following(store, u.user_id).size());
            int coupons = 0;
            for (Store.UserCoupon c : u.coupons) coupons += c.status == 1 ? 1 : 0;
            info.put("coupon_available_count", coupons + "");
            int send = 0, get = 0, refund = 0;
            for (Store.Order o : store.orders) {
                send += o.user_id == u.user_id && o.zhu_order_status == 1 ? 1 : 0;
                get += o.user_id == u.user_id && o.zhu_order_status == 2 ? 1 : 0;
            }
            for (Store.Refund r : store.refunds) refund += r.user_id == u.user_id && r.order_status == 1 ? 1 : 0;
            info.put("no_send_out_goods", send);
            info.put("no_harvest", get);
            info.put("refund_orders", refund);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("message", myMessages(store, u.user_id).size());
            data.put("article_num", notes(store, u.user_id, 1, u.user_id).size());
            data.put("is_withdraw", withdraw);
            data.put("is_bind_bank", bank);
            data.put("info", info);
            return data;
        });

        stub.route("/home/Center/otherPeopleTwo", false, req -> {
            Store.User other = store.user(req.getInt("other_user_id", 0));
            if (other == null) throw new ApiError(BackendStub.FAIL, "用户不存在");
            long me = req.user == null ? 0 : req.user.user_id;
            List<Store.Article> all = notes(store, other.user_id, 1, me);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("other_user_id", other.user_id + "");
            data.put("user_nickname", other.user_nickname);
            data.put("head_image", req.img(other.head_image));
            data.put("follower_num", fans(store, other.user_id).size() + "");
            data.put("following_num", following(store, other.user_id).size() + "");
            data.put("is_attention", CircleApi.attention(store, req.user, other.user_id));
            data.put("is_pull_black", CircleApi.blacklisted(store, me, other.user_id) ? "1" : "0");
            data.put("is_medal", other.medal == null ? "0" : "1");
            if (other.medal != null) {
                Map<String, Object> medal = new LinkedHashMap<>();
                medal.put("medal_name", other.medal.medal_name);
                medal.put("medal_image", req.img(other.medal.medal_image));
                medal.put("medal_url", other.medal.medal_url);
                data.put("medal_msg", medal);
            }
            data.put("sugar_total", all.size());
            data.put("sugar_list", CircleApi.articleList(store, req, CircleApi.page(all, req.getInt("currentpage", 1))));
            return data;
        });

        stub.route("/home/Useroperation/userBlack", true, req -> {
            Store.User other = store.user(req.getInt("black_user_id", 0));
            if (other == null) throw new ApiError(BackendStub.FAIL, "用户不存在");
            if (other.user_id == req.user.user_id) throw new ApiError(BackendStub.FAIL, "不能拉黑自己哦");
            if (CircleApi.blacklisted(store, req.user.user_id, other.user_id)) throw new ApiError(BackendStub.FAIL, "您已拉黑该用户");
            Store.Black b = new Store.Black();
            b.user_id = req.user.user_id;
            b.black_id = other.user_id;
            store.blacklist.add(b);
            return null;
        });

        stub.route("/home/Useroperation/userCancleBlack", true, req -> {
            long id = req.getInt("black_user_id", 0);
            if (!store.blacklist.removeIf(b -> b.user_id == req.user.user_id && b.black_id == id)) {
                throw new ApiError(BackendStub.FAIL, "您还没有拉黑该用户");
            }
            return null;
        });

        stub.route("/home/Useroperation/myList", true, req -> {
            int type = req.getInt("type", 0);
            if (type != 1 && type != 2) throw new ApiError(BackendStub.FAIL, "笔记类型错误");
            List<Store.Article> all = notes(store, req.user.user_id, type, req.user.user_id);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("sugar_total", all.size());
            data.put("sugar_list", CircleApi.articleList(store, req, CircleApi.page(all, req.getInt("currentpage", 1))));
            data.put("is_newmessage", "0");
            data.put("new_number_message", "0");
            return data;
        });

        stub.route("/home/center/my_followering_list", true, req -> users(store, req, following(store, req.user.user_id)));
        stub.route("/home/center/my_follower_list", true, req -> users(store, req, fans(store, req.user.user_id)));

        stub.route("/home/Useroperation/myMessageList", true, req -> {
            int type = req.getInt("message_type", 0);
            if (type != 1 && type != 2) throw new ApiError(BackendStub.FAIL, "消息类型错误");
            List<Store.Message> all = type == 1 ? myMessages(store, req.user.user_id) : new ArrayList<>();
            for (Store.Message m : store.messages) if (type == 2 && m.message_type == 2) all.add(m);
            all.sort((a, b) -> Long.compare(b.created_at, a.created_at));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Message m : CircleApi.page(all, req.getInt("currentpage", 1))) list.add(message(store, req, m));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total_message", all.size());
            data.put("message_list", list);
            return data;
        });
    }

    /** The ids that the user follows, oldest follow first. */
    static List<Long> following(Store store, long userId) {
        List<Long> ids = new ArrayList<>();
        for (Store.Follow f : store.follows) if (f.user_id == userId) ids.add(f.follow_id);
        return ids;
    }

    /** The ids that follow the user, oldest follow first. */
    static List<Long> fans(Store store, long userId) {
        List<Long> ids = new ArrayList<>();
        for (Store.Follow f : store.follows) if (f.follow_id == userId) ids.add(f.user_id);
        return ids;
    }

    /** One page of users as MineFansListRep, total_pages counting pages. */
    static Map<String, Object> users(Store store, Request req, List<Long> ids) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (long id : CircleApi.page(ids, req.getInt("current_page", 1))) {
            Store.User u = store.user(id);
            Map<String, Object> bean = new LinkedHashMap<>();
            bean.put("id", id);
            bean.put("head_image", req.img(u.head_image));
            bean.put("user_nickname", u.user_nickname);
            bean.put("fans_total", fans(store, id).size() + "");
            bean.put("notes_total", notes(store, id, 1, req.user.user_id).size() + "");
            bean.put("status", CircleApi.attention(store, req.user, id));
            list.add(bean);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("total_pages", (ids.size() + CircleApi.PAGE_SIZE - 1) / CircleApi.PAGE_SIZE);
        data.put("data", list);
        return data;
    }

    /**
     * A user's notes, newest first: type 1 their own circle articles (all of them for the user
     * themself, the approved ones for others), type 2 the ones they collected.
     */
    static List<Store.Article> notes(Store store, long userId, int type, long viewer) {
        List<Store.Article> list = new ArrayList<>();
        for (Store.Article a : store.articles) {
            if (a.content_type != 0) continue;
            if (type == 1 ? a.user_id == userId && (viewer == userId || a.auditing_status == 3)
                    : a.collected.contains(userId) && a.auditing_status == 3) list.add(a);
        }
        list.sort((a, b) -> b.release_time.compareTo(a.release_time));
        return list;
    }

    /** The messages to one user. */
    static List<Store.Message> myMessages(Store store, long userId) {
        List<Store.Message> list = new ArrayList<>();
        for (Store.Message m : store.messages) if (m.message_type == 1 && m.user_id == userId) list.add(m);
        return list;
    }

    /** One message as MineDynamicBean. */
    static Map<String, Object> message(Store store, Request req, Store.Message m) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", m.id);
        bean.put("article_id", m.article_id);
        if (m.message_type == 2) {
            bean.put("title", m.title);
            bean.put("image", req.img(m.image));
            bean.put("link_type", m.link_type);
            bean.put("thing_id", m.thing_id);
            bean.put("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(m.created_at * 1000)));
            return bean;
        }
        Store.User from = store.user(m.initiator_user_id);
        bean.put("type", m.type);
        bean.put("type_title", m.type_title);
        bean.put("initiator_user_id", m.initiator_user_id + "");
        bean.put("initiator_nick_name", from == null ? null : from.user_nickname);
        bean.put("head_image", from == null ? null : req.img(from.head_image));
        bean.put("created_at", m.created_at + "");
        bean.put("is_attention", CircleApi.attention(store, req.user, m.initiator_user_id));
        Store.Article a = m.article_id == null ? null : store.article(m.article_id);
        if (a != null) {
            bean.put("article_type", a.article_type);
            bean.put("article_name", a.title);
            bean.put("first_images", req.img(CircleApi.thumbnail(a)));
            bean.put("comment_content", m.comment_content);
            bean.put("reply_num", store.commentsOf(a.article_id).size() + "");
        }
        return bean;
    }
}
