package unnamed;

import java.util.LinkedHashMap;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

/**
 * Stores an entry in an insertion-ordered map under a string key. The entry bundles the two given
 * values with a kotlin Duration made from a count of milliseconds.
 */
public final class ExpiringMapUtils {
    public static void putEntry(LinkedHashMap map, String key, AdapterVersionData adapterVersionData, ads_mobile_sdk.va vaVar, long durationMillis) {
        // These getClass calls throw NullPointerException on a null map or key before anything is
        // stored.
        map.getClass();
        key.getClass();
        int i = TimeSpan.tag;
        // Replaces any entry already under key.
        map.put(key, new ads_mobile_sdk.ma(vaVar, adapterVersionData, DurationKt.toDuration(durationMillis, DurationUnit.MILLISECONDS)));
    }
}
