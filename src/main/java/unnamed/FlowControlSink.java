/*
 * Buffers outgoing bytes for one Http2Stream and writes them to the stream's connection as data
 * frames no larger than the stream's free write window. Writes through u0, flush and close all
 * drain the buffer through writeFrame, which reserves window space under the stream's monitor and
 * writes outside it. writeFrame waits on that monitor while the window is full, unless the sink is
 * closed or finished or the stream has an error code. close sends what remains with the
 * end-of-stream flag before marking the sink closed.
 */
package unnamed;

import java.io.InterruptedIOException;

import okio.Sink;

public final class FlowControlSink implements Sink {

    public final DataBuffer buffer;

    /**
     * When true, writeFrame never waits for window space.
     */
    public final boolean outFinished;

    public final Http2Stream stream;

    /**
     * Read and set under the stream's monitor; once true, close returns at once and writeFrame
     * stops waiting.
     */
    public boolean closed;

    public FlowControlSink(Http2Stream stream, boolean outFinished) {
        this.stream = stream;
        this.outFinished = outFinished;
        this.buffer = new DataBuffer();
    }

    /**
     * Sends one frame holding at most the free window's worth of the buffer; endStream asks for
     * the end flag, which is set only when this frame empties the buffer.
     */
    public final void writeFrame(boolean endStream) {
        try {
            long toWrite;
            boolean outFinishedOnLastFrame;
            Http2Stream stream = this.stream;
            synchronized (stream) {
                stream.timeout.enter();
                try {
                    while (stream.bytesSent >= stream.writeWindow &&
                            !outFinished &&
                            !closed &&
                            stream.errorCode == 0) {
                        try {
                            stream.wait();  // Wait until the write window has room.
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                            throw new InterruptedIOException();
                        }
                    }
                } finally {
                    stream.timeout.exit();
                }

                stream.checkOutputNotClosed();
                // Example: with writeWindow 65535, bytesSent 60000 and 16384 bytes buffered,
                // toWrite is 5535; even with endStream true the flag stays false because 5535 is
                // less than 16384, so close loops again.
                toWrite = Math.min(stream.writeWindow - stream.bytesSent, buffer.size);
                // Counting the bytes as sent while still holding the lock makes any concurrent
                // writeFrame see the smaller window.
                stream.bytesSent += toWrite;
                outFinishedOnLastFrame = endStream && toWrite == buffer.size;
            }

            stream.timeout.enter();
            try {
                // The network write runs outside the stream's monitor but still between timeout
                // enter and exit.
                stream.connection.writeData(stream.id, outFinishedOnLastFrame, buffer, toWrite);
            } finally {
                stream.timeout.exit();
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * A call made after closed is set returns at once without sending anything.
     */
    @Override
    public final void close() {
        Http2Stream stream = this.stream;
        byte[] empty = Util.EMPTY_BYTE_ARRAY;
        boolean noError;
        synchronized (stream) {
            if (closed) {
                return;
            }

            synchronized (stream) {
                noError = stream.errorCode == 0;
            }
        }

        if (!stream.sinkState.finished) {
            // Send the remaining bytes with the final frame, or an empty final frame.
            if (buffer.size > 0L) {
                while (buffer.size > 0L) {
                    writeFrame(true);
                }
            } else if (noError) {
                // The empty end-of-stream frame goes out only when noError, read above under the
                // lock, shows no error code.
                stream.connection.writeData(stream.id, true, null, 0L);
            }
        }

        // closed is set only after the final frames, so the writeFrame calls above still wait for
        // window space.
        synchronized (this.stream) {
            closed = true;
        }

        // The connection is flushed and the stream asked to clean up only after closed is set.
        stream.connection.flush();
        this.stream.cleanupIfClosed();
    }

    /**
     * Writes frames without the end flag, flushing the connection after each, until the buffer is
     * empty; a full window blocks inside writeFrame.
     */
    @Override
    public final void flush() {
        Http2Stream stream = this.stream;
        byte[] empty = Util.EMPTY_BYTE_ARRAY;

        synchronized (stream) {
            stream.checkOutputNotClosed();
        }

        while (buffer.size > 0L) {
            writeFrame(false);
            this.stream.connection.flush();
        }
    }

    @Override
    public final StreamTimeout timeout() {
        return this.stream.timeout;
    }

    /**
     * Example: with 40000 bytes buffered and 20000 free in the window, one writeFrame sends 20000,
     * and the 20000 left is still at least 16384, so the loop calls writeFrame again, which waits
     * for window space. Fewer than 16384 bytes stay buffered until flush or close.
     */
    @Override
    public final void u0(DataBuffer source, long byteCount) {
        source.getClass();
        byte[] empty = Util.EMPTY_BYTE_ARRAY;
        DataBuffer buffer = this.buffer;

        buffer.write(source, byteCount);
        // Emit frames while at least 16 KiB is buffered.
        while (buffer.size >= 16384L) {
            writeFrame(false);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
