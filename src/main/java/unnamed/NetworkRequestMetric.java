package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Firebase Performance's network request metric message while it is being built (its message
 * builder, as the shrinker left it). build() hands out a fixed view; the first change after it runs
 * copyOnWrite, so a built message never changes.
 */
public final class NetworkRequestMetric {
    private static final String CUSTOM_ATTRIBUTES = "custom_attributes";

    private LinkedHashMap<String, Object> fields = new LinkedHashMap<>();
    private boolean built;

    public void copyOnWrite() {
        if (built) {
            LinkedHashMap<String, Object> copy = new LinkedHashMap<>(fields);
            Object attributes = copy.get(CUSTOM_ATTRIBUTES);
            if (attributes != null) {
                copy.put(CUSTOM_ATTRIBUTES, new LinkedHashMap<>((Map<?, ?>) attributes));
            }
            fields = copy;
            built = false;
        }
    }

    public String getUrl() {
        return (String) fields.get("url");
    }

    /** Adds to the attributes already set; the caller runs copyOnWrite first. */
    @SuppressWarnings("unchecked")
    public void putAllCustomAttributes(Map attributes) {
        ((Map<Object, Object>) fields.computeIfAbsent(CUSTOM_ATTRIBUTES, k -> new LinkedHashMap<>())).putAll(attributes);
    }

    void set(String field, Object value) {
        copyOnWrite();
        if (value == null) {
            fields.remove(field);
        } else {
            fields.put(field, value);
        }
    }

    Map<String, Object> build() {
        built = true;
        return Collections.unmodifiableMap(fields);
    }
}
