package unnamed;

import com.helpshift.chat.HSWebchatToUiCallback;

import java.util.HashMap;

import org.json.JSONArray;

/**
 * Runs one of six actions on a WebchatBridge, chosen by mode. Modes 0 and 4, and any other value,
 * forward to a UI callback that the bridge holds as a reference. If that reference is empty, the
 * action is skipped. Mode 1 wipes the webchat cache, mode 2 records that the push token was
 * synced, and mode 3 resets the stored anonymous user data.
 */
public final class ChatTaskRunnable implements Runnable {
    public final int mode;
    public final WebchatBridge owner;

    public ChatTaskRunnable(WebchatBridge owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void run() {
        int i = this.mode;
        WebchatBridge bridge = this.owner;
        switch (i) {
            case 0:
                // The callback may be gone by the time this runs, so each callback branch checks
                // for null and returns silently.
                HSWebchatToUiCallback hSWebchatToUiCallback = (HSWebchatToUiCallback) bridge.callbackRef.get();
                if (hSWebchatToUiCallback != null) {
                    hSWebchatToUiCallback.n();
                    return;
                }
                return;
            case 1:
                // Clears all three layers of the cache: its storage, its preferences wrapper and
                // the in-memory map.
                WebchatCache cache = bridge.cache;
                StorageUtils.clear(cache.getStorage());
                ((Wrapper) cache.preferences).clear2();
                ((HashMap) cache.entries).clear();
                return;
            case 2:
                bridge.core.keyValueStore.put(Boolean.TRUE, "push_token_synced");
                return;
            case 3:
                // Removes the anonymous-user id map and resets the user data to an empty JSON
                // object and the list to an empty JSON array. It does not delete the keys.
                ExtendedPoint extendedPoint = (ExtendedPoint) bridge.core.anonUserStore.delegate;
                ((Wrapper) extendedPoint.storage).remove("anon_user_id_map");
                extendedPoint.putString("anon_user_data", "{}");
                extendedPoint.putArray(new JSONArray());
                return;
            case 4:
                HSWebchatToUiCallback hSWebchatToUiCallback2 = (HSWebchatToUiCallback) bridge.callbackRef.get();
                if (hSWebchatToUiCallback2 != null) {
                    hSWebchatToUiCallback2.i();
                    return;
                }
                return;
            default:
                HSWebchatToUiCallback hSWebchatToUiCallback3 = (HSWebchatToUiCallback) bridge.callbackRef.get();
                if (hSWebchatToUiCallback3 != null) {
                    hSWebchatToUiCallback3.a();
                    return;
                }
                return;
        }
    }
}
