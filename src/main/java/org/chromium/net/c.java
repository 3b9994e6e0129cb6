/*
 * Returns the JSONObject stored under a key, creating and attaching an empty one when none is
 * there.
 */
package org.chromium.net;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class c {

    public static JSONObject a(String key, JSONObject obj) {
        JSONObject result = obj.optJSONObject(key);

        // Also taken when the key holds a non-object value, which put then replaces.
        if (result == null) {
            result = new JSONObject();

            try {
                obj.put(key, result);
            } catch (JSONException e) {
                throw new IllegalArgumentException("Failed adding a default object for key [" + key + "]", e);
            }
        }

        return result;
    }
}
