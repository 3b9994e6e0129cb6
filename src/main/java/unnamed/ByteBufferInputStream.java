/*
 * Exposes a BufferedBytes object's bytes as an InputStream that supports mark and reset. It reads
 * a slice of the source buffer, which shares the bytes but keeps its own position and mark, so
 * reads here never move the source's position.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.InvalidMarkException;

public final class ByteBufferInputStream extends InputStream {
    public final ByteBuffer buffer;

    public ByteBufferInputStream(BufferedBytes byteString) {
        this.buffer = byteString.buffer.slice();
    }

    @Override
    public final int available() {
        return buffer.remaining();
    }

    @Override
    public final void mark(int readlimit) {
        buffer.mark();
    }

    @Override
    public final boolean markSupported() {
        return true;
    }

    @Override
    public final int read() {
        ByteBuffer byteBuffer = buffer;
        if (byteBuffer.hasRemaining()) {
            // Masking with 0xFF returns byte 0x80 as 128, not -128, which keeps -1 free to mean
            // end of stream.
            return byteBuffer.get() & 0xFF;
        }
        return -1;
    }

    @Override
    public final void reset() throws IOException {
        try {
            buffer.reset();
        } catch (InvalidMarkException e) {
            throw new IOException(e);
        }
    }

    @Override
    public final int read(byte[] bytes, int off, int len) {
        ByteBuffer byteBuffer = buffer;
        if (!byteBuffer.hasRemaining()) {
            return -1;
        }
        // Copies at most what remains: with 10 bytes left and len 4 it copies 4, and with bytes
        // left and len 0 it returns 0.
        int length = Math.min(len, byteBuffer.remaining());
        byteBuffer.get(bytes, off, length);
        return length;
    }
}
