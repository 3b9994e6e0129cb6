package unnamed;

import java.util.HashMap;

public final class KeyedRequest {
    public final String title;
    public final String subtitle;
    public final HashMap extras;

    /**
     * Empty title or subtitle becomes "". An empty extras map is replaced by a new HashMap, and a
     * non-empty one is kept by reference.
     */
    public KeyedRequest(String title, HashMap extras, String subtitle) {
        this.title = EmptyChecks.isEmptyText(title) ? "" : title;
        this.subtitle = EmptyChecks.isEmptyText(subtitle) ? "" : subtitle;
        this.extras = EmptyChecks.isEmptyMap(extras) ? new HashMap() : extras;
    }
}
