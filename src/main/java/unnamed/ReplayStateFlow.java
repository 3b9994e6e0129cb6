/*
 * Integer state flow built on a replay buffer flow whose value is the most recently buffered
 * element.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

public final class ReplayStateFlow extends ReplayBufferFlow implements StateFlow {

   /**
    * Reads the latest element and emits it plus delta inside one synchronized block on this flow.
    */
   public final void addToValue(int delta) {
      synchronized (this) {
         Object[] buffer = this.buffer;
         NullChecks.checkNotNull(buffer);
         // The index reduces to head + bufferSize - 1 masked by buffer.length - 1, which needs a
         // power-of-two length. For example, head 6, size 3 and length 8 give 8 & 7 = 0.
         tryEmit(((Number) buffer[(int) (this.replayIndex + (int) (getHead() + bufferSize - this.replayIndex) - 1L) & buffer.length - 1]).intValue() + delta);
      }
   }

   @Override
   public final Object getValue() {
      Integer value;
      synchronized (this) {
         Object[] buffer = this.buffer;
         NullChecks.checkNotNull(buffer);
         // Last replayed element in the ring buffer.
         value = ((Number) buffer[(int) (replayIndex + (int) (getHead() + bufferSize - replayIndex) - 1L) & buffer.length - 1]).intValue();
      }
      return value;
   }

   public ReplayStateFlow(int replay, int bufferCapacity, OverflowPolicy overflowPolicy) {
      super(replay, bufferCapacity, overflowPolicy);
   }
}
