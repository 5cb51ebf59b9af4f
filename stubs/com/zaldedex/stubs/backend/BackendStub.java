package com.zaldedex.stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.imageio.ImageIO;

/**
 * Stands in for the app's backend server: an HTTP server on the loopback answering ApiServer's
 * POST paths with {code, msg, data} as BaseObserver reads it. It checks verifyCode and token as
 * CommonParamsInterceptor makes them and computes each answer from its Store. GET /img/NAME
 * serves an uploaded file kept under that name, else a generated picture for the name.
 */
public class BackendStub {

    public static final int OK = 0;
    public static final int FAIL = 1;
    public static final int BAD_SIGN = 2;
    public static final int LOGIN_EXPIRED = -1001;
    /** The size of the pictures GET /img/NAME serves. */
    public static final int PICTURE_WIDTH = 400, PICTURE_HEIGHT = 240;

    /** Answers one request with the data part of a success, or throws ApiError. */
    public interface Handler {
        Object handle(Request req) throws ApiError;
    }

    public static class ApiError extends Exception {
        public final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A request's params (form values and text parts decoded), its files and its logged-in user. */
    public static class Request {
        public final String path;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        /** Every file part in order, also those that share a name (images[]). */
        public final List<byte[]> uploads = new ArrayList<>();
        public Store.User user;
        final String base;

        Request(String path, String base) {
            this.path = path;
            this.base = base;
        }

        public String get(String key) {
            return params.get(key);
        }

        public int getInt(String key, int def) {
            try {
                return (int) Double.parseDouble(params.get(key));
            } catch (RuntimeException e) {
                return def;
            }
        }

        /** The absolute URL of an image name held in the store. */
        public String img(String name) {
            return name == null || name.isEmpty() || name.contains("://") ? name : base + "/img/" + name;
        }
    }

    private static class Route {
        final boolean login;
        final Handler handler;

        Route(boolean login, Handler handler) {
            this.login = login;
            this.handler = handler;
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Store store;
    private HttpServer server;

    public BackendStub(Store store) {
        this.store = store;
        UserApi.register(this);
        HomeApi.register(this);
        MineApi.register(this);
        ShopApi.register(this);
        OrderApi.register(this);
        AccountApi.register(this);
        MemberApi.register(this);
        CircleApi.register(this);
        VideoApi.register(this);
    }

    /** Starts a stand-in seeded from seed.json on a free loopback port. */
    public static BackendStub start() {
        BackendStub stub = new BackendStub(Store.seed());
        try {
            stub.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        stub.server.createContext("/", stub::serve);
        stub.server.start();
        return stub;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public Store store() {
        return store;
    }

    public String lastSmsCode(String tel) {
        synchronized (store) {
            return store.smsCodes.get(tel);
        }
    }

    /** Logs the user with this phone in, as the login endpoint would, and returns the token. */
    public String login(String tel) {
        synchronized (store) {
            return store.newToken(store.userByTel(tel));
        }
    }

    /** Adds an endpoint; login says whether it answers LOGIN_EXPIRED without a known token. */
    public void route(String path, boolean login, Handler handler) {
        routes.put(path, new Route(login, handler));
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/img/")) {
                byte[] upload;
                synchronized (store) {
                    upload = store.uploads.get(path.substring(5));
                }
                send(ex, 200, "image/png", upload != null ? upload : picture(path));
                return;
            }
            Route route = routes.get(path);
            if (route == null || !"POST".equals(ex.getRequestMethod())) {
                send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, Object> answer = new LinkedHashMap<>();
            synchronized (store) {
                try {
                    Request req = new Request(path, baseUrl());
                    String type = ex.getRequestHeaders().getFirst("Content-Type");
                    Map<String, String> signed = parse(type, body, req);
                    String code = signed.remove("verifyCode");
                    // CommonParamsInterceptor leaves a multipart body as it is: signed only where the caller added
                    // MapParamsUtil.addPublishParam's parts.
                    boolean unsigned = type != null && type.startsWith("multipart/") && code == null;
                    if (!unsigned && (code == null || !signed.containsKey("version") || !signed.containsKey("equipmentCode")
                            || !signed.containsKey("device_type") || !code.equals(sign(signed)))) {
                        throw new ApiError(BAD_SIGN, "签名错误");
                    }
                    req.user = store.userByToken(req.get("token"));
                    if (route.login && req.user == null) {
                        throw new ApiError(LOGIN_EXPIRED, "登录已过期，请重新登录");
                    }
                    Object data = route.handler.handle(req);
                    answer.put("code", OK);
                    answer.put("msg", "操作成功");
                    answer.put("data", data);
                } catch (ApiError e) {
                    answer.put("code", e.code);
                    answer.put("msg", e.getMessage());
                }
            }
            send(ex, 200, "application/json;charset=utf-8", gson.toJson(answer).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * Fills req's params and files and returns what the app signed: a JSON body's values as
     * value + "", a form's encoded names with their encoded values, a multipart's text parts.
     */
    private Map<String, String> parse(String type, byte[] body, Request req) throws ApiError {
        Map<String, String> signed = new HashMap<>();
        String text = new String(body, StandardCharsets.UTF_8);
        try {
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                for (String pair : text.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String name = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
                    signed.put(name, value);
                    req.params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
                }
            } else if (type != null && type.startsWith("multipart/")) {
                String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
                String raw = new String(body, StandardCharsets.ISO_8859_1);
                for (String part : raw.split(boundary)) {
                    int head = part.indexOf("\r\n\r\n");
                    if (head < 0) continue;
                    String headers = part.substring(0, head);
                    String content = part.substring(head + 4, part.length() - 2);
                    String name = between(headers, "name=\"");
                    String file = between(headers, "filename=\"");
                    byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
                    if (file != null) {
                        req.files.put(name, bytes);
                        req.uploads.add(bytes);
                    } else {
                        String value = new String(bytes, StandardCharsets.UTF_8);
                        signed.put(name, value);
                        req.params.put(name, value);
                    }
                }
            } else if (!text.trim().isEmpty()) {
                Map<?, ?> json = gson.fromJson(text, HashMap.class);
                for (Map.Entry<?, ?> e : json.entrySet()) {
                    signed.put((String) e.getKey(), e.getValue() + "");
                    req.params.put((String) e.getKey(), e.getValue() == null ? null : e.getValue() + "");
                }
            }
        } catch (Exception e) {
            throw new ApiError(BAD_SIGN, "参数错误");
        }
        return signed;
    }

    private static String between(String s, String start) {
        int i = s.indexOf(start);
        return i < 0 ? null : s.substring(i + start.length(), s.indexOf('"', i + start.length()));
    }

    /** verifyCode as CommonParamsInterceptor.sign makes it. */
    static String sign(Map<String, String> params) throws ApiError {
        StringBuilder s = new StringBuilder();
        try {
            for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
                String value = e.getValue();
                try {
                    value = URLDecoder.decode(value, "UTF-8");
                } catch (IllegalArgumentException undecodable) {
                    // signed as it stands, as CommonParamsInterceptor signs it
                }
                s.append(e.getKey()).append(value);
            }
        } catch (Exception e) {
            throw new ApiError(BAD_SIGN, "签名错误");
        }
        return hex("MD5", "trt" + hex("MD5", "trt" + s + "trt") + "trt");
    }

    static String hex(String algorithm, String text) {
        try {
            StringBuilder s = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                s.append(String.format("%02x", b));
            }
            return s.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A plain picture whose colour comes from its name. */
    private static byte[] picture(String path) throws IOException {
        BufferedImage image = new BufferedImage(PICTURE_WIDTH, PICTURE_HEIGHT, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(Color.getHSBColor((path.hashCode() & 0xff) / 255f, 0.45f, 0.9f));
        g.fillRect(0, 0, PICTURE_WIDTH, PICTURE_HEIGHT);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
