/*
 * Process-wide mutable settings held in static fields. The version and Android ID are read once,
 * when the class first loads, and CommonParamsInterceptor sends them on every POST.
 */
package com.zaldedex.commonlib.http;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;

public class GlobalConfig {
    /**
     * 应用版本
     */
    public static String APP_VERSION = AppUtils.getAppVersionName();

    /**
     * android ID
     */
    public static String ANDROID_ID = DeviceUtils.getAndroidID();

    /**
     * 设备类型
     */
    public static String DEVICE_TYPE = "1";

    /**
     * 邀请码标识
     */
    public static boolean isInviteCode= false;

    /**
     * 购物车数量
     */
    public static int shoppingCartNum = 0;


    /**
     * 视频播放标识
     */
    public static boolean isVideoPlay = false;

}
