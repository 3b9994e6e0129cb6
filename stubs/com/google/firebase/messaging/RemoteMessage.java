// Stand-in for Firebase Messaging's RemoteMessage: a push message read from the extras it arrived in.
// The data map is the app's ArrayMap (unnamed.MessageData), as the code that reads it expects.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.Map;

import unnamed.MessageData;

public final class RemoteMessage {
    private final Bundle bundle;
    private Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public String getFrom() {
        return bundle.getString("from");
    }

    /** The sender's own key/value pairs: every string extra but the reserved ones. */
    public Map<String, String> getData() {
        if (data == null) {
            MessageData<String, String> map = new MessageData<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof String && !key.startsWith("google.") && !key.startsWith("gcm.")
                        && !key.equals("from") && !key.equals("message_type") && !key.equals("collapse_key")) {
                    map.put(key, (String) value);
                }
            }
            data = map;
        }
        return data;
    }
}
