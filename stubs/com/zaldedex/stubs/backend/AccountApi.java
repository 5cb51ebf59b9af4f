package com.zaldedex.stubs.backend;

import com.zaldedex.stubs.backend.BackendStub.ApiError;
import com.zaldedex.stubs.backend.BackendStub.Request;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The backend stand-in's account endpoints beside login and SMS code: phone status, code check,
 * WeChat binding, register, password reset, feedback, avatar and profile edits.
 */
class AccountApi {

    static final int PHONE_REGISTERED = 103;
    static final int PHONE_BOUND = 114;
    static final int PHONE_NOT_REGISTERED = 115;

    static void register(BackendStub stub) {
        Store store = stub.store();

        stub.route("/home/user/get_register_status", false, req -> {
            Store.User user = store.userByTel(req.get("tel"));
            if (user == null) throw new ApiError(PHONE_NOT_REGISTERED, "账号未注册");
            if (user.unionId != null || user.openid != null) throw new ApiError(PHONE_BOUND, "该手机号已绑定其他微信");
            throw new ApiError(PHONE_REGISTERED, "账号已经注册");
        });

        stub.route("/home/user/verify_tel_verify_code", false, req -> {
            checkCode(store, req);
            return null;
        });

        stub.route("/home/user/bind_wx_tel", false, req -> {
            checkCode(store, req);
            Store.User user = store.userByTel(req.get("tel"));
            if (user == null) throw new ApiError(PHONE_NOT_REGISTERED, "账号未注册");
            if (user.unionId != null || user.openid != null) throw new ApiError(PHONE_BOUND, "该手机号已绑定其他微信");
            user.openid = req.get("openid");
            user.unionId = req.get("unionId");
            store.smsCodes.remove(user.tel);
            return UserApi.loginInfo(store, user);
        });

        stub.route("/home/user/user_register", false, req -> {
            String tel = req.get("tel");
            if (tel == null || !tel.equals(store.smsTokens.get(req.get("token")))) throw new ApiError(BackendStub.FAIL, "请先获取验证码");
            checkCode(store, req);
            if (store.userByTel(tel) != null) throw new ApiError(PHONE_REGISTERED, "账号已经注册");
            String invited = req.get("invited_code");
            Store.User inviter = store.userByInvitationCode(invited);
            if ((store.config.invite_necessary || !empty(invited)) && inviter == null) {
                throw new ApiError(BackendStub.FAIL, "邀请码不正确");
            }
            if (empty(req.get("password"))) throw new ApiError(BackendStub.FAIL, "请输入密码");
            Store.User user = new Store.User();
            for (Store.User u : store.users) user.user_id = Math.max(user.user_id, u.user_id + 1);
            user.tel = tel;
            user.referee_id = inviter == null ? 0 : inviter.user_id;
            user.register_time = LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
            user.password_sha1 = req.get("password");
            user.openid = empty(req.get("openid")) ? null : req.get("openid");
            user.user_nickname = empty(req.get("name")) ? "糖友" + tel.substring(tel.length() - 4) : req.get("name");
            user.gender = "男".equals(req.get("gender")) ? 1 : "女".equals(req.get("gender")) ? 2 : 0;
            user.head_image = req.get("iconurl");
            do {
                user.invitation_code = store.randomHex(4).toUpperCase();
            } while (store.userByInvitationCode(user.invitation_code) != null);
            store.users.add(user);
            store.smsCodes.remove(tel);
            return UserApi.loginInfo(store, user);
        });

        stub.route("/home/user/forget_pass", false, req -> {
            Store.User user = store.userByTel(req.get("tel"));
            if (user == null) throw new ApiError(PHONE_NOT_REGISTERED, "账号未注册");
            checkCode(store, req);
            if (empty(req.get("new_password"))) throw new ApiError(BackendStub.FAIL, "请输入新密码");
            user.password_sha1 = req.get("new_password");
            store.smsCodes.remove(user.tel);
            return null;
        });

        stub.route("/home/Useroperation/userFeedback", true, req -> {
            if (empty(req.get("content"))) throw new ApiError(BackendStub.FAIL, "请输入意见内容");
            Store.Feedback f = new Store.Feedback();
            f.user_id = req.user.user_id;
            f.content = req.get("content");
            store.feedback.add(f);
            return null;
        });

        stub.route("/home/center/update_head", true, req -> {
            byte[] image = req.files.get("head_img");
            if (image == null || image.length == 0) throw new ApiError(BackendStub.FAIL, "请选择头像");
            String name = "head_" + req.user.user_id + "_" + store.randomHex(4) + ".png";
            store.uploads.put(name, image);
            req.user.head_image = name;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("head_image", req.img(name));
            return data;
        });

        stub.route("/home/center/edit_info", true, req -> {
            Store.User user = req.user;
            if (req.params.containsKey("birth")) {
                if (!String.valueOf(req.get("birth")).matches("\\d{4}-\\d{2}-\\d{2}")) throw new ApiError(BackendStub.FAIL, "生日格式不正确");
                user.birth = req.get("birth");
            } else if (req.params.containsKey("sex_type")) {
                int gender = req.getInt("sex_type", 0);
                if (gender != 1 && gender != 2) throw new ApiError(BackendStub.FAIL, "请选择性别");
                user.gender = gender;
            } else if (req.params.containsKey("nick_name")) {
                if (empty(req.get("nick_name"))) throw new ApiError(BackendStub.FAIL, "请输入昵称");
                user.user_nickname = req.get("nick_name");
            } else {
                throw new ApiError(BackendStub.FAIL, "没有要修改的内容");
            }
            return null;
        });
    }

    /** The request's code must be the last one sent to its phone. */
    private static void checkCode(Store store, Request req) throws ApiError {
        String code = store.smsCodes.get(req.get("tel"));
        if (code == null || !code.equals(req.get("code"))) throw new ApiError(BackendStub.FAIL, "验证码错误");
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
