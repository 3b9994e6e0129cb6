/*
 * Gives set subclasses of ImmutableCollectionBase the java.util.Set rules for equality and
 * hashing. equals accepts any Set that has the same size and whose elements are all contained
 * here. hashCode sums the element hashes, so two equal sets produce the same value whatever their
 * iteration order.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public abstract class SetBase extends ImmutableCollectionBase implements Set {

  public transient List entryView;

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    else if (object instanceof Set) {
      Set set = (Set) object;
      // A NullPointerException or ClassCastException thrown while checking the other set's
      // elements makes the sets count as unequal instead of ending the call.
      try {
        int size = size();
        // Comparing sizes first means one-way containment is enough. For example, {a,b} and
        // {a,b,c} fail on size even though this set's containsAll would accept {a,b}.
        return size == set.size() && containsAll(set);
      }
      catch (NullPointerException | ClassCastException ignored) {}
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int hashCode = 0;
    Iterator iterator = iterator();
    while (iterator.hasNext()) {
      Object object = iterator.next();
      // A null element adds 0, so {null, x} hashes the same as {x}.
      hashCode += (object != null) ? object.hashCode() : 0;
    }
    return hashCode;
  }

  public SetBase(int size) {
    super(size);
  }
}
