/*
 * Answers by path suffix. order stores the form under a new id, check gives status 1 only for ids
 * in paid, and cdkey removes the code so that it answers once. log records the form, packs returns
 * the packs text as set, and other paths get an empty JSON object.
 */
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Stand-in for the game's servers (payment and game center) on 127.0.0.1. The code's fixed hosts
 * reach it through http.proxyHost/http.proxyPort, which start() sets.
 */
public class GameServer {

    /** Each order's form, by order id. */
    public final Map<String, Map<String, String>> orders = new ConcurrentHashMap<>();
    /** Order ids a test has marked paid. */
    public final Set<String> paid = ConcurrentHashMap.newKeySet();
    /** Redeem codes not yet used, with their prizes such as "p_12_3". */
    public final Map<String, List<String>> codes = new ConcurrentHashMap<>();
    public volatile String packs = "";
    /** What /log received. */
    public final List<Map<String, String>> logs = new CopyOnWriteArrayList<>();

    private final AtomicInteger nextOrder = new AtomicInteger(1);
    private HttpServer server;

    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        String port = String.valueOf(server.getAddress().getPort());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        return "http://127.0.0.1:" + port;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        Map<String, String> body = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JSONObject answer = new JSONObject();
        try {
            if (path.endsWith("/order")) {
                String id = "order" + nextOrder.getAndIncrement();
                orders.put(id, body);
                answer.put("status", 1).put("data", new JSONObject().put("orderId", id));
            } else if (path.endsWith("/check")) {
                answer.put("status", paid.contains(query.get("orderId")) ? 1 : 0);
            } else if (path.endsWith("/cdkey")) {
                List<String> prizes = codes.remove(query.get("code"));
                answer.put("status", prizes == null ? 0 : 1);
                if (prizes != null) {
                    answer.put("data", new JSONArray(prizes));
                }
            } else if (path.endsWith("/log")) {
                logs.add(body);
                answer.put("status", 1);
            }
        } catch (Exception e) {
            throw new IOException(e);
        }
        byte[] out = (path.endsWith("/packs") ? packs : answer.toString()).getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> form(String text) {
        Map<String, String> map = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                String[] kv = pair.split("=", 2);
                map.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        return map;
    }
}
