// Stand-in of the airline backend: sends each request to the areas whose path prefix it starts with (the longest
// prefix; several areas may share one and are asked in turn until one answers); a path no area answers gets a JSON error body with a failed statusCode and HTTP 404, so a missing endpoint is seen.
package backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

final class Router implements HttpHandler {

    private final Map<String, List<Area>> areas = new ConcurrentHashMap<>();
    private final Data data;
    private final State state;
    /** "METHOD path" of every request no endpoint answered, in order. */
    final List<String> unanswered = new CopyOnWriteArrayList<>();

    Router(Data data, State state) {
        this.data = data;
        this.state = state;
    }

    State state() {
        return state;
    }

    /** Adds an area under a path prefix ending in "/", e.g. /v2/services/common/, after those it already has. */
    Router add(String prefix, Area area) {
        areas.computeIfAbsent(prefix, p -> new CopyOnWriteArrayList<>()).add(area);
        return this;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath();
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // a GET's fields are in its query (a page asked for by a browser)
            String query = exchange.getRequestURI().getRawQuery();

            String prefix = null;
            for (String p : areas.keySet()) {
                if (path.startsWith(p) && (prefix == null || p.length() > prefix.length())) {
                    prefix = p;
                }
            }
            Reply reply = null;
            Call call = null;
            try {
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                call = new Call(method, path, prefix == null ? path : path.substring(prefix.length()),
                        exchange.getRequestHeaders(), "GET".equals(method) && query != null ? Json.form(query)
                        : type != null && type.startsWith("application/x-www-form-urlencoded")
                        ? Json.form(body) : type != null && type.startsWith("multipart/form-data")
                        ? Json.multipart(body, type) : Json.parseObject(body), data, state);
                for (Area area : prefix == null ? List.<Area>of() : areas.get(prefix)) {
                    reply = area.handle(call);
                    if (reply != null) {
                        break;
                    }
                }
                if (reply == null) {
                    unanswered.add(method + " " + path);
                    System.err.println("backend: no endpoint " + method + " " + path);
                    reply = call.fail(404, Call.FAILED, "No endpoint " + method + " " + path);
                }
            } catch (Exception e) {
                System.err.println("backend: " + method + " " + path + " failed: " + e);
                JsonObject o = Json.obj("statusCode", Call.FAILED, "statusDesc", String.valueOf(e.getMessage()),
                        "conversationId", call == null ? null : call.session.conversationId);
                reply = new Reply(500, o);
            }
            if (reply.status() == 204) {
                exchange.sendResponseHeaders(204, -1);
                return;
            }
            byte[] bytes = (reply.page() != null ? reply.page() : Json.GSON.toJson(reply.body())).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", reply.page() != null ? "text/html;charset=UTF-8"
                    : "application/json;charset=UTF-8");
            if (reply.status() / 100 == 3) {
                // a page that sends the browser on (a bank's 3-D Secure page back to the app's address)
                exchange.getResponseHeaders().set("Location", Json.str(reply.body(), "location"));
            }
            exchange.sendResponseHeaders(reply.status(), bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
