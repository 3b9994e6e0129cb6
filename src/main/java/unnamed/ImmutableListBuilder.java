/*
 * Collects elements and builds an immutable sequence whose form depends on the count: the shared
 * empty sequence for zero, a single-element list for one, and a constructed sequence otherwise.
 */
package unnamed;

import java.util.Objects;

public class ImmutableListBuilder extends BaseBuilder {
    public ImmutableListBuilder add(Object obj) {
        // Rejects null, since getClass throws on it.
        obj.getClass();
        append(obj);
        return this;
    }

    public ImmutableSequence build() {
        int i = this.size;
        if (i == 0) {
            int i3 = ImmutableSequence.hashSeed;
            return ArraySequence.EMPTY;
        }
        if (i != 1) {
            ImmutableSequence list = ImmutableSequence.construct(i, this.elements);
            this.size = list.size();
            this.forceCopy = true;
            return list;
        }
        Object element = Objects.requireNonNull(this.elements[0]);
        int i2 = ImmutableSequence.hashSeed;
        return new SingletonList(element);
    }
}
