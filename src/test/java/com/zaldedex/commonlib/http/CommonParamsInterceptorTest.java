package com.zaldedex.commonlib.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.zaldedex.commonlib.cache.SPCacheUtils;
import com.zaldedex.commonlib.utils.EncryptUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class CommonParamsInterceptorTest {
    private HttpServer server;
    private String received;
    private String contentType;
    private OkHttpClient client;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            received = out.toString("UTF-8");
            contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] answer = "{}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        client = new OkHttpClient.Builder().addInterceptor(new CommonParamsInterceptor()).build();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void post(RequestBody body) throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/home/test";
        client.newCall(new Request.Builder().url(url).post(body).build()).execute().close();
    }

    /** The server's side of the rule: sort the keys, join key and decoded value, salt, MD5 twice. */
    private static String expectedSign(Map<String, String> params) throws Exception {
        StringBuilder joined = new StringBuilder();
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            if (!e.getKey().equals("verifyCode")) {
                joined.append(e.getKey()).append(URLDecoder.decode(e.getValue(), "UTF-8"));
            }
        }
        return EncryptUtil.getStringMD5("trt" + EncryptUtil.getStringMD5("trt" + joined + "trt") + "trt");
    }

    @Test
    public void jsonPostGetsCommonParamsTokenAndSignature() throws Exception {
        SPCacheUtils.saveToken("tok-1");
        Map<String, String> body = new HashMap<>();
        body.put("tel", "13800000000");
        body.put("token", "from-body");
        post(MapParamsUtil.convertMapToBody(body));

        assertTrue(contentType.startsWith("application/json"));
        Map<String, String> sent = new Gson().fromJson(received, Map.class);
        assertEquals("1", sent.get("device_type"));
        assertTrue(sent.containsKey("version"));
        assertTrue(sent.containsKey("equipmentCode"));
        assertEquals("13800000000", sent.get("tel"));
        // A body key wins over the common one.
        assertEquals("from-body", sent.get("token"));
        assertEquals(expectedSign(sent), sent.get("verifyCode"));
    }

    @Test
    public void formPostIsSignedOverDecodedValuesAndStaysAForm() throws Exception {
        SPCacheUtils.clearUserInfo();
        post(new FormBody.Builder().add("content", "a b&c").build());

        assertTrue(contentType.startsWith("application/x-www-form-urlencoded"));
        Map<String, String> sent = new LinkedHashMap<>();
        for (String pair : received.split("&")) {
            String[] kv = pair.split("=", 2);
            sent.put(kv[0], kv[1]);
        }
        assertFalse(sent.containsKey("token"));
        assertEquals("a b&c", URLDecoder.decode(sent.get("content"), "UTF-8"));
        assertEquals(expectedSign(sent), sent.get("verifyCode"));
    }

    @Test
    public void multipartParamsCarryTheSameSignature() throws Exception {
        SPCacheUtils.saveToken("tok-2");
        Map<String, Object> map = MapParamsUtil.addPublishParam(null);
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            params.put(e.getKey(), String.valueOf(e.getValue()));
        }
        assertEquals("tok-2", params.get("token"));
        assertEquals(expectedSign(params), params.get("verifyCode"));
    }
}
