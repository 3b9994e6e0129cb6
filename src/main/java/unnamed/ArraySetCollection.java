/*
 * A Collection view over the entries of a CompactMap. Membership and single removals go through
 * the map's indexOf, while bulk removals and array copies walk the map by position with valueAt.
 * Every change made through this view changes the map itself. Size and emptiness are read live
 * from the map.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class ArraySetCollection implements Collection {
   public final CompactMap set;

   public ArraySetCollection(CompactMap set) {
      this.set = set;
   }

   @Override
   public final boolean add(Object element) {
      // Both add methods throw UnsupportedOperationException, so this view can shrink the map but
      // never grow it.
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean addAll(Collection elements) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final void clear() {
      this.set.clear();
   }

   @Override
   public final boolean contains(Object element) {
      // A negative index means absent, and any index of zero or more counts as found.
      return this.set.indexOf(element) >= 0;
   }

   @Override
   public final boolean containsAll(Collection elements) {
      Iterator iterator = elements.iterator();

      while (iterator.hasNext()) {
         if (!this.contains(iterator.next())) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final boolean isEmpty() {
      return this.set.isEmpty();
   }

   @Override
   public final Iterator iterator() {
      return new ArraySetIterator(this.set, 1);
   }

   @Override
   public final boolean remove(Object element) {
      CompactMapBase map = this.set;
      int index = map.indexOf(element);
      if (index >= 0) {
         map.removeAt(index);
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final boolean removeAll(Collection elements) {
      CompactMapBase map = this.set;
      int size = map.size;
      boolean changed = false;

      for (int i = 0; i < size; i++) {
         if (elements.contains(map.valueAt(i))) {
            map.removeAt(i);
            // The loop relies on removeAt shifting later entries down one slot, so the index steps
            // back and the cached size drops. For example, with size 3 and a match at 0, index 0
            // is checked again with size 2 instead of an entry being skipped.
            i--;
            size--;
            changed = true;
         }
      }

      return changed;
   }

   @Override
   public final boolean retainAll(Collection elements) {
      CompactMapBase map = this.set;
      int size = map.size;
      boolean changed = false;

      for (int i = 0; i < size; i++) {
         if (!elements.contains(map.valueAt(i))) {
            map.removeAt(i);
            // This is the same step-back as in removeAll, but it removes entries the argument does
            // not contain.
            i--;
            size--;
            changed = true;
         }
      }

      return changed;
   }

   @Override
   public final int size() {
      return this.set.size;
   }

   @Override
   public final Object[] toArray() {
      CompactMapBase map = this.set;
      int size = map.size;
      Object[] result = new Object[size];

      for (int i = 0; i < size; i++) {
         result[i] = map.valueAt(i);
      }

      return result;
   }

   @Override
   public final Object[] toArray(Object[] array) {
      CompactMapBase map = this.set;
      int size = map.size;
      Object[] result = array;
      if (array.length < size) {
         // A too-short array is replaced by a new one with the same component type and exactly
         // size slots.
         result = (Object[]) Array.newInstance(array.getClass().getComponentType(), size);
      }

      for (int i = 0; i < size; i++) {
         result[i] = map.valueAt(i);
      }

      if (result.length > size) {
         // When the array has spare room, the slot just past the last entry is set to null to mark
         // the end, and later slots are left untouched.
         result[size] = null;
      }

      return result;
   }
}
