/*
 * Holds a title, subtitle and extras map, replacing null or empty text with "" and a null or empty
 * map with a new HashMap, so no field is ever null.
 */
package unnamed;

import android.text.TextUtils;

import java.util.HashMap;

public final class KeyedRequest {
    public final String title;
    public final String subtitle;
    public final HashMap extras;

    public KeyedRequest(String title, HashMap extras, String subtitle) {
        this.title = TextUtils.isEmpty(title) ? "" : title;
        this.subtitle = TextUtils.isEmpty(subtitle) ? "" : subtitle;
        this.extras = (extras == null || extras.isEmpty()) ? new HashMap() : extras;
    }
}
