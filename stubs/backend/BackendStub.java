// Stand-in for the app's backend (config, share config and catalogue API), served on this machine with the JDK's HttpServer.
package backend;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

public class BackendStub {
    private static final int PAGE_SIZE = 20;
    private final File configJson, shareConfigJson, catalogueJson;
    private HttpServer server;
    private String base;

    public BackendStub(File configJson, File shareConfigJson, File catalogueJson) {
        this.configJson = configJson;
        this.shareConfigJson = shareConfigJson;
        this.catalogueJson = catalogueJson;
    }

    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        int bound = server.getAddress().getPort();
        base = "http://127.0.0.1:" + bound;
        return bound;
    }

    public void stop() {
        if (server != null) { server.stop(0); server = null; }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (!"GET".equals(ex.getRequestMethod())) { send(ex, 404, "{}"); return; }
            if (path.equals("/config")) { send(ex, 200, read(configJson).replace("{base}", base)); return; }
            if (path.equals("/share_config")) { send(ex, 200, read(shareConfigJson).replace("{base}", base)); return; }
            String[] parts = path.split("/");
            if (parts.length == 3) {
                JsonObject catalogue = JsonParser.parseString(read(catalogueJson)).getAsJsonObject();
                JsonElement section = catalogue.get(parts[1]);
                JsonElement items = section != null && section.isJsonObject() ? section.getAsJsonObject().get(parts[2]) : null;
                if (items != null && items.isJsonArray()) { send(ex, 200, search(items.getAsJsonArray(), ex.getRequestURI().getRawQuery()).toString()); return; }
            }
            send(ex, 404, "{}");
        } catch (RuntimeException e) {
            send(ex, 500, "{}");
        } finally {
            ex.close();
        }
    }

    private static JsonArray search(JsonArray items, String rawQuery) {
        String q = "";
        int page = 1;
        if (rawQuery != null) for (String kv : rawQuery.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq);
            String v = eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8);
            if (k.equals("query")) q = v.toLowerCase(Locale.ROOT);
            else if (k.equals("page")) try { page = Math.max(1, Integer.parseInt(v)); } catch (NumberFormatException ignored) { }
        }
        JsonArray out = new JsonArray();
        int skip = (page - 1) * PAGE_SIZE;
        for (JsonElement e : items) {
            JsonElement t = e.isJsonObject() ? e.getAsJsonObject().get("title") : null;
            String title = t != null && t.isJsonPrimitive() ? t.getAsString() : "";
            if (!title.toLowerCase(Locale.ROOT).contains(q)) continue;
            if (skip-- > 0) continue;
            if (out.size() == PAGE_SIZE) break;
            out.add(e);
        }
        return out;
    }

    private static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(bytes); }
    }

    public static void main(String[] args) throws IOException {
        BackendStub stub = new BackendStub(new File(args[0]), new File(args[1]), new File(args[2]));
        int port = stub.start(args.length > 3 ? Integer.parseInt(args[3]) : 0);
        System.out.println("Backend stub listening on http://127.0.0.1:" + port);
    }
}
