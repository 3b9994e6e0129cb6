package unnamed;

import java.util.LinkedHashMap;

import kotlin.time.DurationKt;
import kotlin.time.DurationUnit;

public final class ExpiringMapUtils {
    public static void putEntry(LinkedHashMap linkedHashMap, String str, AdapterVersionData adapterVersionData, ads_mobile_sdk.va vaVar, long j) {
        linkedHashMap.getClass();
        str.getClass();
        int i = TimeSpan.tag;
        // Replaces any entry already under str. j is taken as milliseconds.
        linkedHashMap.put(str, new ads_mobile_sdk.ma(vaVar, adapterVersionData, DurationKt.toDuration(j, DurationUnit.MILLISECONDS)));
    }
}
