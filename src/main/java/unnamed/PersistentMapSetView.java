/*
 * Serves as a read-only set view over a HashTrieMap: kind 0 exposes map entries, and any other
 * kind exposes keys. Both views report the map's size. contains checks entries by key lookup plus
 * value equality, or checks keys directly. Iteration starts at the map's root with an eight-slot
 * path of TrieNode2 objects built with 0 for the entry view and 1 for the key view.
 */
package unnamed;

import androidx.compose.runtime.external.kotlinx.collections.immutable.ImmutableSet;

import java.util.Iterator;
import java.util.Map;

public final class PersistentMapSetView extends AbstractReadOnlySet implements ImmutableSet {
    public final int kind;
    public final HashTrieMap map;

    public PersistentMapSetView(HashTrieMap map, int kind) {
        this.kind = kind;
        this.map = map;
    }

    @Override
    public final boolean contains(Object obj) {
        boolean z = false;
        switch (this.kind) {
            case 0:
                // Any object that is not a Map.Entry is reported as absent.
                if (obj instanceof Map.Entry) {
                    Map.Entry entry = (Map.Entry) obj;
                    NullCheck.checkParameter(entry, "element");
                    Object value = this.map.get(entry.getKey());
                    if (value != null) {
                        return value.equals(entry.getValue());
                    }
                    // get also returns null for absent keys, so a null-valued entry matches only
                    // if the key exists: for the map {a=null}, (a, null) is contained and (b,
                    // null) is not.
                    if (entry.getValue() == null && this.map.containsKey(entry.getKey())) {
                        z = true;
                    }
                }
                return z;
            default:
                return this.map.containsKey(obj);
        }
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                return this.map.size;
            default:
                return this.map.size;
        }
    }

    @Override
    public final Iterator iterator() {
        switch (this.kind) {
            case 0:
                TrieNode trieNode = this.map.root;
                NullCheck.checkParameter(trieNode, "node");
                // The iterator receives a fresh eight-slot path array filled before iteration
                // starts, so separate iterators share no path state.
                HashNode[] trieNodeArr = new HashNode[8];
                int i = 0;
                do {
                    trieNodeArr[i] = new TrieNode2(0);
                    i++;
                } while (i < 8);
                return new NodePathIterator(trieNode, trieNodeArr);
            default:
                TrieNode trieNode2 = this.map.root;
                NullCheck.checkParameter(trieNode2, "node");
                HashNode[] trieNodeArr2 = new HashNode[8];
                int i2 = 0;
                do {
                    trieNodeArr2[i2] = new TrieNode2(1);
                    i2++;
                } while (i2 < 8);
                return new NodePathIterator(trieNode2, trieNodeArr2);
        }
    }
}
