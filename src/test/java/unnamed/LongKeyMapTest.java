package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The copy-on-write map of long keys that TypedDelegate keeps per thread id. */
public class LongKeyMapTest {

    @Test
    public void putKeepsKeysInOrderAndFindsThem() {
        LongKeyMap map = EmptyMapHolder.EMPTY.put("c", 30L).put("a", 10L).put("b", 20L);
        assertEquals(3, map.size);
        assertArrayEquals(new long[] {10L, 20L, 30L}, map.keys);
        assertArrayEquals(new Object[] {"a", "b", "c"}, map.values);
        assertEquals(1, map.indexOfKey(20L));
        assertEquals("c", map.values[map.indexOfKey(30L)]);
        // absent keys give the insertion point encoded as -(p + 1)
        assertEquals(-3, map.indexOfKey(25L));
        assertEquals(-1, EmptyMapHolder.EMPTY.indexOfKey(5L));
        // a single key: a smaller key inserts before it, at 0
        assertEquals(-1, EmptyMapHolder.EMPTY.put("a", 10L).indexOfKey(5L));
    }

    @Test
    public void putDropsEntriesWhoseValueWasCleared() {
        LongKeyMap map = EmptyMapHolder.EMPTY.put("a", 1L).put("b", 2L);
        map.values[0] = null;
        LongKeyMap next = map.put("c", 3L);
        assertEquals(2, next.size);
        assertArrayEquals(new long[] {2L, 3L}, next.keys);
        assertTrue(next.indexOfKey(1L) < 0);
    }
}
