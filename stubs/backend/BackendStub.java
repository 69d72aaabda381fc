// Stand-in for the app's backend (config, share config and catalogue API), served on this machine with the JDK's HttpServer.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;

public class BackendStub {

    private static final int PAGE_SIZE = 20;

    private final File configJson;
    private final File shareConfigJson;
    private final File catalogueJson;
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
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 404, "{}");
                return;
            }
            if (path.equals("/config")) {
                send(exchange, 200, read(configJson).replace("{base}", base));
                return;
            }
            if (path.equals("/share_config")) {
                send(exchange, 200, read(shareConfigJson).replace("{base}", base));
                return;
            }
            String[] parts = path.split("/");
            if (parts.length == 3) {
                JsonObject catalogue = JsonParser.parseString(read(catalogueJson)).getAsJsonObject();
                JsonElement section = catalogue.get(parts[1]);
                JsonElement items = section != null && section.isJsonObject() ? section.getAsJsonObject().get(parts[2]) : null;
                if (items != null && items.isJsonArray()) {
                    send(exchange, 200, search(items.getAsJsonArray(), exchange.getRequestURI().getRawQuery()).toString());
                    return;
                }
            }
            send(exchange, 404, "{}");
        } catch (RuntimeException exception) {
            send(exchange, 500, "{}");
        } finally {
            exchange.close();
        }
    }

    private static JsonArray search(JsonArray items, String rawQuery) {
        String query = "";
        int page = 1;
        if (rawQuery != null) {
            for (String parameter : rawQuery.split("&")) {
                int equalsIndex = parameter.indexOf('=');
                String key = equalsIndex < 0 ? parameter : parameter.substring(0, equalsIndex);
                String value = equalsIndex < 0 ? "" : URLDecoder.decode(parameter.substring(equalsIndex + 1), StandardCharsets.UTF_8);
                if (key.equals("query")) {
                    query = value.toLowerCase(Locale.ROOT);
                } else if (key.equals("page")) {
                    try {
                        page = Math.max(1, Integer.parseInt(value));
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        }
        JsonArray results = new JsonArray();
        int skip = (page - 1) * PAGE_SIZE;
        for (JsonElement item : items) {
            JsonElement titleElement = item.isJsonObject() ? item.getAsJsonObject().get("title") : null;
            String title = titleElement != null && titleElement.isJsonPrimitive() ? titleElement.getAsString() : "";
            if (!title.toLowerCase(Locale.ROOT).contains(query)) {
                continue;
            }
            if (skip-- > 0) {
                continue;
            }
            if (results.size() == PAGE_SIZE) {
                break;
            }
            results.add(item);
        }
        return results;
    }

    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream output = exchange.getResponseBody()) {
            output.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        BackendStub stub = new BackendStub(new File(args[0]), new File(args[1]), new File(args[2]));
        int port = stub.start(args.length > 3 ? Integer.parseInt(args[3]) : 0);
        System.out.println("Backend stub listening on http://127.0.0.1:" + port);
    }
}
