/*
 * Serves both the entry view and the key view of a MapBuilder, with viewType choosing the
 * behaviour in every method. Size, membership, removal and clearing all go straight to the
 * builder, so the view reads and changes it directly rather than holding elements of its own. Add
 * is rejected for both views.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class MapViewSet extends AbstractEntrySet {
    // 0 = entry view, otherwise key view
    public final int viewType;
    /**
     * Backing map shared with every other view over it; changes through this set land here.
     */
    public final MapBuilder builder;

    @Override
    public final int getSize() {
        // Both branches return the builder's field f unchanged.
        switch (this.viewType) {
            case 0:
                return this.builder.f;
            default:
                return this.builder.f;
        }
    }

    public MapViewSet(int i, MapBuilder mapBuilder) {
        super(0);
        this.viewType = i;
        this.builder = mapBuilder;
    }

    @Override
    public final Iterator iterator() {
        switch (this.viewType) {
            case 0:
                return new MapEntryIterator(this.builder);
            default:
                MapBuilder builder = this.builder;
                NullChecks.checkParameter(builder, "builder");
                // Each key iterator gets its own array of eight fresh TrieNode2(1) node iterators,
                // handed with the builder to MapBuilderIterator.
                TrieNodeIterator[] iterators = new TrieNodeIterator[8];
                for (int i = 0; i < 8; i++) {
                    iterators[i] = new TrieNode2(1);
                }
                return new MapBuilderIterator(builder, iterators);
        }
    }

    @Override
    public final boolean contains(Object obj) {
        switch (this.viewType) {
            case 0:
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                NullChecks.checkParameter(entry, "element");
                Object key = entry.getKey();
                MapBuilder mapBuilder = this.builder;
                Object obj2 = mapBuilder.get(key);
                // A non-null stored value simply has to equal the entry's value.
                if (obj2 != null) {
                    return obj2.equals(entry.getValue());
                }
                // A null lookup is ambiguous, since the key may be absent or mapped to null. It
                // counts as a match only when the entry's value is null and the key is present.
                // Example: with builder {a=null} and entry a=null, get gives null, the value is
                // null and containsKey is true, so the result is true.
                if (entry.getValue() != null || !mapBuilder.containsKey(entry.getKey())) {
                    return false;
                }
                return true;
            default:
                return this.builder.containsKey(obj);
        }
    }

    @Override
    public final boolean add(Object obj) {
        switch (this.viewType) {
            case 0:
                // The cast runs before rejecting, so a non-entry argument fails with
                // ClassCastException rather than UnsupportedOperationException.
                Map.Entry entry = (Map.Entry) obj;
                NullChecks.checkParameter(entry, "element");
                throw new UnsupportedOperationException();
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override
    public final boolean remove(Object obj) {
        switch (this.viewType) {
            case 0:
                if (!(obj instanceof Map.Entry)) {
                    return false;
                }
                Map.Entry entry = (Map.Entry) obj;
                NullChecks.checkParameter(entry, "element");
                // Key and value go together to the builder's two-argument remove, and its answer
                // is returned as is.
                return this.builder.remove(entry.getKey(), entry.getValue());
            default:
                MapBuilder mapBuilder = this.builder;
                // Presence is checked first because the single-argument remove result is ignored.
                // This also lets a key mapped to null report true.
                if (!mapBuilder.containsKey(obj)) {
                    return false;
                }
                mapBuilder.remove(obj);
                return true;
        }
    }

    @Override
    public final void clear() {
        switch (this.viewType) {
            case 0:
                // Clearing either view empties the whole builder.
                this.builder.clear();
                return;
            default:
                this.builder.clear();
                return;
        }
    }
}
