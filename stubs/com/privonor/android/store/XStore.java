// Stand-in for the Privonor Store SDK's com.privonor.android.store.XStore: the store API calls the
// billing engine makes (virtual items page, order by SKU, order status), sent over HTTP with the
// project's bearer token to the store host, or to the stand-in on this machine when the system
// property privonor.server names it. Answers are parsed into the store's entity types.
package com.privonor.android.store;

import com.privonor.android.store.api.XStoreCallback;
import com.privonor.android.store.entity.request.payment.PaymentOptions;
import com.privonor.android.store.entity.response.items.VirtualItemsResponse;
import com.privonor.android.store.entity.response.order.OrderResponse;
import com.privonor.android.store.entity.response.payment.CreateOrderResponse;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

import org.json.JSONObject;

public final class XStore {
    public static final String DEFAULT_HOST = "https://store.privonor.com";

    private static volatile int projectId;
    private static volatile String token;
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "XStore");
        thread.setDaemon(true);
        return thread;
    });

    private XStore() {}

    public static void init(int project, String authToken) {
        projectId = project;
        token = authToken;
    }

    public static void getVirtualItems(XStoreCallback<VirtualItemsResponse> callback, String locale, int limit,
            int offset, String additionalFields, String country, Boolean showInactiveTimeLimitedItems,
            boolean personalizedOnly) {
        StringBuilder path = new StringBuilder("/api/v2/project/").append(projectId)
                .append("/items/virtual_items?limit=").append(limit).append("&offset=").append(offset);
        appendQuery(path, "locale", locale);
        appendQuery(path, "country", country);
        appendQuery(path, "additional_fields", additionalFields);
        send("GET", path.toString(), null, VirtualItemsResponse::fromJson, callback);
    }

    public static void createOrderByItemSku(XStoreCallback<CreateOrderResponse> callback, String sku,
            PaymentOptions options, long quantity, String externalTransactionToken) {
        JSONObject body = options != null ? options.toJson() : new JSONObject();
        try {
            body.put("quantity", quantity);
        } catch (Exception ignored) {
        }
        send("POST", "/api/v2/project/" + projectId + "/payment/item/" + encode(sku), body.toString(),
                CreateOrderResponse::fromJson, callback);
    }

    public static void getOrder(XStoreCallback<OrderResponse> callback, String orderId) {
        send("GET", "/api/v2/project/" + projectId + "/order/" + encode(orderId), null, OrderResponse::fromJson,
                callback);
    }

    private static void appendQuery(StringBuilder path, String name, String value) {
        if (value != null) {
            path.append('&').append(name).append('=').append(encode(value));
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (Exception e) {
            return value;
        }
    }

    private static <T> void send(String method, String path, String body, Function<JSONObject, T> parse,
            XStoreCallback<T> callback) {
        EXECUTOR.execute(() -> {
            try {
                callback.onSuccess(parse.apply(new JSONObject(request(method, path, body, token))));
            } catch (HttpError e) {
                callback.onError(null, e.getMessage());
            } catch (Exception e) {
                callback.onError(e, e.toString());
            }
        });
    }

    /** An HTTP error answer: "HTTP code: body". */
    public static final class HttpError extends IOException {
        HttpError(int code, String text) {
            super("HTTP " + code + ": " + text);
        }
    }

    /**
     * Sends one request to the store host (the stand-in when privonor.server is set), with the
     * bearer token if one is given, and returns the answer's text; an HTTP error answer throws
     * HttpError. The inventory stand-in, on the same host, sends through here too.
     */
    public static String request(String method, String path, String body, String bearerToken) throws IOException {
        String server = System.getProperty("privonor.server");
        URL url = new URL((server != null ? server : DEFAULT_HOST) + path);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod(method);
        connection.setConnectTimeout(10_000);
        connection.setReadTimeout(10_000);
        if (bearerToken != null) {
            connection.setRequestProperty("Authorization", "Bearer " + bearerToken);
        }
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = connection.getResponseCode();
        InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
        String text = read(in);
        if (code >= 400) {
            throw new HttpError(code, text);
        }
        return text;
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return "";
        }
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
