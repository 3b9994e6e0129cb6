/*
 * Base for snapshots, holding an id, the set of invalid ids and a handle into the global pinning
 * table. A non-zero id pins one snapshot id at construction, and releasePinned frees that pin
 * once. SnapshotGlobals.current holds the active snapshot: makeCurrent returns the previous one so
 * that restoreCurrent can put it back. Closing removes the id from SnapshotGlobals.openSnapshots,
 * and closeAndRelease closes and unpins under one lock. Subclasses supply observers, nesting and
 * modification tracking.
 */
package unnamed;

import androidx.compose.runtime.snapshots.StateObject;

import kotlin.jvm.functions.Function1;

public abstract class SnapshotBase {
   public boolean disposed;
   public SnapshotIdBitSet invalid;
   public int id;
   /**
    * Holds an index into SnapshotGlobals.pinningTable, or -1 when nothing is pinned.
    */
   public int pinningHandle;

   public SnapshotBase(int id, SnapshotIdBitSet invalid) {
      this.invalid = invalid;
      this.id = id;
      int handle;
      // An id of 0 pins nothing and stores -1.
      if (id != 0) {
         // Pin the lowest invalid id, or this snapshot's id when none is invalid.
         SnapshotIdBitSet invalidSet = this.getInvalid();
         SharedRef currentRef = SnapshotGlobals.current;
         int lowerBound = invalidSet.lowerBound;
         int[] belowBound = invalidSet.belowBound;
         // When belowBound is present, its first entry is taken as the lowest invalid id.
         if (belowBound != null) {
            id = belowBound[0];
         } else {
            long lowerSet = invalidSet.lowerSet;
            int lowestBit;
            if (lowerSet != 0L) {
               lowestBit = BitOps.lowestBit(lowerSet);
               // Bits in lowerSet count up from lowerBound.
               id = lowestBit + lowerBound;
            } else {
               long upperSet = invalidSet.upperSet;
               if (upperSet != 0L) {
                  // Bits in upperSet start 64 above lowerBound. With lowerBound 100 and an empty
                  // lowerSet, a lowestBit result of 3 pins id 167.
                  lowerBound += 64;
                  lowestBit = BitOps.lowestBit(upperSet);
                  id = lowestBit + lowerBound;
               }
            }
         }
         // Adds to the shared table under the global lock, the same lock that closeAndRelease
         // uses.
         synchronized (SnapshotGlobals.lock) {
            handle = SnapshotGlobals.pinningTable.add(id);
         }
      } else {
         handle = -1;
      }
      this.pinningHandle = handle;
   }

   public static void restoreCurrent(SnapshotBase snapshot) {
      SnapshotGlobals.current.set(snapshot);
   }

   /**
    * Both steps run in one lock block, so no other locked code runs between closing and unpinning.
    */
   public final void closeAndRelease() {
      synchronized (SnapshotGlobals.lock) {
         this.closeLocked();
         this.releasePinned();
      }
   }

   public void closeLocked() {
      SnapshotGlobals.openSnapshots = SnapshotGlobals.openSnapshots.clear(this.getId());
   }

   public int getId() {
      return this.id;
   }

   public SnapshotIdBitSet getInvalid() {
      return this.invalid;
   }

   /**
    * Pass the returned snapshot to restoreCurrent to undo this change.
    */
   public final SnapshotBase makeCurrent() {
      SharedRef currentRef = SnapshotGlobals.current;
      SnapshotBase previous = (SnapshotBase) currentRef.get();
      currentRef.set(this);
      return previous;
   }

   public void releasePinned() {
      int handle = this.pinningHandle;
      // Resetting to -1 makes a second release do nothing instead of freeing the table slot twice.
      if (handle >= 0) {
         SnapshotGlobals.releasePinning(handle);
         this.pinningHandle = -1;
      }
   }

   public void setId(int id) {
      this.id = id;
   }

   public void setInvalid(SnapshotIdBitSet invalid) {
      // Throws NullPointerException when invalid is null, before the field changes.
      invalid.getClass();
      this.invalid = invalid;
   }

   public abstract void onDispose();

   public abstract Function1 getReadObserver();

   public abstract boolean isReadOnly();

   public abstract Function1 getWriteObserver();

   public abstract void nestedActivated(SnapshotBase snapshot);

   public abstract void nestedDeactivated(SnapshotBase snapshot);

   public abstract void notifyInitialized();

   public abstract void recordModified(StateObject state);

   public abstract SnapshotBase takeNested(Function1 readObserver);
}
