package backend;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Stand-in for the app's backend server: one in-process HTTP server on 127.0.0.1 (okhttp's
 * MockWebServer with a Dispatcher that routes by path). It keeps real state in {@link Db}, answers
 * in the app's envelope {"code":200,"msg":…,"data":…}, stores uploaded files (the COS stand-in puts
 * them under /cos/) and upgrades /ws to the WebSocket that pushes events to a logged-in user.
 */
public class Backend {

    public static final int PORT = 18686;

    /** One handler per path. */
    public interface Handler {
        Object handle(Req req) throws Refusal;
    }

    /** A refusal answered in the envelope with its own code. */
    public static class Refusal extends Exception {
        final int code;

        public Refusal(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A request: its parameters (query and form) and the user its token names. */
    public static class Req {
        public final String path;
        public final Map<String, String> params;
        public final Db.User user;
        /** "GET", "POST" …: a page that a WebView loads and the app's client may share a path. */
        public final String method;

        Req(String path, Map<String, String> params, Db.User user, String method) {
            this.path = path;
            this.params = params;
            this.user = user;
            this.method = method;
        }

        public String get(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        public int getInt(String name, int def) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The logged-in user, or a refusal with code 401. */
        public Db.User me() throws Refusal {
            if (user == null) {
                throw new Refusal(401, "请重新登录");
            }
            return user;
        }
    }

    public final Db db = new Db();
    /** The setters of api/v2/userSet by its "type" parameter; each area registers its own. */
    public final Map<String, Handler> userSetTypes = new HashMap<>();
    public final JsonObject catalog;
    /** The picture served for every static/ path (catalogue avatars, gift icons …). */
    private final byte[] placeholder;
    private final MockWebServer server = new MockWebServer();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<Integer, List<WebSocket>> sockets = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();

    public Backend() {
        try (java.io.InputStream in = Backend.class.getResourceAsStream("placeholder.png")) {
            placeholder = in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        catalog = data("catalog");
        Account.register(this);
        Live.register(this);
        Messages.register(this);
        Social.register(this);
        Confessions.register(this);
        Wallet.register(this);
        Shop.register(this);
        Trade.register(this);
        Invite.register(this);
        Music.register(this);
        Settings.register(this);
        WeChat.register(this);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return answer(request);
            }
        });
    }

    /** Catalogue data of one area, from the file {@code <name>.json} beside this class. */
    public static JsonObject data(String name) {
        try (Reader r = new InputStreamReader(Backend.class.getResourceAsStream(name + ".json"), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Starts listening on 127.0.0.1 at {@link #PORT}, the address the app's Constants name. */
    public Backend start() throws IOException {
        server.start(java.net.InetAddress.getByName("127.0.0.1"), PORT);
        return this;
    }

    public void shutdown() throws IOException {
        for (List<WebSocket> list : sockets.values()) {
            for (WebSocket ws : list) {
                ws.close(1001, "bye");
            }
        }
        server.shutdown();
    }

    /** Registers the handler of a path such as "api/v2/loginV2". */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** The handler of a path, or null: an area may wrap another area's endpoint with its own. */
    public Handler handler(String path) {
        return routes.get(path);
    }

    /** Pushes a JSON text to every WebSocket of the user. */
    public void push(int userId, Object message) {
        List<WebSocket> list = sockets.get(userId);
        if (list != null) {
            String text = message instanceof String ? (String) message : gson.toJson(message);
            for (WebSocket ws : list) {
                ws.send(text);
            }
        }
    }

    /** The absolute address of a path on this server. */
    public static String url(String path) {
        return "http://127.0.0.1:" + PORT + "/" + path;
    }

    /** True while the user has an open WebSocket. */
    public boolean connected(int userId) {
        List<WebSocket> list = sockets.get(userId);
        return list != null && !list.isEmpty();
    }

    /** One page (from 1) of a list, empty past its end. */
    public static <T> List<T> page(List<T> list, int page, int limit) {
        int from = Math.max(0, (page - 1) * limit);
        return from >= list.size() ? new java.util.ArrayList<>() : new java.util.ArrayList<>(list.subList(from, Math.min(list.size(), from + limit)));
    }

    /** A time as the app's beans show it: yyyy-MM-dd HH:mm:ss. */
    public static String time(long millis) {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.CHINA).format(new java.util.Date(millis));
    }

    /** The body of the envelope for a success. */
    public static Map<String, Object> ok(Object data) {
        return ok("成功", data);
    }

    /** The body of the envelope for a success whose message the app shows. */
    public static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", 200);
        m.put("msg", msg);
        m.put("data", data);
        m.put("server_time", String.valueOf(System.currentTimeMillis() / 1000));
        return m;
    }

    private MockResponse answer(RecordedRequest request) {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath().substring(1);
        String method = request.getMethod();
        if (path.startsWith("cos/")) {
            return file(path, method, request);
        }
        if (path.startsWith("static/")) {
            return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(placeholder));
        }
        Db.User user;
        synchronized (db) {
            user = db.byToken(request.getHeader("token"));
        }
        if (path.equals("ws")) {
            return socket(url.queryParameter("token"));
        }
        Handler h = routes.get(path);
        if (h == null) {
            return new MockResponse().setResponseCode(404);
        }
        Map<String, String> params = new LinkedHashMap<>();
        for (String name : url.queryParameterNames()) {
            params.put(name, url.queryParameter(name));
        }
        String type = request.getHeader("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            params.putAll(form(request.getBody().readUtf8()));
        } else if (type != null && type.startsWith("multipart/form-data")) {
            multipart(type, request.getBody().readByteArray(), params);
        }
        Object body;
        try {
            synchronized (db) {
                body = h.handle(new Req(path, params, user, method));
            }
        } catch (Refusal r) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("code", r.code);
            m.put("msg", r.getMessage());
            m.put("data", null);
            body = m;
        }
        if (body instanceof String) {
            return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody((String) body);
        }
        return new MockResponse().setHeader("Content-Type", "application/json; charset=utf-8").setBody(gson.toJson(body));
    }

    private static Map<String, String> form(String body) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            try {
                String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
                String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
                m.put(k, v);
            } catch (java.io.UnsupportedEncodingException e) {
                throw new IllegalStateException(e);
            }
        }
        return m;
    }

    /**
     * Reads a multipart body: text parts become parameters; each file part is stored under cos/upload/
     * and its parameter holds the stored path ("cos/upload/…").
     */
    private void multipart(String type, byte[] body, Map<String, String> params) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        int at = text.indexOf(boundary);
        while (at >= 0) {
            int start = at + boundary.length();
            int end = text.indexOf("\r\n" + boundary, start);
            if (end < 0) {
                break;
            }
            int headEnd = text.indexOf("\r\n\r\n", start);
            if (headEnd > 0 && headEnd < end) {
                String head = text.substring(start, headEnd);
                String name = headerValue(head, "name");
                String fileName = headerValue(head, "filename");
                byte[] data = java.util.Arrays.copyOfRange(body, headEnd + 4, end);
                if (name != null && fileName != null) {
                    String path = "cos/upload/" + files.size() + "-" + fileName.replaceAll("[^A-Za-z0-9._-]", "_");
                    files.put(path, data);
                    params.put(name, path);
                } else if (name != null) {
                    params.put(name, new String(data, StandardCharsets.UTF_8));
                }
            }
            at = end + 2;
        }
    }

    private static String headerValue(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private MockResponse file(String path, String method, RecordedRequest request) {
        if (method.equals("PUT") || method.equals("POST")) {
            files.put(path, request.getBody().readByteArray());
            return new MockResponse().setResponseCode(200);
        }
        byte[] data = files.get(path);
        if (data == null) {
            return new MockResponse().setResponseCode(404);
        }
        return new MockResponse().setBody(new Buffer().write(data));
    }

    /** Bytes stored under a /cos/ path, or null. */
    public byte[] file(String path) {
        return files.get(path);
    }

    private MockResponse socket(String token) {
        Db.User user;
        synchronized (db) {
            user = db.byToken(token);
        }
        if (user == null) {
            return new MockResponse().setResponseCode(401);
        }
        final int id = user.id;
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                sockets.computeIfAbsent(id, k -> new CopyOnWriteArrayList<>()).add(webSocket);
                Map<String, Object> hello = new LinkedHashMap<>();
                hello.put("code", 200);
                hello.put("msg", "连接成功");
                webSocket.send(gson.toJson(hello));
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                if (text.contains("\"ping\"")) {
                    Map<String, Object> pong = new LinkedHashMap<>();
                    pong.put("code", 200);
                    pong.put("msg", "pong");
                    webSocket.send(gson.toJson(pong));
                }
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                List<WebSocket> list = sockets.get(id);
                if (list != null) {
                    list.remove(webSocket);
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                onClosed(webSocket, 0, "");
            }
        });
    }
}
