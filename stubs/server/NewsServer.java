/*
 * Replacement for the news server the app reads from: serves GET /news?type=CATEGORY with the
 * items of that category from news.tsv (category, title, source, date, link; tab-separated) as
 * {"reason":"success","result":{"stat":"1","data":[{"title","author_name","date","url"}, ...]}},
 * and 404 with a reason for a category the file does not have.
 * Run from the project root: java stubs/server/NewsServer.java [port, default 8090] [data file]
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.StringJoiner;

public class NewsServer {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8090;
        String dataFile = args.length > 1 ? args[1] : "stubs/server/news.tsv";
        Map<String, StringJoiner> categories = new LinkedHashMap<>();
        for (String line : Files.readAllLines(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            String[] f = line.split("\t");
            if (line.startsWith("#") || f.length < 5) {
                continue;
            }
            categories.computeIfAbsent(f[0], k -> new StringJoiner(",", "[", "]"))
                    .add("{\"title\":" + quote(f[1]) + ",\"author_name\":" + quote(f[2])
                            + ",\"date\":" + quote(f[3]) + ",\"url\":" + quote(f[4]) + "}");
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/news", exchange -> {
            String type = query(exchange, "type");
            StringJoiner items = categories.get(type);
            if (items == null) {
                send(exchange, 404, "{\"reason\":\"unknown type: " + type + "\",\"result\":null}");
            } else {
                send(exchange, 200, "{\"reason\":\"success\",\"result\":{\"stat\":\"1\",\"data\":" + items + "}}");
            }
        });
        server.start();
        System.out.println("news server on http://127.0.0.1:" + port + "/news, categories " + categories.keySet());
    }

    private static String query(HttpExchange exchange, String name) {
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return URLDecoder.decode(pair.substring(name.length() + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    private static void send(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
