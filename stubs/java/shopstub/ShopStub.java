package shopstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

/**
 * STAND-IN for the shop's PHP backend, which cannot be had here: a small HTTP server on 127.0.0.1
 * that answers the app's str_*.php calls under any path prefix (the default /app/ and each
 * branch's url alike) from the data file stubs/shop-data.json, kept in memory and changed by the
 * calls that store something. Files (images, uploads) are served by their last path segment from
 * stubs/img/ or from what was uploaded. Not the real backend.
 */
public class ShopStub {

    /** One request: its form, query or multipart fields, and the uploaded files. */
    public static class Request {
        public final Map<String, String> fields = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();

        public String get(String key) {
            return fields.getOrDefault(key, "");
        }

        public int getInt(String key) {
            try {
                return (int) Double.parseDouble(get(key));
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    public final JsonObject data;
    public final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, Function<Request, Object>> endpoints = new HashMap<>();
    private final Gson gson = new Gson();
    private HttpServer server;

    public ShopStub() throws IOException {
        data = JsonParser.parseString(Files.readString(Paths.get("stubs/shop-data.json"))).getAsJsonObject();
    }

    /** Starts on a free port of 127.0.0.1. */
    public static ShopStub start() throws IOException {
        ShopStub stub = new ShopStub();
        stub.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        stub.server.createContext("/", stub::handle);
        stub.server.start();
        // each part of the app's backend registers its scripts here
        MainEndpoints.register(stub);
        SignUpEndpoints.register(stub);
        BrowseEndpoints.register(stub);
        StoreEndpoints.register(stub);
        return stub;
    }

    public void stop() {
        server.stop(0);
    }

    /** The server's root; the app's default prefix is root() + "app/". */
    public String root() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void on(String script, Function<Request, Object> endpoint) {
        endpoints.put(script, endpoint);
    }

    public JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    /** The first object of the named list whose key has the given value (compared as text). */
    public JsonObject find(String name, String key, String value) {
        for (JsonElement e : list(name)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value))
                return e.getAsJsonObject();
        }
        return null;
    }

    public static JsonObject success(String code) {
        JsonObject o = new JsonObject();
        o.addProperty("success", code);
        return o;
    }

    /** An answer with its success code and the list under key. */
    public static JsonObject answer(String code, String key, Iterable<? extends JsonElement> list) {
        JsonObject o = success(code);
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        o.add(key, array);
        return o;
    }

    /** A product customers may buy: enabled, visible, and in stock when the call asks (mojudi 1). */
    public static boolean forSale(JsonObject product, Request req) {
        return !product.get("disable").getAsBoolean() && product.get("visible").getAsBoolean()
                && (req.getInt("mojudi") == 0 || product.get("stack").getAsDouble() > 0);
    }

    /** The id after the largest one of the named list. */
    public int nextId(String name) {
        int id = 0;
        for (JsonElement e : list(name))
            id = Math.max(id, e.getAsJsonObject().get("id").getAsInt());
        return id + 1;
    }

    public static JsonObject message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] out;
        String type = "application/json; charset=utf-8";
        Function<Request, Object> endpoint = endpoints.get(name);
        if (endpoint != null) {
            Request req = new Request();
            parseForm(ex.getRequestURI().getRawQuery(), req);
            String contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            if (contentType.startsWith("multipart/"))
                parseMultipart(body, contentType.substring(contentType.indexOf("boundary=") + 9), req);
            else
                parseForm(new String(body, StandardCharsets.UTF_8), req);
            Object answer;
            synchronized (this) {
                try {
                    answer = endpoint.apply(req);
                } catch (RuntimeException e) {
                    // a script that fails answers as a failing PHP script would: status 500
                    ex.sendResponseHeaders(500, -1);
                    ex.close();
                    return;
                }
            }
            out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        } else {
            Path file = Paths.get("stubs/img", name);
            out = uploads.containsKey(name) ? uploads.get(name) : Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
            type = "image/png";
        }
        if (out == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static void parseForm(String form, Request req) {
        if (form == null || form.isEmpty())
            return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0)
                req.fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void parseMultipart(byte[] body, String boundary, Request req) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            int nameAt = part.indexOf("name=\"");
            if (split < 0 || nameAt < 0 || nameAt > split)
                continue;
            String head = part.substring(0, split);
            String name = head.substring(nameAt + 6, head.indexOf('"', nameAt + 6));
            String content = part.substring(split + 4, part.length() - 2);
            int fileAt = head.indexOf("filename=\"");
            if (fileAt >= 0)
                req.files.put(head.substring(fileAt + 10, head.indexOf('"', fileAt + 10)), content.getBytes(StandardCharsets.ISO_8859_1));
            else
                req.fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }
}
