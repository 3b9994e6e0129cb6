/*
 * Returns the SparseEntry for a key, creating and storing one on first use; entries must be set
 * before the first call.
 */
package unnamed;

import android.util.SparseArray;

public final class TypedEntryCache {
   public int count;
   public SparseArray entries;

   public final SparseEntry getOrCreateEntry(int key) {
      SparseArray entries = this.entries;
      SparseEntry entry = (SparseEntry)entries.get(key);
      if (entry == null) {
         entry = new SparseEntry();
         entries.put(key, entry);
      }

      return entry;
   }
}
