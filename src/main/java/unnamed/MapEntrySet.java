/*
 * Immutable entry-set view over a `CompactImmutableMap`, holding the map, an element array and an
 * entry count. Membership is answered by looking the entry's key up in the map. Iteration and
 * array copying go through the entry list that `createAsList` builds.
 */
package unnamed;

import java.util.Map;

public final class MapEntrySet extends CompactImmutableSet {
    public final transient int count;
    public final transient Object[] elements;
    public final transient CompactImmutableMap map;



    public MapEntrySet(CompactImmutableMap map, Object[] elements, int count) {
        this.map = map;
        this.elements = elements;
        this.count = count;
    }

    @Override
    public final boolean contains(Object object) {
        boolean result;
        if (object instanceof Map.Entry) {
            Map.Entry entry = (Map.Entry)object;
            object = entry.getKey();
            Object value = entry.getValue();
            // An entry whose value is null is never reported as contained.
            if (value != null) {
                // The entry matches only if its value equals what the map returns for its key. A
                // key the map lacks makes `equals` compare against the map's result, which fails
                // for a null result.
                if (value.equals(this.map.get(object))) {
                    result = true;
                } else {
                    result = false;
                }

                if (result) {
                    result = true;
                    return result;
                }
            }

            result = false;
        } else {
            result = false;
        }

        return result;
    }

    @Override
    public final int copyIntoArray(Object[] destination, int offset) {
        return this.asList().copyIntoArray(destination, offset);
    }

    @Override
    public final boolean isPartialView() {
        return true;
    }

    @Override
    public final ReadOnlyIterator readOnlyIterator() {
        return this.asList().listIterator(0);
    }

    @Override
    public final int size() {
        // The size comes from the count given to the constructor, not from the length of the
        // `elements` array.
        return this.count;
    }

    @Override
    public final CompactImmutableList createAsList() {
        return new MapEntryList(this);
    }
}
