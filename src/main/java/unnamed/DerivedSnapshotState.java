/*
 * Derived state: it computes its value with a calculation block and caches it in a snapshot
 * record. The record also holds the set of objects read during the calculation and a hash taken
 * from them. getValue, c and h all go through calculateNew. calculateNew returns the cached record
 * while a result exists and the hash still matches. Otherwise it reruns the block between observer
 * callbacks and writes a new record under IdGenerator.lock. A shared running flag marks the
 * outermost calculation, so nested calculations neither reset it nor flush the snapshot.
 */
package unnamed;

import androidx.compose.runtime.DerivedState;
import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentList;
import androidx.compose.runtime.snapshots.StateObject;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class DerivedSnapshotState implements StateObject, DerivedState {
   public final CalculationBlock calculation;
   public ResultRecord currentRecord;

   public DerivedSnapshotState(CalculationBlock calculation) {
      this.calculation = calculation;
      this.currentRecord = new ResultRecord();
   }

   public final ResultRecord calculateNew(ResultRecord record, SnapshotScope snapshot, CalculationBlock block) {
      // This is the cache hit. A result must be set, and the hash recomputed from the current
      // snapshot must equal the stored one.
      if (record.result != ResultRecord.UNSET && record.resultHash == record.readableHash(this, snapshot)) {
         return record;
      }

      // A null flag counts as not running, so this call becomes the outermost calculation.
      Boolean running = (Boolean)DerivedStateLocals.calculationRunning.get();
      int index = 0;
      boolean nested;
      if (running != null) {
         nested = running;
      } else {
         nested = false;
      }

      HashSet dependencies = new HashSet();
      List observers = (PersistentList)DerivedStateLocals.observers.get();
      if (observers == null) {
         observers = PersistentLists.EMPTY;
      }

      int size = observers.size();
      // Each observer pair's first function runs before the block. Its second function runs in the
      // finally below, so the second still runs if the block throws.
      for (int i = 0; i < size; i++) {
         ((Function1)((KeyValuePair)observers.get(i)).first).invoke(this);
      }

      Object value;
      try {
         if (!nested) {
            DerivedStateLocals.calculationRunning.set(Boolean.TRUE);
         }

         // The dependencies set goes to the read callback built here and is then stored on the new
         // record.
         value = ResultKt.observe(block, new MultiCaseFunction1(17, this, dependencies));
         if (!nested) {
            DerivedStateLocals.calculationRunning.set(Boolean.FALSE);
         }
      } finally {
         int doneSize = observers.size();
         for (; index < doneSize; index++) {
            ((Function1)((KeyValuePair)observers.get(index)).second).invoke(this);
         }
      }

      ResultRecord updated;
      // The new record copies the previous one, then gets the current snapshot id. The
      // dependencies are set before the hash, so the hash covers the new set.
      synchronized(IdGenerator.lock) {
         SnapshotScope current = IdGenerator.currentSnapshot();
         ResultRecord previous = this.currentRecord;
         NullChecks.checkParameter(previous, "<this>");
         SnapshotRecord writable = IdGenerator.newWritableRecord(previous, this);
         writable.assign(previous);
         writable.snapshotId = current.getId();
         updated = (ResultRecord)writable;
         updated.dependencies = dependencies;
         updated.resultHash = updated.readableHash(this, current);
         updated.result = value;
      }

      // Only the outermost calculation flushes, once nested work has finished.
      if (!nested) {
         IdGenerator.currentSnapshot().flush();
      }

      return updated;
   }

   @Override
   public final Object c() {
      // Returns the cached result, or a fresh one when the record seen by the current snapshot is
      // stale.
      ResultRecord record = (ResultRecord)IdGenerator.readable(this.currentRecord, IdGenerator.currentSnapshot());
      SnapshotScope snapshot = IdGenerator.currentSnapshot();
      return this.calculateNew(record, snapshot, this.calculation).result;
   }

   @Override
   public final void d(SnapshotRecord value) {
      NullChecks.checkParameter(value, "value");
      this.currentRecord = (ResultRecord)value;
   }

   @Override
   public final SnapshotRecord e() {
      return this.currentRecord;
   }

   @Override
   public final Object getValue() {
      // The read is reported before computing, so anything reading this state tracks it as a
      // dependency.
      Function1 readObserver = IdGenerator.currentSnapshot().getReadObserver();
      if (readObserver != null) {
         readObserver.invoke(this);
      }

      return this.c();
   }

   @Override
   public final Set h() {
      ResultRecord record = (ResultRecord)IdGenerator.readable(this.currentRecord, IdGenerator.currentSnapshot());
      SnapshotScope snapshot = IdGenerator.currentSnapshot();
      // When no set was recorded, the shared empty set is returned instead of null.
      HashSet dependencies = this.calculateNew(record, snapshot, this.calculation).dependencies;
      Set result = dependencies;
      if (dependencies == null) {
         result = EmptySetHolder.INSTANCE;
      }

      return result;
   }

   @Override
   public final String toString() {
      ResultRecord readRecord = (ResultRecord)IdGenerator.readable(this.currentRecord, IdGenerator.currentSnapshot());
      StringBuilder builder = new StringBuilder("DerivedState(value=");
      ResultRecord record = (ResultRecord)IdGenerator.readable(this.currentRecord, IdGenerator.currentSnapshot());
      SnapshotScope snapshot = IdGenerator.currentSnapshot();
      String text;
      // Uses the same validity test as calculateNew but never recomputes. A stale or unset record
      // prints "<Not calculated>".
      if (record.result != ResultRecord.UNSET && record.resultHash == record.readableHash(this, snapshot)) {
         text = String.valueOf(record.result);
      } else {
         text = "<Not calculated>";
      }

      return builder.append(text).append(")@").append(this.hashCode()).toString();
   }
}
