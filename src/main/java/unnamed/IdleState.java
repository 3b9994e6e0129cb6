/*
 * Idle buffer state: a BufferState subclass whose shared EMPTY instance pairs the empty buffer and
 * empty capacity from BufferStates.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class IdleState extends BufferState {

    public static final IdleState EMPTY = new IdleState(BufferStates.EMPTY_BUFFER, BufferStates.EMPTY_CAPACITY);

    @Override
    public final String toString() {
        return "IDLE(empty)";
    }

    public IdleState(ByteBuffer byteBuffer, RingCapacity capacity) {
        super(byteBuffer, capacity);
    }

}
