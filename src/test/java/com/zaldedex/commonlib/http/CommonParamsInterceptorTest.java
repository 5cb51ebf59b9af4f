/*
 * Tests CommonParamsInterceptor against a local HttpServer that records the last body and
 * Content-Type, checking that JSON, form and multipart params gain the common fields and a
 * verifyCode matching expectedSign. Each test builds its own server and client, and the token
 * state is set at the start of each test. Two further tests check that DownloadUtils and
 * ImageLoaderUtil report failure rather than success.
 */
package com.zaldedex.commonlib.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.os.Looper;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import com.zaldedex.commonlib.cache.SPCacheUtils;
import com.zaldedex.commonlib.http.download.DownloadUtils;
import com.zaldedex.commonlib.http.download.OnDownloadListener;
import com.zaldedex.commonlib.utils.EncryptUtil;
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil;
import com.zaldedex.commonlib.widget.imageloader.inter.OnLoadBitmapListener;
import com.zaldedex.tangfentang.TestBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

@RunWith(RobolectricTestRunner.class)
public class CommonParamsInterceptorTest {
    private HttpServer server;
    /**
     * Written on the server's thread and read by the test after post returns.
     */
    private String received;
    private String contentType;
    private OkHttpClient client;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the OS choose a free port, read back through getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Answers every path with an empty JSON object after recording the request.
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
        // The only interceptor, so what the server receives is exactly what it produced.
        client = new OkHttpClient.Builder().addInterceptor(new CommonParamsInterceptor()).build();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private void post(RequestBody body) throws Exception {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/home/test";
        // execute blocks until the response, and the handler records the body before replying;
        // close frees the connection.
        client.newCall(new Request.Builder().url(url).post(body).build()).execute().close();
    }

    /** The server's side of the rule: sort the keys, join key and decoded value, salt, MD5 twice. */
    private static String expectedSign(Map<String, String> params) throws Exception {
        StringBuilder joined = new StringBuilder();
        // TreeMap sorts keys in natural String order, so the sign does not depend on how the map
        // was built.
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            // verifyCode is left out since it carries the result.
            if (!e.getKey().equals("verifyCode")) {
                // Values are URL-decoded first, so form fields sign over their plain text;
                // "a+b%26c" joins as "a b&c", while JSON values without % or + pass through
                // unchanged.
                joined.append(e.getKey()).append(URLDecoder.decode(e.getValue(), "UTF-8"));
            }
        }
        // For params b=2 and tel=1 the joined text is "b2tel1", which is wrapped in "trt" and
        // hashed, and that hash is wrapped and hashed again.
        return EncryptUtil.getStringMD5("trt" + EncryptUtil.getStringMD5("trt" + joined + "trt") + "trt");
    }

    @Test
    public void jsonPostGetsCommonParamsTokenAndSignature() throws Exception {
        // The saved token is the common value; the body's own token is expected to override it.
        SPCacheUtils.saveToken("tok-1");
        Map<String, String> body = new HashMap<>();
        body.put("tel", "13800000000");
        body.put("token", "from-body");
        post(MapParamsUtil.convertMapToBody(body));

        assertTrue(contentType.startsWith("application/json"));
        // Every sent value is a JSON string, so reading the raw Map as String values holds.
        Map<String, String> sent = new Gson().fromJson(received, Map.class);
        assertEquals("1", sent.get("device_type"));
        assertTrue(sent.containsKey("version"));
        assertTrue(sent.containsKey("equipmentCode"));
        assertEquals("13800000000", sent.get("tel"));
        // A body key wins over the common one.
        assertEquals("from-body", sent.get("token"));
        // The signature covers every key sent, including those the interceptor added.
        assertEquals(expectedSign(sent), sent.get("verifyCode"));
    }

    @Test
    public void formPostIsSignedOverDecodedValuesAndStaysAForm() throws Exception {
        // No token is saved, so the interceptor must not add one.
        SPCacheUtils.clearUserInfo();
        // A space and an ampersand make encoding matter: the value must arrive encoded yet be
        // signed in decoded form.
        post(new FormBody.Builder().add("content", "a b&c").build());

        assertTrue(contentType.startsWith("application/x-www-form-urlencoded"));
        Map<String, String> sent = new LinkedHashMap<>();
        // Splits raw pairs before decoding, so the encoded & inside content does not break a pair,
        // and a limit of 2 keeps any = inside a value.
        for (String pair : received.split("&")) {
            String[] kv = pair.split("=", 2);
            sent.put(kv[0], kv[1]);
        }
        assertFalse(sent.containsKey("token"));
        assertEquals("a b&c", URLDecoder.decode(sent.get("content"), "UTF-8"));
        assertEquals(expectedSign(sent), sent.get("verifyCode"));
    }

    @Test
    public void aDownloadThatCannotBeSavedIsAnError() throws Exception {
        TestBackend.get(); // RetrofitService keeps the first base URL it sees: the stand-in's.
        BlockingQueue<String> heard = new LinkedBlockingQueue<>();
        // The parent folder does not exist, so saving must fail even though the server answers
        // 200.
        File missing = new File(RuntimeEnvironment.getApplication().getFilesDir(), "no-such-folder/file");
        DownloadUtils.getInstance().downloadFile("http://127.0.0.1:" + server.getAddress().getPort() + "/file", missing.getPath(), new OnDownloadListener() {
            public void onStart() {
            }

            public void onProgress(long total, long sum) {
            }

            public void onSuccess(String savePath) {
                heard.add("success");
            }

            public void onError(Throwable error) {
                heard.add("error");
            }
        });
        // The callback comes from another thread; poll waits up to 10 seconds and gives null on
        // timeout, failing the assert.
        assertEquals("error", heard.poll(10, TimeUnit.SECONDS));
    }

    @Test
    public void aPictureThatCannotBeReadIsAFailedLoad() throws Exception {
        BlockingQueue<String> heard = new LinkedBlockingQueue<>();
        // A path under the test backend's base URL with no picture behind it.
        String missing = TestBackend.get().baseUrl() + "/no-such-picture.png";
        ImageLoaderUtil.getInstance().loadBitmap(RuntimeEnvironment.getApplication(), missing, new OnLoadBitmapListener() {
            public void loadSuccess(Bitmap bitmap) {
                heard.add("loaded");
            }

            public void loadFail() {
                heard.add("failed");
            }
        });
        // Up to 100 rounds of 50 ms, about 5 seconds, draining the main looper each time so
        // callbacks posted to it can run.
        for (int i = 0; i < 100 && heard.isEmpty(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // poll gives null if nothing arrived, which fails against "failed".
        assertEquals("failed", heard.poll());
    }

    @Test
    public void multipartParamsCarryTheSameSignature() throws Exception {
        SPCacheUtils.saveToken("tok-2");
        // Starts from no params; values may be non-strings, hence String.valueOf before signing.
        Map<String, Object> map = MapParamsUtil.addPublishParam(null);
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, Object> e : map.entrySet()) {
            params.put(e.getKey(), String.valueOf(e.getValue()));
        }
        assertEquals("tok-2", params.get("token"));
        // The same signing rule as request bodies must hold for these params.
        assertEquals(expectedSign(params), params.get("verifyCode"));
    }
}
