/*
 * Implements the AtomicHelper operations with AtomicReferenceFieldUpdater instances passed in by
 * the caller, one each for a waiter's thread and next link and for a future's waiter head,
 * listener list and value. The two setters use lazySet, so other threads may not see the new value
 * until a later volatile write or CAS. The three cas methods hand their updater to
 * AtomicCasHelper.casUpdate and return whether the swap took place.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicReferenceHelper extends AtomicHelper {
   public final AtomicReferenceFieldUpdater threadUpdater;
   public final AtomicReferenceFieldUpdater nextUpdater;
   public final AtomicReferenceFieldUpdater headUpdater;
   public final AtomicReferenceFieldUpdater callbackUpdater;
   public final AtomicReferenceFieldUpdater valueUpdater;

   /**
    * The updaters are stored as given and not checked, so a null or mismatched one only shows up
    * when a method that uses it is called.
    */
   public AtomicReferenceHelper(AtomicReferenceFieldUpdater threadUpdater, AtomicReferenceFieldUpdater nextUpdater, AtomicReferenceFieldUpdater headUpdater, AtomicReferenceFieldUpdater callbackUpdater, AtomicReferenceFieldUpdater valueUpdater) {
      this.threadUpdater = threadUpdater;
      this.nextUpdater = nextUpdater;
      this.headUpdater = headUpdater;
      this.callbackUpdater = callbackUpdater;
      this.valueUpdater = valueUpdater;
   }

   @Override
   public final void setThread(WaiterNode waiter, Thread newValue) {
      this.threadUpdater.lazySet(waiter, newValue);
   }

   @Override
   public final void setNext(WaiterNode waiter, WaiterNode newValue) {
      this.nextUpdater.lazySet(waiter, newValue);
   }

   @Override
   public final boolean casWaiters(FutureNode future, WaiterNode expect, WaiterNode update) {
      return AtomicCasHelper.casUpdate(this.headUpdater, future, expect, update);
   }

   @Override
   public final boolean casListeners(FutureNode future, Listener expect, Listener update) {
      return AtomicCasHelper.casUpdate(this.callbackUpdater, future, expect, update);
   }

   @Override
   public final boolean casValue(FutureNode future, Object expect, Object update) {
      return AtomicCasHelper.casUpdate(this.valueUpdater, future, expect, update);
   }
}
