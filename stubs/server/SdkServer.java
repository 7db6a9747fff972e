/*
 * Stand-in for the mitanor SDK's server (a game's server, not rebuilt here). It runs on this
 * machine and answers the endpoints the SDK calls from what it is sent: the game's config,
 * device activation (register, refresh), the pay channels, orders and their status. Orders stay
 * unpaid unless a test's own markPaid call pays them. Every answer is {"code", "msg", "data"}:
 * code 0 is success.
 */
package server;

import com.google.gson.Gson;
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
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class SdkServer {
    /** The pay channels it offers: icon and code (native app pay or web pay). */
    private static final List<Map<String, String>> PAY_CHANNELS = List.of(
            Map.of("icon", "", "code", "native"), Map.of("icon", "", "code", "web"),
            Map.of("icon", "qq", "code", "native"), Map.of("icon", "union", "code", "native"));

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final AtomicInteger ids = new AtomicInteger();
    private final Map<String, Map<String, String>> devices = new ConcurrentHashMap<>();
    private final Map<String, Boolean> orders = new ConcurrentHashMap<>();

    /** Starts on localhost; port 0 takes a free one. */
    public SdkServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() {
        return "http://localhost:" + http.getAddress().getPort() + "/";
    }

    public void markPaid(String order) {
        orders.replace(order, true);
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        String path = exchange.getRequestURI().getPath();
        String body;
        if (path.equals("/pay/h5")) {
            body = "<script>location.href='weixin://wap/pay?order=" + params.get("order") + "'</script>";
        } else {
            body = gson.toJson(answer(path, params));
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Map<String, Object> answer(String path, Map<String, String> params) {
        String gameId = params.get("game_id");
        switch (path) {
            case "/config.api":
                if (isEmpty(gameId)) {
                    return fail("game_id required");
                }
                return ok(Map.of("game", Map.of("id", gameId, "name", "game " + gameId)));
            case "/auth/reg_active.api":
                if (isEmpty(gameId)) {
                    return fail("game_id required");
                }
                String id = "A" + ids.incrementAndGet();
                devices.put(id, params);
                return ok(id);
            case "/auth/ref_active.api":
                if (!devices.containsKey(String.valueOf(params.get("id")))) {
                    return fail("unknown active id");
                }
                devices.put(params.get("id"), params);
                return ok(null);
            case "/pay/list.api":
                return ok(Map.of("pay", PAY_CHANNELS));
            case "/pay/ali_app.api":
            case "/pay/ali_qrcode.api":
            case "/pay/wx_h5.api":
                if (isEmpty(params.get("target_order")) || isEmpty(params.get("money"))) {
                    return fail("target_order and money required");
                }
                String order = "O" + ids.incrementAndGet();
                orders.put(order, false);
                String url = path.equals("/pay/ali_app.api")
                        ? "order=" + order + "&money=" + params.get("money")
                        : path.equals("/pay/wx_h5.api")
                        ? url() + "pay/h5?order=" + order
                        : "alipays://platformapi/startapp?order=" + order;
                return ok(Map.of("order", order, "url", url));
            case "/pay/order_status.api":
                Boolean paid = orders.get(String.valueOf(params.get("order")));
                if (paid == null) {
                    return fail("unknown order");
                }
                return paid ? ok(null) : fail("unpaid");
            default:
                return fail("unknown api " + path);
        }
    }

    private static void parse(String encoded, Map<String, String> into) {
        if (isEmpty(encoded)) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }

    private static Map<String, Object> ok(Object data) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("code", 0);
        answer.put("msg", "ok");
        answer.put("data", data);
        return answer;
    }

    private static Map<String, Object> fail(String msg) {
        Map<String, Object> answer = new HashMap<>();
        answer.put("code", 1);
        answer.put("msg", msg);
        return answer;
    }
}
