package unnamed;

import java.util.Map;

/**
 * Kotlin's map helpers as the shrinker merged them; each hands on to kotlin.collections (only the
 * members called here).
 */
public final class MapUtils {
    private MapUtils() {}

    public static Map toMutableMap(Map map) {
        return kotlin.collections.MapsKt.toMutableMap(map);
    }
}
