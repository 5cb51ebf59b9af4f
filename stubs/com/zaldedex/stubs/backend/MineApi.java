package com.zaldedex.stubs.backend;

import com.zaldedex.stubs.backend.BackendStub.ApiError;
import com.zaldedex.stubs.backend.BackendStub.Request;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The backend stand-in's personal centre and message endpoints of the mine tab. */
class MineApi {

    static final int PAGE_SIZE = 10;

    static void register(BackendStub stub) {
        Store store = stub.store();

        stub.route("/home/Useroperation/myMessageList", true, req -> {
            int type = req.getInt("message_type", 0);
            if (type != 1 && type != 2) throw new ApiError(BackendStub.FAIL, "消息类型错误");
            List<Store.Message> all = new ArrayList<>();
            for (Store.Message m : store.messages) {
                if (m.message_type == type && (type == 2 || m.user_id == req.user.user_id)) all.add(m);
            }
            all.sort((a, b) -> Long.compare(b.created_at, a.created_at));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Message m : page(all, req.getInt("currentpage", 1))) list.add(message(store, req, m));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("total_message", all.size());
            data.put("message_list", list);
            return data;
        });
    }

    /** One message as MineDynamicBean. */
    static Map<String, Object> message(Store store, Request req, Store.Message m) {
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("id", m.id);
        if (m.message_type == 2) {
            bean.put("title", m.title);
            bean.put("image", req.img(m.image));
            bean.put("link_type", m.link_type);
            bean.put("article_id", m.article_id);
            bean.put("thing_id", m.thing_id);
            bean.put("created_at", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(m.created_at * 1000)));
            return bean;
        }
        Store.User from = store.user(m.initiator_user_id);
        bean.put("type", m.type);
        bean.put("type_title", m.type_title);
        bean.put("initiator_user_id", m.initiator_user_id + "");
        bean.put("initiator_nick_name", from == null ? null : from.user_nickname);
        bean.put("created_at", m.created_at + "");
        bean.put("article_id", m.article_id);
        bean.put("comment_content", m.comment_content);
        return bean;
    }

    /** One page (from 1) of a list. */
    static <T> List<T> page(List<T> all, int page) {
        int from = Math.max(0, (page - 1) * PAGE_SIZE);
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + PAGE_SIZE));
    }
}
