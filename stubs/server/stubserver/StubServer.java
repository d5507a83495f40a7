package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Map.Entry;

import javax.imageio.ImageIO;

/**
 * Stand-in for the app's API server: a JDK-only HTTP server on 127.0.0.1 that answers from a JSON
 * data file (see stubs/server/README.md for its format), keeps what the app writes in memory and
 * serves a placeholder PNG for any image path.
 *
 * Endpoints are registered per part: each part adds a class stubserver.&lt;Part&gt;Endpoints
 * (CoreDataEndpoints, HomeEndpoints, EpisodeEndpoints, ...) with a static
 * {@code register(StubServer)} method; start() registers every one present.
 *
 * Start from the command line: {@code java stubserver.StubServer PORT DATAFILE}; from a test:
 * {@code StubServer.start(0, file)} (port 0 = any free port), then {@link #getUrl()} and
 * {@link #stop()}.
 */
public class StubServer {

    /** The parts that may add an endpoint class, in the order they register. */
    static final String[] PARTS = {"CoreData", "CoreUi", "Home", "Episode", "Viewers", "My", "Account",
            "Login", "Pay", "Novel", "Meet", "CardHome"};

    /** An endpoint: answers a request with a JSON-able object, a String, bytes or a Reply. */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    /** What a handler sees of a request. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final String body;
        public final Map<String, String> headers;

        Request(String method, String path, Map<String, String> query, String body, Map<String, String> headers) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.headers = headers;
        }

        /** A query parameter, or a form parameter of the body, or def. */
        public String param(String name, String def) {
            String value = query.get(name);
            if (value == null && body != null && !body.startsWith("{")) {
                value = parseQuery(body).get(name);
            }
            return value != null ? value : def;
        }

        public int intParam(String name, int def) {
            String value = param(name, null);
            try {
                return value == null || value.isEmpty() ? def : Integer.parseInt(value);
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The body as JSON (an empty object when there is none). */
        public JsonObject json() {
            return body == null || body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }
    }

    /** A reply with its own status and content type. */
    public static class Reply {
        final int status;
        final String contentType;
        final byte[] bytes;

        public Reply(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** Starts as the port of the app's own server setting (api_server in res/values/urls.xml). */
    private static int lastPort = 18080;

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private byte[] placeholder;

    private StubServer(HttpServer server, JsonObject data) {
        this.server = server;
        this.data = data;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        File file = args.length > 1 ? new File(args[1]) : null;
        StubServer server = start(port, file);
        System.out.println("Stub server on " + server.getUrl() + (file != null ? " with " + file : ""));
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the data of file (null = no data). */
    public static StubServer start(int port, File file) throws IOException {
        JsonObject data = new JsonObject();
        if (file != null) {
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                data = JsonParser.parseReader(reader).getAsJsonObject();
            }
        }
        return start(port, data);
    }

    /** Starts with the given data (kept and changed in place). */
    public static StubServer start(int port, JsonObject data) throws IOException {
        HttpServer http = null;
        if (port == 0) {
            // The app keeps the first server URL it built its clients with: a server in the same
            // process takes that port when it is free.
            try {
                http = HttpServer.create(new InetSocketAddress("127.0.0.1", lastPort), 0);
            } catch (BindException e) {
                http = null;
            }
        }
        if (http == null) {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        }
        lastPort = http.getAddress().getPort();
        StubServer server = new StubServer(http, data);
        for (String part : PARTS) {
            try {
                Class.forName("stubserver." + part + "Endpoints").getMethod("register", StubServer.class).invoke(null, server);
            } catch (ClassNotFoundException e) {
                // that part has no endpoints
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("endpoints of " + part, e);
            }
        }
        http.createContext("/", server::serve);
        http.start();
        return server;
    }

    public void stop() {
        server.stop(0);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    /** The base URL, ending in "/", as the app's server setting takes it. */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** All the data, as loaded and as the app changed it. */
    public JsonObject data() {
        return data;
    }

    /** The array under key in the data, made empty if missing. */
    public JsonArray list(String key) {
        if (!data.has(key) || !data.get(key).isJsonArray()) {
            data.add(key, new JsonArray());
        }
        return data.getAsJsonArray(key);
    }

    /** The object under key in the data, made empty if missing. */
    public JsonObject object(String key) {
        if (!data.has(key) || !data.get(key).isJsonObject()) {
            data.add(key, new JsonObject());
        }
        return data.getAsJsonObject(key);
    }

    /** The first element of the array under key whose field equals value, or null. */
    public JsonObject find(String key, String field, Object value) {
        for (JsonElement e : list(key)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && o.get(field).getAsString().equals(String.valueOf(value))) {
                return o;
            }
        }
        return null;
    }

    /**
     * Answers path (any method; the path without its query, leading "/" optional). A segment
     * "{name}" matches any one segment, which the handler reads as param(name).
     */
    public void route(String path, Handler handler) {
        routes.put(path.startsWith("/") ? path : "/" + path, handler);
    }

    /** The app's answer envelope: {"message": {"type": "response", "code": 200, "result": ...}}. */
    public static JsonObject ok(Object result) {
        JsonObject message = new JsonObject();
        message.addProperty("type", "response");
        message.addProperty("code", 200);
        message.add("result", GSON.toJsonTree(result));
        JsonObject body = new JsonObject();
        body.add("message", message);
        return body;
    }

    /** An error envelope with the server's code and message. */
    public static JsonObject error(int code, String text) {
        JsonObject message = new JsonObject();
        message.addProperty("type", "response");
        message.addProperty("code", code);
        message.addProperty("message", text);
        JsonObject body = new JsonObject();
        body.add("message", message);
        return body;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getRawPath();
            Reply reply;
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            Handler handler = routes.get(path);
            for (Entry<String, Handler> route : routes.entrySet()) {
                if (handler == null && route.getKey().contains("{") && matches(route.getKey(), path, query)) {
                    handler = route.getValue();
                }
            }
            if (handler != null) {
                Request request = new Request(exchange.getRequestMethod(), path, query,
                        readBody(exchange.getRequestBody()), headers(exchange));
                reply = toReply(handler.handle(request));
            } else if (isImage(path)) {
                reply = new Reply(200, "image/png", placeholderPng());
            } else {
                reply = new Reply(404, "application/json", GSON.toJson(error(404, "no endpoint " + path)).getBytes(StandardCharsets.UTF_8));
            }
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
            exchange.sendResponseHeaders(reply.status, reply.bytes.length == 0 ? -1 : reply.bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply.bytes);
            }
        } catch (Exception e) {
            byte[] bytes = GSON.toJson(error(500, String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(500, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        } finally {
            exchange.close();
        }
    }

    private static Reply toReply(Object answer) {
        if (answer instanceof Reply) {
            return (Reply) answer;
        }
        if (answer instanceof byte[]) {
            return new Reply(200, "application/octet-stream", (byte[]) answer);
        }
        if (answer instanceof String) {
            return new Reply(200, "text/plain; charset=utf-8", ((String) answer).getBytes(StandardCharsets.UTF_8));
        }
        return new Reply(200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
    }

    /** Whether path fits the route's segments ("{name}" any one); puts each such segment into query. */
    private static boolean matches(String route, String path, Map<String, String> query) {
        String[] want = route.split("/");
        String[] have = path.split("/");
        if (want.length != have.length) {
            return false;
        }
        Map<String, String> values = new LinkedHashMap<>();
        for (int i = 0; i < want.length; i++) {
            if (want[i].startsWith("{") && want[i].endsWith("}")) {
                values.put(want[i].substring(1, want[i].length() - 1), have[i]);
            } else if (!want[i].equals(have[i])) {
                return false;
            }
        }
        query.putAll(values);
        return true;
    }

    static boolean isImage(String path) {
        String p = path.toLowerCase();
        return p.endsWith(".png") || p.endsWith(".jpg") || p.endsWith(".jpeg") || p.endsWith(".gif")
                || p.endsWith(".webp") || p.startsWith("/image/") || p.startsWith("/images/");
    }

    /** One plain grey 64x64 PNG for every image. */
    synchronized byte[] placeholderPng() throws IOException {
        if (placeholder == null) {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = image.createGraphics();
            g.setColor(new Color(0x607D8B));
            g.fillRect(0, 0, 64, 64);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            placeholder = out.toByteArray();
        }
        return placeholder;
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                map.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            } catch (IllegalArgumentException | IOException e) {
                map.put(key, value);
            }
        }
        return map;
    }

    private static Map<String, String> headers(HttpExchange exchange) {
        Map<String, String> map = new LinkedHashMap<>();
        for (Entry<String, java.util.List<String>> e : exchange.getRequestHeaders().entrySet()) {
            map.put(e.getKey().toLowerCase(), e.getValue().isEmpty() ? "" : e.getValue().get(0));
        }
        return map;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }
}
