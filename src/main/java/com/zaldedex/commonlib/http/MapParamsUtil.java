/*
 * Builds request bodies: a JSON body from a map, plain-text parts, and a parameter map that
 * carries the version, device id, device type, an optional token and a signature over them.
 */
package com.zaldedex.commonlib.http;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.zaldedex.commonlib.cache.SPCacheUtils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MapParamsUtil {

    /**
     * A JSON body; CommonParamsInterceptor adds the common parameters and the signature.
     */
    public static RequestBody convertMapToBody(Map<String, ?> map) {
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtils.toJson(map));
    }

    /**
     * Multipart requests skip CommonParamsInterceptor, so they carry its parameters themselves.
     */
    public static Map<String, Object> addPublishParam(Map<String, Object> map) {
        // A null map is replaced with a new one, so callers may pass null and must use the
        // returned map.
        if (map == null) {
            map = new HashMap<>();
        }
        map.put("version", GlobalConfig.APP_VERSION);
        map.put("equipmentCode", GlobalConfig.ANDROID_ID);
        map.put("device_type", GlobalConfig.DEVICE_TYPE);
        // The token is added only when one is stored and not empty, so requests made while logged
        // out carry no token key.
        if (!TextUtils.isEmpty(SPCacheUtils.getToken())) {
            map.put("token", SPCacheUtils.getToken());
        }
        // The signature is computed after all other entries are in place, so it is taken over the
        // finished map.
        map.put("verifyCode", new CommonParamsInterceptor().sign(map));
        return map;
    }

    public static RequestBody convertToRequestBody(String param) {
        return RequestBody.create(MediaType.parse("text/plain"), param);
    }
}
