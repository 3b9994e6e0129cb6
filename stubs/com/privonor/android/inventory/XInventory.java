// Stand-in for the Privonor Inventory SDK's com.privonor.android.inventory.XInventory: the user's
// inventory page by page and consuming an item, sent over HTTP with the user's token to the
// inventory host, or to the stand-in on this machine when the system property privonor.server
// names it.
package com.privonor.android.inventory;

import com.privonor.android.inventory.callback.ConsumeItemCallback;
import com.privonor.android.inventory.callback.GetInventoryCallback;
import com.privonor.android.inventory.entity.response.InventoryResponse;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class XInventory {
    public static final String DEFAULT_HOST = "https://store.privonor.com";

    private static volatile int projectId;
    private static volatile String token;
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "XInventory");
        thread.setDaemon(true);
        return thread;
    });

    private XInventory() {}

    public static void init(int project, String authToken) {
        projectId = project;
        token = authToken;
    }

    public static void getInventory(GetInventoryCallback callback, int limit, int offset) {
        EXECUTOR.execute(() -> {
            try {
                JSONObject json = new JSONObject(send("GET", "/api/v2/project/" + projectId
                        + "/user/inventory/items?limit=" + limit + "&offset=" + offset, null));
                callback.onSuccess(InventoryResponse.fromJson(json));
            } catch (Exception e) {
                callback.onError(e, e.getMessage());
            }
        });
    }

    public static void consumeItem(String sku, long quantity, String instanceId, ConsumeItemCallback callback) {
        EXECUTOR.execute(() -> {
            try {
                JSONObject body = new JSONObject().put("sku", sku).put("quantity", quantity);
                if (instanceId != null) {
                    body.put("instance_id", instanceId);
                }
                send("POST", "/api/v2/project/" + projectId + "/user/inventory/item/consume", body.toString());
                callback.onSuccess();
            } catch (Exception e) {
                callback.onError(e, e.getMessage());
            }
        });
    }

    private static String send(String method, String path, String body) throws Exception {
        String server = System.getProperty("privonor.server");
        HttpURLConnection connection = (HttpURLConnection) new URL((server != null ? server : DEFAULT_HOST) + path).openConnection();
        connection.setRequestMethod(method);
        connection.setConnectTimeout(10_000);
        connection.setReadTimeout(10_000);
        if (token != null) {
            connection.setRequestProperty("Authorization", "Bearer " + token);
        }
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = connection.getResponseCode();
        String text = read(code < 400 ? connection.getInputStream() : connection.getErrorStream());
        if (code >= 400) {
            throw new java.io.IOException("HTTP " + code + ": " + text);
        }
        return text.isEmpty() ? "{}" : text;
    }

    private static String read(InputStream in) throws java.io.IOException {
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
