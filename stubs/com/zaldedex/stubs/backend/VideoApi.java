package com.zaldedex.stubs.backend;

import com.zaldedex.stubs.backend.BackendStub.ApiError;
import com.zaldedex.stubs.backend.BackendStub.Request;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The backend stand-in's upload credentials for the VOD upload stand-in (/home/Mv/createUpload*,
 * refreshUploadVideo), publishing into the articles (addSugarArticle) and the video lists.
 */
class VideoApi {

    static void register(BackendStub stub) {
        Store store = stub.store();

        stub.route("/home/Mv/createUploadImage", true, req -> {
            if (empty(req.get("imgName"))) throw new ApiError(BackendStub.FAIL, "图片名称不能为空");
            Store.Upload u = newUpload(store, req, "image", req.get("imgTitle"), req.get("imgName"), null);
            u.url = req.img(u.id + ".png");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("uploadAddress", u.address);
            data.put("uploadAuth", u.auth);
            data.put("imageId", u.id);
            data.put("imageURL", u.url);
            return data;
        });

        stub.route("/home/Mv/createUploadVideo", true, req -> {
            if (empty(req.get("videoName")) || empty(req.get("videoTitle"))) {
                throw new ApiError(BackendStub.FAIL, "视频名称不能为空");
            }
            Store.Upload u = newUpload(store, req, "video", req.get("videoTitle"), req.get("videoName"), req.get("videoDescription"));
            return videoAuth(u);
        });

        stub.route("/home/Mv/refreshUploadVideo", true, req -> {
            Store.Upload u = store.upload("video", String.valueOf(req.get("videoId")), req.user);
            if (u == null) throw new ApiError(BackendStub.FAIL, "视频不存在");
            u.auth = store.randomHex(16);
            return videoAuth(u);
        });

        stub.route("/home/Mv/show_video_list", false, req ->
                videoPage(store, req, feed(store, req.user), Math.max(1, req.getInt("current_page", 1))));

        stub.route("/home/Mv/up_scroll_video_list", false, req -> {
            Store.Article current = store.article(String.valueOf(req.get("current_article_id")));
            boolean own = current != null && req.user != null && current.user_id == req.user.user_id;
            if (current == null || !"3".equals(current.article_type) || (current.auditing_status != 3 && !own)) {
                throw new ApiError(BackendStub.FAIL, "视频不存在");
            }
            List<Store.Article> list = feed(store, req.user);
            list.remove(current);
            list.add(0, current);
            return videoPage(store, req, list, Math.max(1, req.getInt("current_page", 1)));
        });

        stub.route("/home/Sugarshow/addSugarArticle", true, req -> {
            String type = req.get("upload_type");
            Store.Article a = new Store.Article();
            if ("1".equals(type)) {
                for (int i = 1; req.files.containsKey("picture_" + i); i++) a.images.add("picture_" + i);
                if (a.images.isEmpty()) throw new ApiError(BackendStub.FAIL, "请上传图片");
            } else if ("2".equals(type)) {
                Store.Upload video = store.upload("video", String.valueOf(req.get("video_id")), req.user);
                Store.Upload cover = null;
                for (Store.Upload u : store.vodUploads) {
                    if ("image".equals(u.kind) && u.user_id == req.user.user_id && u.url.equals(req.get("video_image_url"))) cover = u;
                }
                if (video == null || cover == null) throw new ApiError(BackendStub.FAIL, "视频上传未完成");
                a.video_id = video.id;
                a.video_url = video.id + ".mp4";
                a.thumbnail = cover.id + ".png";
            } else {
                throw new ApiError(BackendStub.FAIL, "发布类型错误");
            }
            a.article_id = store.newId();
            a.article_type = "1".equals(type) ? "1" : "3";
            a.user_id = req.user.user_id;
            a.content = empty(req.get("content")) ? "" : req.get("content");
            a.title = a.content;
            for (int i = 0; i < a.images.size(); i++) {
                String name = "a" + a.article_id + "_" + (i + 1) + ".png";
                byte[] bytes = req.files.get(a.images.get(i));
                store.uploads.put(name, bytes);
                a.images.set(i, name);
                if (i == 0) size(a, bytes);
            }
            a.auditing_status = 1;
            if (!empty(req.get("map_name"))) {
                a.map_name = req.get("map_name");
                a.latitude = number(req.get("latitude"));
                a.longitude = number(req.get("longitude"));
            }
            a.release_time = LocalDateTime.now().format(CircleApi.TIME);
            store.articles.add(a);
            return null;
        });
    }

    /** The first image's size, as the list cards read it. */
    private static void size(Store.Article a, byte[] bytes) {
        try {
            BufferedImage image = ImageIO.read(new ByteArrayInputStream(bytes));
            if (image == null) return;
            a.width = image.getWidth();
            a.height = image.getHeight();
        } catch (IOException e) {
            // not a picture ImageIO reads: the card falls back to a square
        }
    }

    /** The videos the user sees, newest first, as the circle lists pick them. */
    static List<Store.Article> feed(Store store, Store.User user) {
        List<Store.Article> list = new ArrayList<>();
        for (Store.Article a : CircleApi.visible(store, user, 0, null)) if ("3".equals(a.article_type)) list.add(a);
        return list;
    }

    /** One page of videos as VideoListRep. */
    static Map<String, Object> videoPage(Store store, Request req, List<Store.Article> all, int page) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Store.Article a : CircleApi.page(all, page)) list.add(video(store, req, a));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("video_show_count", all.size());
        data.put("video_show_list", list);
        return data;
    }

    /** A video as VideoListInfoBean, its articleInfo as seen by the requesting user. */
    static Map<String, Object> video(Store store, Request req, Store.Article a) {
        Store.User author = store.user(a.user_id);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("author_user_id", String.valueOf(a.user_id));
        info.put("head_image", author == null ? null : req.img(author.head_image));
        info.put("user_nickname", author == null ? null : author.user_nickname);
        info.put("content", a.content);
        info.put("thumbnail", req.img(a.thumbnail));
        info.put("auditing_status", String.valueOf(a.auditing_status));
        info.put("article_share", CircleApi.shareUrl(req, a));
        info.put("is_attention", CircleApi.attention(store, req.user, a.user_id));
        info.put("is_praise", CircleApi.flag(req.user, a.praised));
        info.put("praise_num", String.valueOf(a.praised.size()));
        info.put("reply_num", String.valueOf(store.commentsOf(a.article_id).size()));
        info.put("share_num", String.valueOf(a.share_num));
        for (Store.Goods g : store.goods) {
            if (!g.good_id.equals(a.goods_id)) continue;
            info.put("good_id", g.good_id);
            info.put("good_name", g.goods_name);
            info.put("goods_img", req.img(g.goods_img));
            info.put("goods_desc", g.goods_desc);
            info.put("price", g.price);
            info.put("cost_icon", g.cost);
        }
        Map<String, Object> play = new LinkedHashMap<>();
        play.put("PlayAuth", BackendStub.hex("MD5", a.video_id + (req.user == null ? "" : req.user.user_id)));
        play.put("RequestId", store.randomHex(8));
        play.put("play_url", req.img(a.video_url));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", Long.parseLong(a.article_id));
        m.put("video_id", a.video_id);
        m.put("user_id", a.user_id);
        m.put("first_images", req.img(a.thumbnail));
        m.put("articleInfo", info);
        m.put("play_auth_msg", play);
        return m;
    }

    private static Double number(String value) throws ApiError {
        try {
            return empty(value) ? null : Double.valueOf(value);
        } catch (NumberFormatException e) {
            throw new ApiError(BackendStub.FAIL, "位置信息错误");
        }
    }

    static boolean empty(String value) {
        return value == null || value.isEmpty() || "null".equals(value);
    }

    private static Store.Upload newUpload(Store store, Request req, String kind, String title, String name, String description) {
        Store.Upload u = new Store.Upload();
        u.id = store.randomHex(16);
        u.kind = kind;
        u.user_id = req.user.user_id;
        u.title = title;
        u.name = name;
        u.description = description;
        u.address = "vod/" + kind + "/" + u.id;
        u.auth = store.randomHex(16);
        store.vodUploads.add(u);
        return u;
    }

    private static Map<String, Object> videoAuth(Store.Upload u) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("uploadAddress", u.address);
        data.put("uploadAuth", u.auth);
        data.put("videoId", u.id);
        return data;
    }
}
