// Stand-in for the Privonor Inventory SDK's com.privonor.android.inventory.XInventory: the user's
// inventory page by page and consuming an item, sent with the user's token through the store
// stand-in's XStore.request (the store host, or the stand-in on this machine when the system
// property privonor.server names it).
package com.privonor.android.inventory;

import com.privonor.android.inventory.callback.ConsumeItemCallback;
import com.privonor.android.inventory.callback.GetInventoryCallback;
import com.privonor.android.inventory.entity.response.InventoryResponse;
import com.privonor.android.store.XStore;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

public final class XInventory {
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
        String text = XStore.request(method, path, body, token);
        return text.isEmpty() ? "{}" : text;
    }
}
