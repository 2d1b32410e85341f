/* Stand-in for the app's backend server, which can't be had here: a small JDK HttpServer on
 * 127.0.0.1 that answers the endpoints SellModel calls as {"code":0,"msg":…,"data":…}. Catalogue
 * data comes from seed.json; what the app writes is kept in memory (Store). */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvevia.common.net.NetUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

public class Backend {

    public interface Endpoint {
        Reply handle(Request request);
    }

    /** One request: path after the base URL, the query and body values, the user header. */
    public static class Request {
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public JsonObject body;
        public int userId;

        Request(String path) {
            this.path = path;
        }

        public String get(String key) {
            return params.get(key);
        }

        public int getInt(String key, int def) {
            String v = params.get(key);
            try {
                return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The user: the "userId" value the app sends, else the header RetrofitManager attaches. */
        public int user() {
            int id = getInt("userId", 0);
            return id != 0 ? id : userId;
        }
    }

    public static class Reply {
        final int code;
        final String msg;
        final Object data;
        /** Sent as it is, not wrapped in code/msg/data. */
        JsonObject raw;

        Reply(int code, String msg, Object data) {
            this.code = code;
            this.msg = msg;
            this.data = data;
        }
    }

    /** A reply as an outside service's API gives it (WeChat's, which the setting points here). */
    public static Reply raw(JsonObject body) {
        Reply reply = new Reply(0, null, null);
        reply.raw = body;
        return reply;
    }

    public static Reply ok(Object data) {
        return new Reply(0, "操作成功", data);
    }

    public static Reply ok(String msg, Object data) {
        return new Reply(0, msg, data);
    }

    public static Reply fail(int code, String msg) {
        return new Reply(code, msg, null);
    }

    public final Gson gson = new GsonBuilder().serializeNulls().create();
    public final JsonObject seed;
    public final Store store;
    private final Map<String, Endpoint> endpoints = new LinkedHashMap<>();
    /** The paths asked for, in order. */
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;

    public Backend() {
        try (InputStream in = Backend.class.getResourceAsStream("/backend/seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        store = new Store(this);
        StartEndpoints.register(this);
        AccountEndpoints.register(this);

        HomeEndpoints.register(this);

        OrderEndpoints.register(this);

        WalletEndpoints.register(this);

        MallEndpoints.register(this);

        AddressEndpoints.register(this);

        MessageEndpoints.register(this);

        ProfileEndpoints.register(this);

        AuthEndpoints.register(this);

        RightsEndpoints.register(this);

        RewardsEndpoints.register(this);

        PushEndpoints.register(this);
    }

    public void on(String path, Endpoint endpoint) {
        endpoints.put(path, endpoint);
    }

    /** A catalogue entry of seed.json. */
    public JsonElement seed(String key) {
        return seed.get(key);
    }

    /** Starts on a free port of 127.0.0.1 and points the app's setting at it. */
    public Backend start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
        System.setProperty(NetUtils.SERVER_SETTING, url());
        System.out.println("backend stand-in: " + url());
        return this;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
        System.clearProperty(NetUtils.SERVER_SETTING);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            if (path.startsWith("img/")) {
                send(exchange, 200, "image/png", image(path));
                return;
            }
            requests.add(path);
            Request request = new Request(path);
            parse(exchange.getRequestURI().getRawQuery(), request);
            byte[] body = read(exchange.getRequestBody());
            String text = new String(body, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) {
                request.body = JsonParser.parseString(text).getAsJsonObject();
                for (Map.Entry<String, JsonElement> e : request.body.entrySet()) {
                    JsonElement v = e.getValue();
                    request.params.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                }
            } else if (!text.isEmpty()) {
                parse(text, request);
            }
            String user = exchange.getRequestHeaders().getFirst("userId");
            request.userId = user == null ? 0 : Integer.parseInt(user);
            Endpoint endpoint = endpoints.get(path);
            if (endpoint == null) {
                send(exchange, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Reply reply;
            synchronized (store) {
                reply = endpoint.handle(request);
            }
            JsonObject json = reply.raw != null ? reply.raw : new JsonObject();
            if (reply.raw == null) {
                json.addProperty("code", reply.code);
                json.addProperty("msg", reply.msg);
                json.add("data", gson.toJsonTree(reply.data));
            }
            send(exchange, 200, "application/json;charset=utf-8", gson.toJson(json).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void parse(String query, Request request) throws IOException {
        if (query == null) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                request.params.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"),
                        URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** A solid 64x64 image whose colour comes from the path, so images tell apart. */
    private static byte[] image(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (path.hashCode() & 0xBFBFBF);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
