/*
 * Adds shared parameters to POST requests and signs them with a verifyCode computed from every
 * parameter: the version, device id, device type and, when one is stored, the login token. Form
 * bodies are rebuilt as forms. Other non-multipart bodies are parsed as JSON, merged and resent as
 * JSON. GET and multipart requests pass through unchanged, and any exception during rewriting is
 * printed, after which the request proceeds as built so far.
 */
package com.zaldedex.commonlib.http;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.zaldedex.commonlib.cache.SPCacheUtils;
import com.zaldedex.commonlib.utils.EncryptUtil;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

class CommonParamsInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {
        // Common values go in first, so a request field with the same name replaces them when the
        // request's fields are merged below.
        final Map<String, Object> map = new HashMap<>();
        //版本号
        map.put("version", GlobalConfig.APP_VERSION);

        //设备号
        map.put("equipmentCode", GlobalConfig.ANDROID_ID);

        //设备类型
        map.put("device_type", GlobalConfig.DEVICE_TYPE);

        //登录标识
        if (!TextUtils.isEmpty(SPCacheUtils.getToken())){
            map.put("token", SPCacheUtils.getToken());
        }
        Request originalRequest = chain.request();
        Request.Builder requestBuilder = originalRequest.newBuilder();
        try {
            if ("POST".equals(originalRequest.method())) {
                if (originalRequest.body() instanceof FormBody) {
                    FormBody formBody = (FormBody) originalRequest.body();
                    //把原来的参数添加到新的构造器
                    for (int i = 0; i < formBody.size(); i++) {
                        // Names and values stay percent-encoded and are re-added with addEncoded,
                        // so they are not encoded twice; sign decodes them before hashing.
                        map.put(formBody.encodedName(i), formBody.encodedValue(i));
                    }
                    //添加签名验证 必须放在相应的源body put完成
                    map.put("verifyCode", sign(map));

                    FormBody.Builder newBodyBuilder = new FormBody.Builder();
                    for (Map.Entry<String, Object> entry :map.entrySet()){
                        newBodyBuilder.addEncoded(entry.getKey(),entry.getValue().toString());
                    }
                    requestBuilder.post(newBodyBuilder.build());
                } else if (!(originalRequest.body() instanceof MultipartBody)) {
                    RequestBody body = originalRequest.body();
                    Buffer buffer = new Buffer();
                    body.writeTo(buffer);
                    // The whole body is read as UTF-8 JSON. A body that parses to null becomes an
                    // empty map, and one that is not a JSON object throws into the catch below,
                    // which leaves the original body in place.
                    HashMap<String, Object> sourceMap = GsonUtils.fromJson(buffer.readUtf8(),HashMap.class);
                    sourceMap = sourceMap ==null ? new HashMap<String, Object>(): sourceMap;
                    map.putAll(sourceMap);
                    //添加签名验证,必须等新的map需要的参数准备完成
                   map.put("verifyCode", sign(map));
                    //日志中不输出登录标识
                    Map<String, Object> logMap = new HashMap<>(map);
                    logMap.remove("token");
                    Log.i("http", "http---" + logMap.toString());
                    String postStr = GsonUtils.toJson(map);
                    RequestBody newRequestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), postStr);
                    requestBuilder.post(newRequestBody);
                }
            } else if ("GET".equals(originalRequest.method())) {

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //添加公共请求参数
        return chain.proceed(requestBuilder.build());
    }

    String sign(Map<String, Object> requestMap) {
//        url的参数key排序拼接key加value使用TRT加密
        Map<String, Object> map = getSortMap(requestMap);
        StringBuilder builderRequest = new StringBuilder();
        // Example: {b=2, a=1} joins to "a1b2"; a null value adds the text "null".
        for (String key : map.keySet()) {
            builderRequest.append(key);
            try {
                builderRequest.append(URLDecoder.decode(map.get(key) + "", "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                // A value that can't be decoded, such as typed text with a lone '%', is signed as it stands.
                builderRequest.append(map.get(key));
            }
        }
        // The joined text is wrapped in "trt", hashed with getStringMD5, wrapped again and hashed
        // a second time. For "a1b2" the result is the hash of "trt" + hash("trta1b2trt") + "trt".
        String requestStr = "trt" + builderRequest.toString() + "trt";
        requestStr = "trt" + EncryptUtil.getStringMD5(requestStr) + "trt";
        requestStr = EncryptUtil.getStringMD5(requestStr);
        return requestStr;


    }

    private Map<String, Object> getSortMap(Map<String, Object> requestMap) {
        // This ordering matches natural String order; copying into it leaves the caller's map
        // unsorted and unchanged.
        Map<String, Object> sortMap = new TreeMap<String, Object>(new Comparator<String>() {
            @Override
            public int compare(String o1, String o2) {
                return o1.compareTo(o2);
            }
        });
        for (String key : requestMap.keySet()) {
            sortMap.put(key, requestMap.get(key));
        }
        return sortMap;
    }

}
