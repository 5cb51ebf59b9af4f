package com.zaldedex.stubs.backend;

import com.zaldedex.stubs.backend.BackendStub.ApiError;
import com.zaldedex.stubs.backend.BackendStub.Request;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.LinkedHashMap;
import java.util.Map;

/** The backend stand-in's /home/user and /home/Version endpoints. */
class UserApi {

    static final int BIND_PHONE = 116;

    static void register(BackendStub stub) {
        Store store = stub.store();

        stub.route("/home/user/init_configure", false, req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("invite_necessary", store.config.invite_necessary);
            data.put("video_is_play", store.config.video_is_play);
            return data;
        });

        stub.route("/home/Version/AppVersion", false, req -> {
            String version = req.get("version_number");
            Store.Version v = store.version;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("status", compare(version, v.oldest_allowed) < 0 ? "3" : compare(version, v.latest) < 0 ? "2" : "1");
            data.put("title", v.title);
            data.put("update_info", v.update_info);
            Map<String, Object> link = new LinkedHashMap<>();
            link.put("url", v.url);
            data.put("update_link", link);
            data.put("today_time", LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond() + "");
            return data;
        });

        stub.route("/home/user/get_code", false, req -> {
            String tel = req.get("tel");
            if (tel == null || tel.isEmpty()) throw new ApiError(BackendStub.FAIL, "请输入手机号");
            store.newSmsCode(tel);
            String token = store.randomHex(16);
            store.smsTokens.put(token, tel);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("token", token);
            data.put("wait_second", 60);
            return data;
        });

        stub.route("/home/user/login", false, req -> {
            Store.User user = null;
            if ("1".equals(req.get("login_type"))) {
                user = store.userByTel(req.get("tel"));
                if (user == null) throw new ApiError(BackendStub.FAIL, "该手机号未注册");
                if (!user.passwordSha1().equalsIgnoreCase(req.get("password"))) {
                    throw new ApiError(BackendStub.FAIL, "账号或密码错误");
                }
            } else if ("2".equals(req.get("login_type"))) {
                for (Store.User u : store.users) if (u.unionId != null && u.unionId.equals(req.get("unionId"))) user = u;
                for (Store.User u : store.users) if (user == null && u.openid != null && u.openid.equals(req.get("openid"))) user = u;
                if (user == null) throw new ApiError(BIND_PHONE, "请绑定手机号");
            } else {
                throw new ApiError(BackendStub.FAIL, "登录方式错误");
            }
            return loginInfo(store, user);
        });
    }

    /** LoginUserInfo with a new token. */
    static Map<String, Object> loginInfo(Store store, Store.User user) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("token", store.newToken(user));
        data.put("user_id", user.user_id);
        data.put("tel", user.tel);
        data.put("is_broadcast", user.is_broadcast);
        data.put("user_nickname", user.user_nickname);
        data.put("invitation_code", user.invitation_code);
        return data;
    }

    /** Compares dotted versions by number; a missing or odd part counts as 0. */
    static int compare(String a, String b) {
        String[] x = String.valueOf(a).split("\\."), y = String.valueOf(b).split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int part(String[] p, int i) {
        try {
            return i < p.length ? Integer.parseInt(p[i]) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
