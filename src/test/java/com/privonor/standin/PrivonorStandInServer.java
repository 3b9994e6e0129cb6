package com.privonor.standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

/**
 * The payment and sign-in servers' stand-in on this machine (localhost, a free port). The client
 * reaches it through the system property privonor.server (see okhttp3.OkHttpClient); the host a
 * request was meant for comes in X-Forwarded-Host, and requests are told apart by path.
 *
 * <p>It answers from what the test or example hands it: the tokens it issues carry the device id
 * or code they were asked with, events and orders are those put in, and every payment is unpaid.
 * An error put in with {@link #failNext} answers the next request on that path with
 * {"error":{"code","description"}}.
 */
public final class PrivonorStandInServer implements AutoCloseable {

    /** One request as the stand-in saw it. */
    public static final class Request {
        public final String method;
        public final String host;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers;
        public final String body;

        Request(String method, String host, String path, Map<String, String> query, Map<String, String> headers, String body) {
            this.method = method;
            this.host = host;
            this.path = path;
            this.query = query;
            this.headers = headers;
            this.body = body;
        }

        /** The body as form fields. */
        public Map<String, String> form() {
            return parsePairs(body);
        }

        public JSONObject json() {
            try {
                return new JSONObject(body.isEmpty() ? "{}" : body);
            } catch (JSONException e) {
                throw new IllegalArgumentException("Body is not JSON: " + body, e);
            }
        }

        @Override
        public String toString() {
            return method + " " + host + path + (query.isEmpty() ? "" : " " + query);
        }
    }

    /** An answer: status and JSON body. */
    public static final class Response {
        public final int status;
        public final Object json;

        public Response(int status, Object json) {
            this.status = status;
            this.json = json;
        }

        public static Response ok(Object json) {
            return new Response(200, json);
        }

        public static Response error(int status, String code, String description) {
            return new Response(status, new Obj().put("error",
                    new Obj().put("code", code).put("description", description)));
        }
    }

    /** A JSON object whose puts throw no checked exception. */
    public static final class Obj extends JSONObject {
        @Override
        public Obj put(String name, Object value) {
            try {
                super.put(name, value);
            } catch (JSONException e) {
                throw new IllegalArgumentException(e);
            }
            return this;
        }

        @Override
        public Obj put(String name, int value) {
            return put(name, (Object) value);
        }

        @Override
        public Obj put(String name, long value) {
            return put(name, (Object) value);
        }

        @Override
        public Obj put(String name, boolean value) {
            return put(name, (Object) value);
        }
    }

    private final HttpServer server;
    private final Map<String, Function<Request, Response>> handlers = new LinkedHashMap<>();
    private final Map<String, Response> nextFailures = new ConcurrentHashMap<>();
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger issued = new AtomicInteger();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    private final List<JSONObject> events = Collections.synchronizedList(new ArrayList<>());
    private final Map<Integer, List<String>> orderSkus = new ConcurrentHashMap<>();
    private volatile int tokenLifetimeSecs = 3600;
    private final List<JSONObject> virtualItems = Collections.synchronizedList(new ArrayList<>());
    private final List<JSONObject> inventory = Collections.synchronizedList(new ArrayList<>());
    private final AtomicInteger nextOrderId = new AtomicInteger(700);

    public PrivonorStandInServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::serve);
        handleDefaults();
        server.start();
    }

    /** The base URL to set as the system property privonor.server. */
    public String baseUrl() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void setTokenLifetimeSecs(int secs) {
        this.tokenLifetimeSecs = secs;
    }

    /** An event the events endpoint lists for the signed-in user. */
    public void addEvent(JSONObject event) {
        events.add(event);
    }

    /** A virtual item of the store's catalogue (store API JSON: sku, name, type, price, ...). */
    public void addVirtualItem(JSONObject item) {
        virtualItems.add(item);
    }

    /** An item the user owns, listed by the inventory endpoint (sku, type, quantity, ...). */
    public void addInventoryItem(JSONObject item) {
        inventory.add(item);
    }

    /** The SKUs the order details endpoint gives for an order. */
    public void putOrder(int orderId, List<String> skus) {
        orderSkus.put(orderId, skus);
    }

    /** The next request on this path answers this error. */
    public void failNext(String path, int status, String code, String description) {
        nextFailures.put(path, Response.error(status, code, description));
    }

    /** Adds (or replaces) the handler of requests whose path starts with the prefix. */
    public synchronized void handle(String pathPrefix, Function<Request, Response> handler) {
        handlers.put(pathPrefix, handler);
    }

    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private void handleDefaults() {
        // JWT for a device (Server.requestJWTAsync).
        handle("/api/login/device/android", req -> Response.ok(new Obj()
                .put("token", jwt(req.json().optString("device_id"), req.query.get("projectId")))));
        // OAuth 2.0 sign-in by device id (XLogin).
        handle("/api/oauth2/login/device/android", req -> Response.ok(
                issueToken("device:" + req.json().optString("device_id"), req.query.get("client_id"))));
        // Social access token to an OAuth 2.0 code.
        handle("/api/oauth2/social/", req -> Response.ok(new Obj().put("login_url",
                "https://login.vendor.example/api/blank?code=social-" + lastSegment(req.path.replace("/login_with_token", ""))
                        + "-" + issued.incrementAndGet())));
        // Code or refresh token to a token.
        handle("/api/oauth2/token", req -> {
            Map<String, String> form = req.form();
            String grant = form.getOrDefault("grant_type", "");
            if (grant.equals("refresh_token")) {
                String subject = refreshTokens.remove(form.getOrDefault("refresh_token", ""));
                return subject == null
                        ? Response.error(400, "003-038", "Invalid refresh token")
                        : Response.ok(issueToken(subject, form.get("client_id")));
            }
            if (grant.equals("authorization_code")) {
                return Response.ok(issueToken("code:" + form.get("code"), form.get("client_id")));
            }
            return Response.error(400, "003-061", "Unsupported grant type '" + grant + "'");
        });
        // Social access token to a JWT.
        handle("/api/social/", req -> Response.ok(new Obj()
                .put("token", jwt("social:" + req.json().optString("access_token"), req.query.get("projectId")))));
        // Events of the user and their marking.
        handle("/events", req -> {
            if (req.path.endsWith("/processed")) {
                String id = req.path.split("/")[2];
                synchronized (events) {
                    events.removeIf(e -> String.valueOf(e.optInt("id")).equals(id));
                }
                return Response.ok(new Obj());
            }
            synchronized (events) {
                return Response.ok(new Obj().put("events", new JSONArray(events)));
            }
        });
        // Order details; and the store and inventory of a project: the catalogue page by page, an
        // order by SKU (recorded so its details and status can be asked for), the user's
        // inventory and consuming from it.
        handle("/api/v2/project/", req -> {
            if (req.path.contains("/items/virtual_items")) {
                return Response.ok(page(virtualItems, req).put("geo_locale", "en-US"));
            }
            if (req.path.contains("/payment/item/")) {
                int newOrderId = nextOrderId.incrementAndGet();
                orderSkus.put(newOrderId, Collections.singletonList(lastSegment(req.path)));
                return Response.ok(new Obj().put("order_id", newOrderId).put("token", "paytoken-" + newOrderId));
            }
            if (req.path.contains("/user/inventory/items")) {
                return Response.ok(page(inventory, req));
            }
            if (req.path.endsWith("/user/inventory/item/consume")) {
                String sku = req.json().optString("sku");
                synchronized (inventory) {
                    if (inventory.removeIf(item -> item.optString("sku").equals(sku))) {
                        return Response.ok(new Obj());
                    }
                }
                return Response.error(422, "0401-5001", "Item '" + sku + "' is not in the inventory");
            }
            int orderId = Integer.parseInt(lastSegment(req.path));
            List<String> skus = orderSkus.get(orderId);
            if (skus == null) {
                return Response.error(404, "0004-0001", "Order " + orderId + " not found");
            }
            JSONArray items = new JSONArray();
            skus.forEach(sku -> items.put(new Obj().put("sku", sku)));
            return Response.ok(new Obj().put("order_id", orderId).put("status", "created")
                    .put("content", new Obj().put("items", items)));
        });
        // Payment status: every invoice of the token is unpaid (status 1, created).
        handle("/paystation2/api/payments/status", req -> Response.ok(new Obj().put("invoices_data",
                new JSONArray().put(new Obj().put("invoice_id", Math.abs(req.query.getOrDefault("access_token", "").hashCode()) + 1L)
                        .put("status", 1)))));
        // The pay station page: the user leaves without paying.
        handle("/paystation4/", req -> Response.ok(new Obj().put("status", "unpaid")));
    }

    /** One page (query offset, limit) of the list, with has_more. */
    private static Obj page(List<JSONObject> list, Request req) {
        int offset = Integer.parseInt(req.query.getOrDefault("offset", "0"));
        int limit = Integer.parseInt(req.query.getOrDefault("limit", "50"));
        JSONArray items = new JSONArray();
        synchronized (list) {
            for (int i = offset; i < Math.min(list.size(), offset + limit); i++) {
                items.put(list.get(i));
            }
            return new Obj().put("items", items).put("has_more", offset + limit < list.size());
        }
    }

    private JSONObject issueToken(String subject, String clientId) {
        String refresh = "refresh-" + issued.incrementAndGet();
        refreshTokens.put(refresh, subject);
        return new Obj()
                .put("access_token", jwt(subject, clientId))
                .put("refresh_token", refresh)
                .put("expires_in", tokenLifetimeSecs)
                .put("token_type", "bearer");
    }

    /** An unsigned JWT naming the subject and project, numbered so each one differs. */
    private String jwt(String subject, String project) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String header = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String payload = b64.encodeToString(new Obj()
                .put("sub", subject).put("project", String.valueOf(project)).put("n", issued.incrementAndGet())
                .put("exp", System.currentTimeMillis() / 1000 + tokenLifetimeSecs)
                .toString().getBytes(StandardCharsets.UTF_8));
        return header + "." + payload + ".";
    }

    private void serve(HttpExchange exchange) throws IOException {
        String body;
        try (InputStream in = exchange.getRequestBody()) {
            body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        Map<String, String> headers = new LinkedHashMap<>();
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), String.join(",", v)));
        String path = exchange.getRequestURI().getRawPath();
        Request request = new Request(exchange.getRequestMethod(), headers.getOrDefault("x-forwarded-host", "localhost"),
                path, parsePairs(exchange.getRequestURI().getRawQuery()), headers, body);
        requests.add(request);
        Response response = nextFailures.remove(path);
        if (response == null) {
            Function<Request, Response> handler = null;
            int matched = -1;
            synchronized (this) {
                // The longest matching prefix wins.
                for (Map.Entry<String, Function<Request, Response>> entry : handlers.entrySet()) {
                    if (path.startsWith(entry.getKey()) && entry.getKey().length() > matched) {
                        handler = entry.getValue();
                        matched = entry.getKey().length();
                    }
                }
            }
            try {
                response = handler == null ? Response.error(404, "404", "No such endpoint: " + path) : handler.apply(request);
            } catch (RuntimeException e) {
                response = Response.error(500, "500", String.valueOf(e));
            }
        }
        byte[] bytes = String.valueOf(response.json).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(response.status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String lastSegment(String path) {
        String[] parts = path.split("/");
        return parts[parts.length - 1];
    }

    static Map<String, String> parsePairs(String text) {
        Map<String, String> pairs = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return pairs;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            pairs.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return pairs;
    }

    @Override
    public void close() {
        server.stop(0);
    }
}
