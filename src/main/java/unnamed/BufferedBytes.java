package unnamed;

import java.nio.ByteBuffer;

/**
 * Bytes held in a ByteBuffer, which ByteBufferInputStream reads from a slice of.
 */
public final class BufferedBytes {
    public final ByteBuffer buffer;

    public BufferedBytes(ByteBuffer buffer) {
        this.buffer = buffer;
    }
}
