/*
 * Bidirectional iterator over a list that rejects add and set, moving a cursor between 0 and the
 * size read at construction.
 */
package unnamed;

import java.util.List;
import java.util.ListIterator;

public final class ReadOnlyListIterator extends EmptyIterator implements ListIterator {
   public final int size;
   public int index;
   public final List list;

   /**
    * checkPositionIndex accepts 0 through size inclusive; size is fixed here, so later growth or
    * shrinking of the list is not seen by hasNext.
    */
   public ReadOnlyListIterator(List list, int index) {
      super(5);
      int listSize = list.size();
      kotlin.collections.AbstractList.Companion.checkPositionIndex$kotlin_stdlib(index, listSize);
      this.size = listSize;
      this.index = index;
      this.list = list;
   }

   public final Object elementAt(int position) {
      return this.list.get(position);
   }

   @Override
   public final void add(Object element) {
      throw new UnsupportedOperationException();
   }

   @Override
   public final boolean hasNext() {
      return this.index < this.size;
   }

   @Override
   public final boolean hasPrevious() {
      return this.index > 0;
   }

   /**
    * next reads at the cursor then advances, while previous steps back then reads; for a
    * three-element list at index 3, previous returns element 2 and leaves index 2, so nextIndex is
    * then 2.
    */
   @Override
   public final Object next() {
      if (this.hasNext()) {
         Object element = this.elementAt(this.index);
         this.index++;
         return element;
      } else {
         IteratorErrors.noSuchElement();
         return null;
      }
   }

   @Override
   public final int nextIndex() {
      return this.index;
   }

   @Override
   public final Object previous() {
      if (this.hasPrevious()) {
         int previousIndex = this.index - 1;
         this.index = previousIndex;
         return this.elementAt(previousIndex);
      } else {
         IteratorErrors.noSuchElement();
         return null;
      }
   }

   @Override
   public final int previousIndex() {
      return this.index - 1;
   }

   @Override
   public final void set(Object element) {
      throw new UnsupportedOperationException();
   }
}
