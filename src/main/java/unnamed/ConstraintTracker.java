/*
 * Keeps the subset of work specs that a subclass deems eligible, registers itself with a shared
 * ConstraintStateTracker while that subset is non-empty, and reports the subset to a callback
 * whenever the state changes. setTrackedItems rebuilds the subset and its id list, then joins or
 * leaves the tracker's listener set under the tracker's lock; state arrives through a and is
 * forwarded by notifyCallback, which uses the subclass's isConstrained to choose between the
 * callback's two methods.
 */
package unnamed;

import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.constraints.controllers.ConstraintController$OnConstraintUpdatedCallback;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ConstraintTracker implements ConstraintListener {
   public final ConstraintStateTracker tracker;
   public Object state;
   public ConstraintController$OnConstraintUpdatedCallback callback;
   public final ArrayList matching;
   public final ArrayList matchingIds;

   public ConstraintTracker(ConstraintStateTracker tracker) {
      tracker.getClass();
      this.tracker = tracker;
      this.matching = new ArrayList();
      this.matchingIds = new ArrayList();
   }

   @Override
   public final void a(Object state) {
      this.state = state;
      this.notifyCallback(this.callback, this.state);
   }

   public final void setTrackedItems(Iterable workSpecs) {
      workSpecs.getClass();
      this.matching.clear();
      this.matchingIds.clear();
      ArrayList eligible = this.matching;
      Iterator iterator = workSpecs.iterator();

      Object item;
      while (iterator.hasNext()) {
         item = iterator.next();
         WorkSpecRecord workSpec = (WorkSpecRecord) item;
         if (this.isWorkSpecEligible(workSpec)) {
            eligible.add(item);
         }
      }

      eligible = this.matching;
      ArrayList ids = this.matchingIds;
      Iterator matchIterator = eligible.iterator();

      while (matchIterator.hasNext()) {
         item = matchIterator.next();
         ids.add(((WorkSpecRecord) item).id);
      }

      if (this.matching.isEmpty()) {
         this.tracker.removeListener(this);
      } else {
         ConstraintStateTracker stateTracker = this.tracker;
         stateTracker.getClass();
         synchronized(stateTracker.lock) {
            // add returns false when this tracker is already registered, so a repeat call neither
            // restarts tracking nor re-applies the current state; the final notify then uses the
            // stored state.
            if (stateTracker.listeners.add(this)) {
               // The first listener starts tracking and reads the initial state
               if (stateTracker.listeners.size() == 1) {
                  stateTracker.currentState = stateTracker.readInitialState();
                  WorkLogger.get().debug(TrackerLog.TAG, stateTracker.getClass().getSimpleName() + ": initial state = " + stateTracker.currentState);
                  stateTracker.startTracking();
               }

               this.a(stateTracker.currentState);
            }
         }
      }

      this.notifyCallback(this.callback, this.state);
   }

   public final void notifyCallback(ConstraintController$OnConstraintUpdatedCallback callback, Object state) {
      ArrayList eligible = this.matching;
      // Nothing is reported when no spec matches or no callback is set; a null state goes to d, as
      // does a constrained one, and only a known unconstrained state goes to f.
      if (!eligible.isEmpty() && callback != null) {
         if (state != null && !this.isConstrained(state)) {
            callback.f(eligible);
         } else {
            callback.d(eligible);
         }
      }
   }

   public abstract boolean isWorkSpecEligible(WorkSpecRecord workSpec);

   public abstract boolean isConstrained(Object state);
}
