/*
 * Streams one stored element out of a circular queue file. Reading starts just past the element's
 * 4-byte prefix, and every advance wraps around the ring through wrapPosition. The stream reports
 * end of data once the element's length is used up.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * An {@link InputStream} over the data of a single element stored in the queue file.
 */
public final class QueueElementInputStream extends InputStream {
    public final Storage2 queue;

    public int position;
    public int remaining;

    public QueueElementInputStream(Storage2 queue, QueueEntry entry) {
        this.queue = queue;
        // The 4 added bytes skip the element's prefix, and the position wraps if it passes the end
        // of the ring.
        this.position = queue.wrapPosition(entry.position + 4);
        this.remaining = entry.length;
    }

    @Override
    public int read() throws IOException {
        // At zero remaining bytes the stream reports end of data without touching the file.
        if (remaining == 0) {
            return -1;
        }
        queue.file.seek(position);
        int b = queue.file.read();
        position = queue.wrapPosition(position + 1);
        remaining--;
        return b;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (buffer == null) {
            throw new NullPointerException("buffer");
        }
        // The OR of offset and length is negative if either one is negative, so a single test
        // covers both.
        if ((offset | length) < 0 || length > buffer.length - offset) {
            throw new ArrayIndexOutOfBoundsException();
        }
        if (remaining > 0) {
            // Reads are clamped to the element. For example, a request for 100 bytes with 30 left
            // returns 30, and the next call returns -1.
            if (length > remaining) {
                length = remaining;
            }
            queue.ringRead(position, offset, length, buffer);
            position = queue.wrapPosition(position + length);
            remaining -= length;
            return length;
        } else {
            return -1;
        }
    }
}
