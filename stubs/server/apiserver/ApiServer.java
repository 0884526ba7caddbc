/*
 * Stand-in for the app's own HTTP API server, which is not here: a small working replacement on a
 * loopback port, with its state in memory. Every URL that base.HttpApi calls is a POST of a JSON
 * map to /<method name>; the answer is {"code": 0 on success, "message": …, "data": …}.
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

public class ApiServer {

    /** The port: a setting, the system property secret_chat.server.port. */
    public static int port() {
        return Integer.getInteger("secret_chat.server.port", 8765);
    }

    /** A refused request: its code and message go back to the app. */
    public static class ApiError extends RuntimeException {
        final int code;

        public ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One request: its JSON map, and the user whose token came with it, if any. */
    public static class Request {
        public final Map<String, Object> body;
        public final Map<String, Object> user;
        public final byte[] raw;
        public final String contentType;

        Request(Map<String, Object> body, Map<String, Object> user, byte[] raw, String contentType) {
            this.body = body;
            this.user = user;
            this.raw = raw;
            this.contentType = contentType;
        }

        public String str(String key) {
            Object v = body.get(key);
            if (v instanceof Double && (Double) v == Math.floor((Double) v)) {
                return String.valueOf(((Double) v).longValue());
            }
            return v == null ? "" : String.valueOf(v).trim();
        }

        public int num(String key, int fallback) {
            String s = str(key);
            try {
                return s.isEmpty() ? fallback : (int) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        /** The signed-in user, or a refusal with 401. */
        public Map<String, Object> me() {
            if (user == null) throw new ApiError(401, "请先登录");
            return user;
        }
    }

    public interface Handler {
        Object handle(Request request);
    }

    private static final Gson gson = new Gson();
    final State state = new State();
    private final Map<String, Handler> routes = new HashMap<>();
    private HttpServer server;

    public ApiServer() {
        UserRoutes.register(this);
        IndexRoutes.register(this);
        PayRoutes.register(this);
        DynamicsRoutes.register(this);
        ChatRoutes.register(this);
        SettingRoutes.register(this);
        MineRoutes.register(this);
        LiveRoutes.register(this);
        FriendRoutes.register(this);
        WalletRoutes.register(this);
        ServiceRoutes.register(this);
    }

    void route(String name, Handler handler) {
        routes.put(name, handler);
    }

    /** A route's handler, for a route that answers from another route's answer. */
    Handler handler(String name) {
        return routes.get(name);
    }

    public void start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        state.log("API server on http://127.0.0.1:" + port + "/");
    }

    /**
     * The server's admin side, which is not here, as its reviewer would use it (tests only): passes or
     * fails a user's car, house or education certification that is under review.
     */
    public void review(int userId, String kind, boolean passed) {
        synchronized (state) {
            SettingRoutes.review(state, userId, kind, passed);
        }
    }

    public void stop() {
        server.stop(0);
        ((java.util.concurrent.ExecutorService) server.getExecutor()).shutdown();
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, Object> answer = new LinkedHashMap<>();
        try {
            if (path.startsWith("/files/")) {
                sendFile(exchange, path.substring("/files/".length()));
                return;
            }
            byte[] raw = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, Object> body = new HashMap<>();
            if (type == null || type.startsWith("application/json")) {
                Map<String, Object> parsed = gson.fromJson(new String(raw, StandardCharsets.UTF_8),
                        new TypeToken<Map<String, Object>>() {}.getType());
                if (parsed != null) body = parsed;
            }
            String token = exchange.getRequestHeaders().getFirst("token");
            if (token == null && body.get("token") != null) token = String.valueOf(body.get("token"));
            Handler handler = routes.get(path.substring(1));
            if (handler == null) throw new ApiError(404, "没有这个接口: " + path);
            Object data;
            synchronized (state) {
                data = handler.handle(new Request(body, state.userByToken(token), raw, type));
            }
            answer.put("code", 0);
            answer.put("message", data instanceof Message ? ((Message) data).text : "成功");
            answer.put("data", data instanceof Message ? ((Message) data).data : data);
        } catch (ApiError e) {
            answer.put("code", e.code);
            answer.put("message", e.getMessage());
            answer.put("data", null);
        }
        byte[] out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** An answer with a message of its own beside its data. */
    public static class Message {
        final String text;
        final Object data;

        public Message(String text, Object data) {
            this.text = text;
            this.data = data;
        }
    }

    private void sendFile(HttpExchange exchange, String name) throws IOException {
        java.io.File file = new java.io.File(state.filesDir, name);
        if (!file.isFile()) file = new java.io.File(State.SEED_DIR, "files/" + name);
        if (name.contains("/") || !file.isFile()) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        byte[] data = java.nio.file.Files.readAllBytes(file.toPath());
        exchange.sendResponseHeaders(200, data.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(data);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    /** Runs the server alone: the port from the setting, until the process ends. */
    public static void main(String[] args) throws IOException {
        new ApiServer().start(port());
    }
}
