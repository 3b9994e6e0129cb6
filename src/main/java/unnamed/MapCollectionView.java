/*
 * Set view backed directly by an IndexedHashMap. Every query reads the map's size, keys and
 * valuesArray, and every removal goes through the map, so a change made through either one shows
 * in both. Adding is never allowed, and remove, removeAll and retainAll call map.checkIsMutable
 * before touching the map.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

/**
 * Entry view (mode 0) or key view (any other mode) of an {@link IndexedHashMap}.
 */
public final class MapCollectionView extends MutableSetBase {

    public final int mode;

    public final IndexedHashMap map;

    public MapCollectionView(IndexedHashMap map, int mode) {
        super(0);
        this.mode = mode;
        this.map = map;
    }

    /**
     * Both branches throw, so add and addAll fail with UnsupportedOperationException whatever the
     * mode.
     */
    @Override
    public boolean add(Object object) {
        switch (mode) {
            case 0: {
                throw new UnsupportedOperationException();
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    @Override
    public boolean addAll(Collection collection) {
        switch (mode) {
            case 0: {
                throw new UnsupportedOperationException();
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    /**
     * Size, isEmpty and clear are the same in both modes because each entry corresponds to exactly
     * one key.
     */
    @Override
    public int getSize() {
        switch (mode) {
            case 0: {
                return map.size;
            }
            default: {
                return map.size;
            }
        }
    }

    @Override
    public void clear() {
        switch (mode) {
            case 0: {
                map.clear();
                return;
            }
            default: {
                map.clear();
                return;
            }
        }
    }

    @Override
    public boolean contains(Object object) {
        switch (mode) {
            case 0: {
                // An entry counts as present only if findKey gives a non-negative index and the
                // value stored there equals the entry's value under Equality.areEqual; with k→1
                // stored, the entry k→2 gives false, and a non-entry argument gives false.
                if (object instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) object;
                    final int index = map.findKey(entry.getKey());
                    if (index >= 0) {
                        Object[] values = map.valuesArray;
                        return Equality.areEqual(values[index], entry.getValue());
                    }
                }
                return false;
            }
            default: {
                return map.containsKey(object);
            }
        }
    }

    @Override
    public boolean containsAll(Collection collection) {
        switch (mode) {
            case 0: {
                // Mode 0 hands the whole collection to the map; mode 1 uses the base class check.
                return map.containsAllEntries(collection);
            }
            default: {
                return super.containsAll(collection);
            }
        }
    }

    @Override
    public boolean isEmpty() {
        switch (mode) {
            case 0: {
                return map.isEmpty();
            }
            default: {
                return map.isEmpty();
            }
        }
    }

    @Override
    public Iterator iterator() {
        switch (mode) {
            case 0: {
                // The iterator's second argument follows the view: 0 for entries, 1 for keys.
                return new IndexedHashMapIterator(map, 0);
            }
            default: {
                return new IndexedHashMapIterator(map, 1);
            }
        }
    }

    @Override
    public boolean remove(Object object) {
        switch (mode) {
            case 0: {
                if (object instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) object;
                    // The mutability check comes before the lookup, so the check runs even when
                    // the entry is absent; a non-Entry argument returns false without any check.
                    map.checkIsMutable();
                    final int index = map.findKey(entry.getKey());
                    if (index >= 0) {
                        Object[] values = map.valuesArray;
                        if (Equality.areEqual(values[index], entry.getValue())) {
                            // Removal happens only when both key and value match, so removing k→2
                            // while k→1 is stored leaves the map unchanged.
                            map.removeKeyAt(index);
                            return true;
                        }
                    }
                }
                return false;
            }
            default: {
                // In key mode the argument is the key itself; a key that findKey cannot find
                // returns false.
                map.checkIsMutable();
                final int index = map.findKey(object);
                if (index < 0) {
                    return false;
                }
                map.removeKeyAt(index);
                return true;
            }
        }
    }

    @Override
    public boolean removeAll(Collection collection) {
        switch (mode) {
            case 0: {
                // Mutability is checked up front, even for an empty collection, before the base
                // class does the work.
                map.checkIsMutable();
                return super.removeAll(collection);
            }
            default: {
                map.checkIsMutable();
                return super.removeAll(collection);
            }
        }
    }

    @Override
    public boolean retainAll(Collection collection) {
        switch (mode) {
            case 0: {
                map.checkIsMutable();
                return super.retainAll(collection);
            }
            default: {
                map.checkIsMutable();
                return super.retainAll(collection);
            }
        }
    }
}
