/*
 * Keeps PoolTask items in a ring buffer addressed by two unwrapped counters, base and top. The
 * live tasks sit at the slots from base & mask up to (top - 1) & mask. push adds at top, popTasks
 * and tryUnpush take from top, pollTask and drainTasks take from base, and removeTask pulls one
 * task from the middle. Slots are read and written through Unsafe at ARRAY_BASE + (index <<
 * ARRAY_SHIFT). growArray allocates the array and doubles it when push fills it.
 */
package unnamed;

import java.util.concurrent.RejectedExecutionException;

import sun.misc.Unsafe;

public final class WorkQueue {
   /**
    * Offset of the lock word a. tryLock and tryUnpush swap it from 0 to 1, and writing 0 releases
    * it.
    */
   public static final long LOCK_OFFSET;
   public static final int ARRAY_BASE;
   /**
    * Holds log2 of the slot size in bytes, so shifting an index by it gives a byte offset.
    */
   public static final int ARRAY_SHIFT;
   public static final Unsafe UNSAFE;
   public int stealCount;
   public int scanState;
   public int poolIndex;
   public volatile int signalState;
   public final TaskOwner owner;
   public final WorkerPool workerPool;
   /**
    * growArray starts this at 8192 slots and doubles it from there, so length - 1 works as the
    * index mask.
    */
   public PoolTask[] slots;
   /**
    * top - base is the number of occupied positions, and equal counters mean the queue is empty.
    */
   public int top;
   public volatile int base;
   // lock word, changed through LOCK_OFFSET
   public volatile int a;

   public WorkQueue(TaskOwner owner, WorkerPool workerPool) {
      this.owner = owner;
      this.workerPool = workerPool;
      // Both counters start at 4096, not 0; only their difference and their bits under the mask
      // are used.
      this.base = this.top = 4096;
   }

   /**
    * Returns false without waiting if the lock word is already 1.
    */
   public final boolean tryLock() {
      return UNSAFE.compareAndSwapInt(this, LOCK_OFFSET, 0, 1);
   }

   /**
    * Allocates 8192 slots when none exist, otherwise twice the current length, and throws
    * RejectedExecutionException above 67108864. The new array is stored in slots before the copy.
    * Each task from base to top is read with the old mask and written with the new mask, and only
    * when CasHelper.cas on its old slot returns true. For example, counter 12290 moves from old
    * slot 4098 of 8192 to new slot 12290 of 16384.
    */
   public final void growArray() {
      PoolTask[] old = this.slots;
      int s = old != null ? old.length : 0;
      int size;
      if (s > 0) {
         size = s << 1;
      } else {
         size = 8192;
      }

      if (size >= 8192 && size <= 67108864) {
         PoolTask[] newSlots = this.slots = new PoolTask[size];
         // Decrementing s turns the old length into the old mask.
         if (old != null && --s > 0) {
            int top = this.top;
            int j = this.base;
            if (top - j > 0) {
               int newMask = size - 1;

               do {
                  long offset = ((long)(j & s) << ARRAY_SHIFT) + (long)ARRAY_BASE;
                  PoolTask t = (PoolTask)UNSAFE.getObjectVolatile(old, offset);
                  if (t != null && CasHelper.cas(UNSAFE, old, offset, t)) {
                     newSlots[j & newMask] = t;
                  }
               } while(++j != top);

               PoolSignals.signalWork();
            }
         }
      } else {
         throw new RejectedExecutionException("Queue capacity exceeded");
      }
   }

   /**
    * Takes the oldest task from base, claiming its slot before advancing base. Returns null when
    * there is no array, the queue is empty, or the slot is null with exactly one task pending. It
    * retries when base moved between reads, the claim failed, or a null slot had more tasks behind
    * it.
    */
   public final PoolTask pollTask() {
      while(true) {
         int base = this.base;
         int top = this.top;
         PoolTask[] array = this.slots;
         if (array == null) {
            return null;
         }

         int diff = base - top;
         if (diff >= 0) {
            return null;
         }

         int length = array.length;
         if (length <= 0) {
            return null;
         }

         int mask = length - 1;
         long offset = ((long)(mask & base) << ARRAY_SHIFT) + (long)ARRAY_BASE;
         final Unsafe unsafe = UNSAFE;
         PoolTask task = (PoolTask)unsafe.getObjectVolatile(array, offset);
         int next = base + 1;
         if (base == this.base) {
            if (task != null) {
               if (CasHelper.cas(unsafe, array, offset, task)) {
                  this.base = next;
                  return task;
               }
            } else if (diff == -1) {
               return null;
            }
         }
      }
   }

   /**
    * Stores the task at top and advances top. Nothing is stored while slots is unallocated, and
    * growArray is the only method here that allocates it.
    */
   public final void push(PoolTask task) {
      int top = this.top;
      PoolTask[] array = this.slots;
      if (array != null) {
         int length = array.length;
         if (length > 0) {
            long offset = ((long)(top & length - 1) << ARRAY_SHIFT) + (long)ARRAY_BASE;
            TaskOwner owner = this.owner;
            this.top = top + 1;
            UNSAFE.putOrderedObject(array, offset, task);
            // diff is base minus the old top. 0 means the queue was empty before this push, so the
            // owner is notified and the growth check is skipped.
            int diff = this.base - top;
            if (diff == 0 && owner != null) {
               PoolSignals.signalNew();
               owner.notifyOwner();
               return;
            }

            // A sum of 1 means the array is now full. For example, length 8192, base 4096 and old
            // top 12287 give -8191 + 8192 = 1, so the array doubles.
            if (diff + length == 1) {
               this.growArray();
            }
         }
      }
   }

   /**
    * Runs tasks oldest first on the calling thread, advancing base before each execute. A limit of
    * 0 means no limit; limit 2, for example, returns after two tasks.
    */
   public final void drainTasks(int limit) {
      while(true) {
         int drained = 0;

         while(true) {
            int base = this.base;
            int top = this.top;
            PoolTask[] array = this.slots;
            if (array == null) {
               return;
            }

            int diff = base - top;
            if (diff >= 0) {
               return;
            }

            int mask = array.length;
            if (mask <= 0) {
               return;
            }

            --mask;
            int next = base + 1;
            long offset = ((long)(base & mask) << ARRAY_SHIFT) + (long)ARRAY_BASE;
            PoolTask task = (PoolTask)TaskOwner.readSlot(array, offset);
            if (task == null) {
               // A null slot with more tasks behind it restarts the scan, while a null slot with
               // exactly one task pending ends the drain.
               if (diff != -1) {
                  break;
               }

               return;
            }

            this.base = next;
            task.execute();
            if (limit != 0 && ++drained == limit) {
               return;
            }
         }
      }
   }

   /**
    * Runs tasks newest first, lowering top and signalling before each execute. It stops on an
    * empty queue, a null slot, or once limit reaches 0. A limit of 0 is never decremented, so it
    * means no limit.
    */
   public final void popTasks(int limit) {
      while(true) {
         int base = this.base;
         int top = this.top;
         PoolTask[] array = this.slots;
         if (array != null && base != top) {
            int length = array.length;
            if (length > 0) {
               long offset = ((long)(length - 1 & top - 1) << ARRAY_SHIFT) + (long)ARRAY_BASE;
               PoolTask task = (PoolTask)TaskOwner.readSlot(array, offset);
               if (task == null) {
                  return;
               }

               this.top = top - 1;
               PoolSignals.signalWork();
               task.execute();
               if (limit == 0 || --limit != 0) {
                  continue;
               }
            }
         }

         return;
      }
   }

   /**
    * Removes the task only if it sits in the top slot, and returns true only then. Once the lock
    * is taken, removal also needs top and slots unchanged and a successful slot claim. The lock is
    * released on every path that took it.
    */
   public final boolean tryUnpush(PoolTask task) {
      int top = this.top;
      int newTop = top - 1;
      PoolTask[] array = this.slots;
      if (array != null) {
         int length = array.length;
         if (length > 0) {
            boolean removed = false;
            long offset = ((long)(length - 1 & newTop) << ARRAY_SHIFT) + (long)ARRAY_BASE;
            final Unsafe unsafe = UNSAFE;
            if ((PoolTask)unsafe.getObject(array, offset) == task && unsafe.compareAndSwapInt(this, LOCK_OFFSET, 0, 1)) {
               if (this.top == top && this.slots == array) {
                  if (CasHelper.cas(unsafe, array, offset, task)) {
                     this.top = newTop;
                     removed = true;
                  } else {
                     removed = false;
                  }
               }

               unsafe.putOrderedInt(this, LOCK_OFFSET, 0);
               return removed;
            }
         }
      }

      return false;
   }

   /**
    * Searches from top - 1 downward for this exact task, stopping at the first null slot. Once the
    * task is found and claimed, top drops by one and each later task shifts down a slot with its
    * old slot cleared; then the task runs on the caller. For example, with tasks at 10, 11 and 12
    * and the target at 10, 11 moves to 10, 12 moves to 11, and top becomes 12. If the claim fails,
    * nothing runs.
    */
   public final void removeTask(PoolTask task) {
      int base = this.base;
      int top = this.top;
      if (base - top < 0) {
         PoolTask[] array = this.slots;
         if (array != null) {
            int length = array.length;
            if (length > 0) {
               int mask = length - 1;
               int last = top - 1;
               int index = last;

               while(true) {
                  long offset = ((index & mask) << ARRAY_SHIFT) + ARRAY_BASE;
                  final Unsafe unsafe = UNSAFE;
                  PoolTask found = (PoolTask)unsafe.getObject(array, offset);
                  if (found == null) {
                     return;
                  }

                  if (found == task) {
                     if (CasHelper.cas(unsafe, array, offset, found)) {
                        this.top = last;

                        int next;
                        for(; index != last; index = next) {
                           next = index + 1;
                           long nextOffset = ((next & mask) << ARRAY_SHIFT) + ARRAY_BASE;
                           PoolTask moved = (PoolTask)unsafe.getObject(array, nextOffset);
                           unsafe.putObjectVolatile(array, nextOffset, (Object)null);
                           unsafe.putOrderedObject(array, ((index & mask) << ARRAY_SHIFT) + ARRAY_BASE, moved);
                        }

                        PoolSignals.signalWork();
                        found.execute();
                     }
                     return;
                  }

                  --index;
               }
            }
         }
      }

   }

   static {
      // A slot scale that is not a power of two fails class initialization. Otherwise ARRAY_SHIFT
      // is its log2; scale 4, for example, gives 31 - 29 = 2.
      UNSAFE = UnsafeProvider.UNSAFE;

      try {
         LOCK_OFFSET = UNSAFE.objectFieldOffset(WorkQueue.class.getDeclaredField("a"));
         ARRAY_BASE = UNSAFE.arrayBaseOffset(PoolTask[].class);
         int scale = UNSAFE.arrayIndexScale(PoolTask[].class);
         if ((scale & scale - 1) != 0) {
            throw new ExceptionInInitializerError("array index scale not a power of two");
         } else {
            ARRAY_SHIFT = 31 - Integer.numberOfLeadingZeros(scale);
         }
      } catch (Exception e) {
         throw new ExceptionInInitializerError(e);
      }
   }
}
