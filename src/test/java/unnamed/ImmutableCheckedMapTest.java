/*
 * Checks ImmutableCheckedMap. The shared DEFAULT_INSTANCE refuses writes, mutableCopy gives a
 * separate writable map, and a false mutable field makes a map refuse changes. Null keys and null
 * values are refused. byte[] values count in equals and hashCode by their contents.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

public class ImmutableCheckedMapTest {

    @Test
    public void defaultInstanceRefusesChangesButItsCopyTakesThem() {
        try {
            // Writing to DEFAULT_INSTANCE throws UnsupportedOperationException, so the shared
            // instance stays empty.
            ImmutableCheckedMap.DEFAULT_INSTANCE.put("k", "v");
            fail("the default map must stay empty");
        } catch (UnsupportedOperationException expected) {
        }
        ImmutableCheckedMap copy = ImmutableCheckedMap.DEFAULT_INSTANCE.mutableCopy();
        copy.put("k", "v");
        assertEquals("v", copy.get("k"));
        assertTrue(ImmutableCheckedMap.DEFAULT_INSTANCE.isEmpty());

        // A copy of a filled map is mutable too; the map it came from keeps its state
        copy.mutable = false;
        try {
            copy.remove("k");
            fail("a frozen map must refuse removal");
        } catch (UnsupportedOperationException expected) {
        }
        ImmutableCheckedMap second = copy.mutableCopy();
        // Removing from the second copy leaves the frozen map untouched, still holding its one
        // entry.
        second.remove("k");
        assertTrue(second.isEmpty());
        assertEquals(1, copy.size());
    }

    @Test
    public void nullKeysAndValuesAreRefused() {
        ImmutableCheckedMap map = new ImmutableCheckedMap();
        try {
            // A null value throws NullPointerException.
            map.put("k", null);
            fail("null value");
        } catch (NullPointerException expected) {
        }
        Map<String, String> withNull = new HashMap<>();
        withNull.put(null, "v");
        try {
            // putAll with a null key throws as well, and the emptiness check below shows that no
            // entry from the source map was kept.
            map.putAll(withNull);
            fail("null key");
        } catch (NullPointerException expected) {
        }
        assertTrue(map.isEmpty());
    }

    @Test
    public void byteArrayValuesCompareAndHashByContent() {
        ImmutableCheckedMap a = new ImmutableCheckedMap();
        a.put("blob", new byte[] {1, 2, 3});
        ImmutableCheckedMap b = new ImmutableCheckedMap();
        b.put("blob", new byte[] {1, 2, 3});
        // Two separate arrays with the same bytes make the maps equal and hash alike, unlike
        // Java's identity-based equals for arrays.
        assertEquals(a, b);
        assertEquals(a.hashCode(), b.hashCode());

        b.put("blob", new byte[] {1, 2, 4});
        // Changing a single byte breaks equality.
        assertNotEquals(a, b);
        // An empty array hashes as 1, as protobuf's Internal.hashCode does
        assertEquals(1, ImmutableCheckedMap.valueHash(new byte[0]));
        // Comparing with something that is not a map returns false instead of throwing.
        assertFalse(a.equals("not a map"));
    }
}
