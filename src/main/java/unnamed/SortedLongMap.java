/*
 * Sorted map from long keys to objects. Lookups binary-search the key array, and put never changes
 * this instance: it returns a new compacted copy with the entry inserted in key order, leaving out
 * entries whose value is null.
 */
package unnamed;

public final class SortedLongMap {
   /**
    * Number of leading slots that indexOfKey searches; keys[0..size-1] must be ascending for the
    * search to be correct.
    */
   public final int size;
   public final long[] keys;
   public final Object[] values;

   public SortedLongMap(int size, long[] keys, Object[] values) {
      this.keys = keys;
      this.size = size;
      this.values = values;
   }

   public final int indexOfKey(long key) {
      int high = this.size - 1;
      // Sizes 0 and 1 are answered directly: with the single key 5, looking up 3 gives -1 (insert
      // at 0) and looking up 7 gives -2 (insert at 1).
      if (high == -1) {
         return -1;
      } else if (high == 0) {
         long first = this.keys[0];
         if (first == key) {
            return 0;
         } else {
            int result;
            if (first > key) {
               result = -1;
            } else {
               result = -2;
            }

            return result;
         }
      } else {
         long[] keys = this.keys;
         int low = 0;

         while (low <= high) {
            int mid = low + high >>> 1;
            long diff = keys[mid] - key;
            if (diff < 0L) {
               low = mid + 1;
            } else {
               if (diff <= 0L) {
                  return mid;
               }

               high = mid - 1;
            }
         }

         // A miss returns -(insertion point + 1), which is always negative; for keys [1,3,5],
         // looking up 4 ends with low = 2 and returns -3.
         return -(low + 1);
      }
   }

   public final SortedLongMap put(Object value, long key) {
      Object[] values = this.values;
      int out = 0;
      int count = 0;

      for (Object existing : values) {
         if (existing != null) {
            ++count;
         }
      }

      // The new size is one more than the number of non-null values, because null-valued entries
      // are not copied.
      int newSize = count + 1;
      long[] newKeys = new long[newSize];
      Object[] newValues = new Object[newSize];
      if (newSize > 1) {
         int in = 0;

         // copy the non-null entries before the insertion point
         while (out < newSize && in < this.size) {
            long existingKey = this.keys[in];
            Object existingValue = values[in];
            // An equal key does not stop the copy, so the new entry lands after any existing
            // entries with that key; inserting 4 into [1,3,5] gives [1,3,4,5].
            if (existingKey > key) {
               newKeys[out] = key;
               newValues[out] = value;
               ++out;
               break;
            }

            if (existingValue != null) {
               newKeys[out] = existingKey;
               newValues[out] = existingValue;
               ++out;
            }

            ++in;
         }

         // Reaching the old size means no larger key was found, so the new entry goes last.
         if (in == this.size) {
            newKeys[count] = key;
            newValues[count] = value;
         } else {
            while (out < newSize) {
               long existingKey = this.keys[in];
               Object existingValue = values[in];
               if (existingValue != null) {
                  newKeys[out] = existingKey;
                  newValues[out] = existingValue;
                  ++out;
               }

               ++in;
            }
         }
      } else {
         newKeys[0] = key;
         newValues[0] = value;
      }

      return new SortedLongMap(newSize, newKeys, newValues);
   }
}
