/*
 * Packet input with one shared EMPTY instance, built in the static initializer from the empty
 * segment, zero remaining bytes and the empty pool. toString prints only the identity hash code,
 * never any content.
 */
package unnamed;

import io.ktor.utils.io.pool.ObjectPool;

public final class EmptyByteReadPacket extends PacketInput {
   public static final EmptyByteReadPacket EMPTY;

   public EmptyByteReadPacket(ChunkSegment head, long remaining, ObjectPool pool) {
      super(head, remaining, pool);
      NullChecks.checkParameter(head, "head");
      NullChecks.checkParameter(pool, "pool");
      if (!ready) {
         ready = true;
      }

   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ByteReadPacket[");
      return builder.append(this.hashCode()).append("]").toString();
   }

   static {
      EmptyByteReadPacket packet = new EmptyByteReadPacket(ChunkSegment.EMPTY, 0L, ChunkSegment.EMPTY_POOL);
      EMPTY = packet;
   }
}
