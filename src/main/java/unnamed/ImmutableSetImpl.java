/*
 * Base for immutable sets that builds a list view on first request and caches it. Equality and
 * hashing go by the elements the set contains.
 */
package unnamed;

import java.util.Set;

public abstract class ImmutableSetImpl extends ImmutableCollectionBase implements Set {
    public transient ImmutableListBase asListCache;

    @Override
    public ImmutableListBase asList() {
        // The cache is transient, so after deserialization it is empty and the list is rebuilt on
        // first use.
        ImmutableListBase cached = this.asListCache;
        if (cached != null) {
            return cached;
        }
        ImmutableListBase created = createAsList();
        this.asListCache = created;
        return created;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Sets are equal when the sizes match and this set contains every element of the other. A
        // ClassCastException or NullPointerException raised during the check counts as unequal.
        if (obj instanceof Set) {
            Set set = (Set) obj;
            try {
                if (size() == set.size()) {
                    return containsAll(set);
                }
                return false;
            } catch (ClassCastException | NullPointerException e) {
                return false;
            }
        }
        return false;
    }

    public final int hashCode() {
        // Sums the element hashes, with null counting as 0, so equal sets hash alike whatever
        // their iteration order.
        int i = 0;
        for (Object obj : this) {
            i += obj != null ? obj.hashCode() : 0;
        }
        return i;
    }

    public ImmutableListBase createAsList() {
        // Copies the elements into an array in iteration order and wraps them in a list of that
        // length.
        Object[] elements = toArray(ImmutableCollectionBase.EMPTY_ARRAY);
        ImmutableListIterator emptyIterator = ImmutableListBase.EMPTY_ITERATOR;
        return ImmutableListBase.fromArray(elements.length, elements);
    }
}
