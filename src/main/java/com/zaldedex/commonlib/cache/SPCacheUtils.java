/*
 * Static helpers that read and write app settings and the login session through Android
 * SharedPreferences. Plain values go to the PUBLIC file, while user data and the token go to the
 * USER file. Each call opens its file through SPManager.Factory with the application context.
 * Login state is judged only by the stored token, not by the saved user info.
 */
package com.zaldedex.commonlib.cache;

import android.content.SharedPreferences;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zaldedex.commonlib.BaseApplication;
import com.zaldedex.commonlib.bean.LoginUserInfo;

public class SPCacheUtils {

    //提供各业务的key集
    public static final String KEY_IS_NO_FIRST_OPEN  = "is_no_first_open";//二次打开app
    public static final String KEY_VERSION_IGONRE_TIME  = "version_igonre_time";//忽略更新的时间
    public static final String KEY_IMG_NOTICE_TIME  = "img_notice_time";
    public static final String KEY_HOME_DATA  = "home_data";//存储首页的数据


    /**
     * 保存Long数据到Sp里面
     *
     * @param key
     * @param val
     */
    public static void putLong(String key, Long val) {
        // A null val throws NullPointerException when it is unboxed for putLong.
        SharedPreferences.Editor editor = SPManager.Factory.CreateEditor(BaseApplication.getContext(), SPFileName.PUBLIC);
        editor.putLong(key, val);
        // commit writes synchronously on the calling thread and returns only after the disk write.
        editor.commit();
    }

    /**
     * 获取Long数据
     *
     * @param key
     * @return
     */
    public static long getLong(String key) {
        SharedPreferences sp = SPManager.Factory.CreateSP(BaseApplication.getContext(), SPFileName.PUBLIC);
        // Returns 0 when the key was never written.
        return sp.getLong(key, 0);
    }


    /**
     * 保存String数据到Sp里面
     *
     * @param key
     * @param val
     */
    public static void putString(String key, String val) {
        SharedPreferences.Editor editor = SPManager.Factory.CreateEditor(BaseApplication.getContext(), SPFileName.PUBLIC);
        editor.putString(key, val);
        editor.commit();
    }

    /**
     * 获取String数据
     *
     * @param key
     * @return
     */
    public static String getString(String key) {
        SharedPreferences sp = SPManager.Factory.CreateSP(BaseApplication.getContext(), SPFileName.PUBLIC);
        // Returns an empty string, not null, for an unknown key.
        return sp.getString(key, "");
    }


    /**
     * 保存Boolean数据到Sp里面
     *
     * @param key
     * @param val
     */
    public static void putBoolean(String key, Boolean val) {
        SharedPreferences.Editor editor = SPManager.Factory.CreateEditor(BaseApplication.getContext(), SPFileName.PUBLIC);
        editor.putBoolean(key, val);
        editor.commit();
    }

    /**
     * 获取Boolean数据
     *
     * @param key
     * @return
     */
    public static Boolean getBoolean(String key) {
        SharedPreferences sp = SPManager.Factory.CreateSP(BaseApplication.getContext(), SPFileName.PUBLIC);
        // Missing keys read as false.
        return sp.getBoolean(key, false);
    }

    private static final String KEY_USER_INFO = "user_info";


    /**
     * Serializes the whole object to JSON under one key. The token saved through saveToken is kept
     * separately and is not changed here.
     */
    public static void saveUserInfo(LoginUserInfo userInfo) {
        SharedPreferences.Editor edit = SPManager.Factory.CreateEditor(BaseApplication.getContext(), SPFileName.USER);
        edit.putString(KEY_USER_INFO, GsonUtils.toJson(userInfo));
        edit.commit();
    }

    public static LoginUserInfo getUserInfo() {
        SharedPreferences sp = SPManager.Factory.CreateSP(BaseApplication.getContext(), SPFileName.USER);
        String userStr = sp.getString(KEY_USER_INFO, "");

        // When the stored text parses to nothing, fromJson yields null and a blank instance is
        // returned instead, so callers never get null.
        LoginUserInfo userInfo = GsonUtils.fromJson(userStr, LoginUserInfo.class);
        if (userInfo == null) {
            userInfo = new LoginUserInfo();
        }
        return userInfo;
    }


    private static final String KEY_USER_TOKE = "user_token";

    public static void saveToken(String token) {
        SharedPreferences.Editor edit = SPManager.Factory.CreateEditor(BaseApplication.getContext(), SPFileName.USER);
        edit.putString(KEY_USER_TOKE, token);
        // apply queues the disk write asynchronously, unlike the other setters, though a later
        // getToken in the same process already sees the new value.
        edit.apply();
    }

    public static String getToken() {
        SharedPreferences sp = SPManager.Factory.CreateSP(BaseApplication.getContext(), SPFileName.USER);
        return sp.getString(KEY_USER_TOKE, "");
    }

    public static void clearUserInfo() {
        SharedPreferences.Editor edit = SPManager.Factory.CreateEditor(BaseApplication.getContext(), SPFileName.USER);
        // Clears the whole USER file, so both the user JSON and the token are removed and isLogin
        // becomes false.
        edit.clear().commit();
    }

    public static boolean isLogin() {
        return !StringUtils.isEmpty(getToken());
    }

    public static String getUserId() {
        if (!isLogin()) {
            return "";
        }
        // Appends to an empty string to turn the long id into text, e.g. 1024 becomes "1024".
        return getUserInfo().getUser_id() + "";
    }

    public static final String KEY_IS_HAVE_ADV = "is_have_adv";
    public static final String KEY_PHONE = "phone";

}
