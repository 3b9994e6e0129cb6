/*
 * Builds, once at class load, a reverse lookup from negative numeric codes to xs3 constants. Codes
 * are first collected per constant in a ValueListCollector, then frozen into a FrozenSetMultimap,
 * skipping constants left with no codes. The frozen entries are walked twice through the
 * multimap's cached EntriesView: first to check every code's range, then to build the reverse map
 * and reject any code claimed by two constants. Any failure throws from the static initializer, so
 * the class fails to initialize and valueToKey is never published.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Holds only static state; nothing here needs an instance.
 */
public abstract class KeyValueTable
{
    /**
     * Maps each Long code to the single xs3 constant that owns it, for example -42 and -64 both to
     * xs3.a. It is filled completely before assignment, so readers never see a partial table.
     */
    public static final HashMap valueToKey;
    
    static {
        // Used as the length of each two-code array below, so it must be at least 2 or the stores
        // into index 1 throw.
        final int invokeDynamicCallSite = ReflectiveLogger.combine(1443467484, 1773586358, -1100474093, 430778871) ^ 0x1B056974;
        // Collects codes per constant before freezing; putAll adds every element of the array
        // under the given key.
        final ValueListCollector setMultimap = new ValueListCollector(22);
        final Long[] pair0 = new Long[invokeDynamicCallSite];
        pair0[0] = -42L;
        pair0[1] = -64L;
        // Constants with two codes come first; each array holds exactly the codes stored under
        // that constant.
        setMultimap.putAll(ads_mobile_sdk.xs3.a, pair0);
        final Long[] pair1 = new Long[invokeDynamicCallSite];
        pair1[0] = -6L;
        pair1[1] = -53L;
        setMultimap.putAll(ads_mobile_sdk.xs3.b, pair1);
        final Long[] pair2 = new Long[invokeDynamicCallSite];
        pair2[0] = -41L;
        pair2[1] = -31L;
        setMultimap.putAll(ads_mobile_sdk.xs3.c, pair2);
        final Long[] pair3 = new Long[invokeDynamicCallSite];
        pair3[0] = -40L;
        pair3[1] = -28L;
        setMultimap.putAll(ads_mobile_sdk.xs3.d, pair3);
        final Long[] pair4 = new Long[invokeDynamicCallSite];
        pair4[0] = -29L;
        pair4[1] = -37L;
        setMultimap.putAll(ads_mobile_sdk.xs3.e, pair4);
        final Long[] pair5 = new Long[invokeDynamicCallSite];
        pair5[0] = -80L;
        pair5[1] = -32L;
        setMultimap.putAll(ads_mobile_sdk.xs3.f, pair5);
        final Long[] pair6 = new Long[invokeDynamicCallSite];
        pair6[0] = -17L;
        pair6[1] = -36L;
        setMultimap.putAll(ads_mobile_sdk.xs3.g, pair6);
        final Long[] pair7 = new Long[invokeDynamicCallSite];
        pair7[0] = -82L;
        pair7[1] = -35L;
        setMultimap.putAll(ads_mobile_sdk.xs3.h, pair7);
        final Long[] pair8 = new Long[invokeDynamicCallSite];
        pair8[0] = -63L;
        pair8[1] = -52L;
        setMultimap.putAll(ads_mobile_sdk.xs3.i, pair8);
        final Long[] pair9 = new Long[invokeDynamicCallSite];
        pair9[0] = -23L;
        pair9[1] = -11L;
        setMultimap.putAll(ads_mobile_sdk.xs3.j, pair9);
        final Long[] pair10 = new Long[invokeDynamicCallSite];
        pair10[0] = -69L;
        pair10[1] = -68L;
        setMultimap.putAll(ads_mobile_sdk.xs3.k, pair10);
        final Long[] pair11 = new Long[invokeDynamicCallSite];
        pair11[0] = -62L;
        pair11[1] = -55L;
        setMultimap.putAll(ads_mobile_sdk.xs3.l, pair11);
        final Long[] pair12 = new Long[invokeDynamicCallSite];
        pair12[0] = -78L;
        pair12[1] = -25L;
        setMultimap.putAll(ads_mobile_sdk.xs3.m, pair12);
        final Long[] pair13 = new Long[invokeDynamicCallSite];
        pair13[0] = -71L;
        pair13[1] = -3L;
        setMultimap.putAll(ads_mobile_sdk.xs3.n, pair13);
        final Long[] pair14 = new Long[invokeDynamicCallSite];
        pair14[0] = -18L;
        pair14[1] = -4L;
        setMultimap.putAll(ads_mobile_sdk.xs3.o, pair14);
        final Long[] pair15 = new Long[invokeDynamicCallSite];
        pair15[0] = -67L;
        pair15[1] = -19L;
        setMultimap.putAll(ads_mobile_sdk.xs3.p, pair15);
        // From here on each constant receives a single code.
        setMultimap.putAll(ads_mobile_sdk.xs3.q, new Long[] { -58L });
        setMultimap.putAll(ads_mobile_sdk.xs3.r, new Long[] { -2L });
        setMultimap.putAll(ads_mobile_sdk.xs3.s, new Long[] { -34L });
        setMultimap.putAll(ads_mobile_sdk.xs3.t, new Long[] { -30L });
        setMultimap.putAll(ads_mobile_sdk.xs3.u, new Long[] { -56L });
        setMultimap.putAll(ads_mobile_sdk.xs3.w, new Long[] { -57L });
        setMultimap.putAll(ads_mobile_sdk.xs3.x, new Long[] { -66L });
        setMultimap.putAll(ads_mobile_sdk.xs3.y, new Long[] { -60L });
        setMultimap.putAll(ads_mobile_sdk.xs3.z, new Long[] { -27L });
        setMultimap.putAll(ads_mobile_sdk.xs3.A, new Long[] { -26L });
        setMultimap.putAll(ads_mobile_sdk.xs3.B, new Long[] { -74L });
        setMultimap.putAll(ads_mobile_sdk.xs3.C, new Long[] { -77L });
        setMultimap.putAll(ads_mobile_sdk.xs3.E, new Long[] { -38L });
        setMultimap.putAll(ads_mobile_sdk.xs3.G, new Long[] { -79L });
        setMultimap.putAll(ads_mobile_sdk.xs3.H, new Long[] { -7L });
        setMultimap.putAll(ads_mobile_sdk.xs3.I, new Long[] { -51L });
        setMultimap.putAll(ads_mobile_sdk.xs3.J, new Long[] { -9L });
        setMultimap.putAll(ads_mobile_sdk.xs3.K, new Long[] { -47L });
        setMultimap.putAll(ads_mobile_sdk.xs3.L, new Long[] { -70L });
        setMultimap.putAll(ads_mobile_sdk.xs3.M, new Long[] { -14L });
        setMultimap.putAll(ads_mobile_sdk.xs3.N, new Long[] { -5L });
        setMultimap.putAll(ads_mobile_sdk.xs3.O, new Long[] { -39L });
        setMultimap.putAll(ads_mobile_sdk.xs3.P, new Long[] { -8L });
        setMultimap.putAll(ads_mobile_sdk.xs3.Q, new Long[] { -54L });
        setMultimap.putAll(ads_mobile_sdk.xs3.R, new Long[] { -15L });
        setMultimap.putAll(ads_mobile_sdk.xs3.S, new Long[] { -12L });
        setMultimap.putAll(ads_mobile_sdk.xs3.T, new Long[] { -21L });
        setMultimap.putAll(ads_mobile_sdk.xs3.U, new Long[] { -43L });
        setMultimap.putAll(ads_mobile_sdk.xs3.F, new Long[] { -20L });
        setMultimap.putAll(ads_mobile_sdk.xs3.D, new Long[] { -81L });
        setMultimap.putAll(ads_mobile_sdk.xs3.V, new Long[] { -46L });
        setMultimap.putAll(ads_mobile_sdk.xs3.W, new Long[] { -61L });
        setMultimap.putAll(ads_mobile_sdk.xs3.X, new Long[] { -44L });
        setMultimap.putAll(ads_mobile_sdk.xs3.v, new Long[] { -59L });
        setMultimap.putAll(ads_mobile_sdk.xs3.Y, new Long[] { -49L });
        setMultimap.putAll(ads_mobile_sdk.xs3.Z, new Long[] { -75L });
        setMultimap.putAll(ads_mobile_sdk.xs3.a0, new Long[] { -24L });
        setMultimap.putAll(ads_mobile_sdk.xs3.f0, new Long[] { -13L });
        setMultimap.putAll(ads_mobile_sdk.xs3.g0, new Long[] { -1L });
        setMultimap.putAll(ads_mobile_sdk.xs3.b0, new Long[] { -33L });
        setMultimap.putAll(ads_mobile_sdk.xs3.c0, new Long[] { -45L });
        setMultimap.putAll(ads_mobile_sdk.xs3.d0, new Long[] { -50L });
        setMultimap.putAll(ads_mobile_sdk.xs3.e0, new Long[] { -65L });
        setMultimap.putAll(ads_mobile_sdk.xs3.h0, new Long[] { -16L });
        setMultimap.putAll(ads_mobile_sdk.xs3.i0, new Long[] { -73L });
        setMultimap.putAll(ads_mobile_sdk.xs3.j0, new Long[] { -10L });
        setMultimap.putAll(ads_mobile_sdk.xs3.k0, new Long[] { -48L });
        setMultimap.putAll(ads_mobile_sdk.xs3.l0, new Long[] { -22L });
        setMultimap.putAll(ads_mobile_sdk.xs3.m0, new Long[] { -76L });
        setMultimap.putAll(ads_mobile_sdk.xs3.n0, new Long[] { -72L });
        // The collector's map is read directly as a ValueListMap, and its entry set is used to
        // decide between the empty singleton and a real frozen multimap.
        final Set collection = ((ValueListMap)setMultimap.map).entrySet();
        final FrozenSetMultimap multimap;
        // With no entries at all, the shared empty instance stands in, and both loops below then
        // find nothing to check.
        if (collection.isEmpty()) {
            multimap = EmptySetMultimap.INSTANCE;
        }
        else {
            final ValueListEntrySet entrySet = (ValueListEntrySet)collection;
            final int size = entrySet.map.size();
            // Sized to the number of constants so the frozen map is built without growing.
            final ResultBuilder builder = new ResultBuilder(size);
            int total = 0;
            final Iterator iterator = entrySet.iterator();
            while (iterator.hasNext()) {
                final Map.Entry entry = (Map.Entry)iterator.next();
                final Object key = entry.getKey();
                // Each constant's codes are copied with SetCopier, so the frozen multimap does not
                // share the collector's collections.
                final AbstractCollection values = SetCopier.copyOf((Collection)entry.getValue());
                // Constants whose copied codes are empty are dropped, so they appear neither in
                // the frozen map nor in total.
                if (!values.isEmpty()) {
                    builder.put(key, values);
                    total += values.size();
                }
            }
            final FrozenMap frozen = builder.build();
            // total is the number of key-code pairs across all constants, for example 2 for xs3.a
            // plus 1 for xs3.q.
            multimap = new FrozenSetMultimap(frozen, total);
        }
        EntriesView entries;
        // The entries view is created lazily and cached on the multimap, so the second loop reuses
        // this same object.
        if ((entries = multimap.entriesView) == null) {
            entries = new EntriesView(multimap);
            multimap.entriesView = entries;
        }
        // every code has to lie in the range -82..-1
        final Iterator iterator1 = entries.entryIterator();
        while (iterator1.hasNext()) {
            final Map.Entry entry2 = (Map.Entry)iterator1.next();
            // Both bounds are inclusive: -1 and -82 pass, while 0 or -83 fall through to the
            // throw.
            if ((Long)entry2.getValue() <= -1L) {
                if ((Long)entry2.getValue() >= -82L) {
                    continue;
                }
            }
            // The message carries the offending code, and the whole table is rejected, not just
            // that entry.
            throw new ads_mobile_sdk.lt3(ads_mobile_sdk.us3.a("").concat(String.valueOf(entry2.getValue())), 0);
        }
        // Keyed by the Long code, not by the constant, so lookups go from code back to constant.
        final HashMap<Object, ads_mobile_sdk.xs3> result = new HashMap<>();
        EntriesView entries2;
        // This runs only after every code passed the range check, so an out-of-range code is
        // reported before any duplicate.
        if ((entries2 = multimap.entriesView) == null) {
            entries2 = new EntriesView(multimap);
            multimap.entriesView = entries2;
        }
        // a code may belong to only one key
        final Iterator iterator2 = entries2.entryIterator();
        while (iterator2.hasNext()) {
            final Map.Entry entry3 = (Map.Entry)iterator2.next();
            final ads_mobile_sdk.xs3 key2 = (ads_mobile_sdk.xs3)entry3.getKey();
            final Long code = (Long)entry3.getValue();
            final long value = code;
            // The first constant seen for a code wins the slot, and a later claim of the same code
            // is treated as an error rather than an overwrite.
            if (!result.containsKey(code)) {
                result.put(code, key2);
            }
            else {
                // The message names the repeated code, the constant already holding it, and the
                // constant that tried to claim it.
                throw new ads_mobile_sdk.lt3(ads_mobile_sdk.us3.a("") + value + ads_mobile_sdk.us3.a("") + result.get(code) + ads_mobile_sdk.us3.a("") + key2, 0);
            }
        }
        // Assigned only after both checks pass.
        valueToKey = result;
    }
}
