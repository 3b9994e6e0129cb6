/*
 * An okio Sink for one DataStream that collects written bytes in a pending buffer and sends them
 * to the stream's connection as data frames, never exceeding the stream's write window. write and
 * flush call emitFrame, which reserves window space under the stream lock and then writes outside
 * that lock. close drains whatever is left and marks the end of the stream.
 */
package unnamed;

import okio.Sink;

public final class FrameSink
implements Sink {
    public final Buffer2 pending = new Buffer2();
    public final DataStream stream;
    /**
     * Set only by close, under the stream lock; it also ends the wait loop in emitFrame.
     */
    public boolean closed;
    public final boolean outFinished;

    public FrameSink(DataStream stream, boolean outFinished) {
        this.stream = stream;
        this.outFinished = outFinished;
    }

    @Override
    public final void close() {
        DataStream stream = this.stream;
        byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
        boolean noError;
        synchronized (stream) {
            // A second call to close returns here without sending anything.
            if (this.closed) {
                return;
            }
            synchronized (stream) {
                noError = stream.errorCode == 0;
            }
        }
        DataStream current = this.stream;
        if (!current.sink.outFinished) {
            if (this.pending.size > 0L) {
                // Only the frame that empties the buffer carries the finish flag, because
                // emitFrame sets it only when toWrite equals the pending size.
                while (this.pending.size > 0L) {
                    this.emitFrame(true);
                }
            } else if (noError) {
                // nothing buffered: send an empty frame that ends the stream
                current.connection.writeData(current.id, true, null, 0L);
            }
        }
        synchronized (this.stream) {
            this.closed = true;
        }
        this.stream.connection.flush();
        this.stream.cancelStreamIfNecessary();
    }

    public final void emitFrame(boolean outFinishedOnLastFrame) {
        DataStream stream = this.stream;
        long toWrite;
        boolean finish;
        synchronized (stream) {
            stream.writeTimeout.enter();
            try {
                // wait until the write window has room, unless the stream is done or failed
                while (stream.writeBytesTotal >= stream.writeBytesMaximum && !this.outFinished && !this.closed) {
                    int errorCode;
                    synchronized (stream) {
                        errorCode = stream.errorCode;
                    }
                    if (errorCode != 0) {
                        break;
                    }
                    stream.waitForIo();
                }
            }
            finally {
                stream.writeTimeout.exitAndThrowIfTimedOut();
            }
            stream.checkOutNotClosed();
            // With a window maximum of 65535, 60000 bytes already written and 10000 pending, 5535
            // bytes go out and finish stays false.
            toWrite = Math.min(stream.writeBytesMaximum - stream.writeBytesTotal, this.pending.size);
            stream.writeBytesTotal += toWrite;
            finish = outFinishedOnLastFrame && toWrite == this.pending.size;
        }
        // The connection write happens after the stream lock is released, under its own timeout.
        this.stream.writeTimeout.enter();
        try {
            DataStream current = this.stream;
            current.connection.writeData(current.id, finish, this.pending, toWrite);
        }
        finally {
            this.stream.writeTimeout.exitAndThrowIfTimedOut();
        }
    }

    @Override
    public final void flush() {
        DataStream stream = this.stream;
        byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
        synchronized (stream) {
            stream.checkOutNotClosed();
        }
        while (this.pending.size > 0L) {
            this.emitFrame(false);
            this.stream.connection.flush();
        }
    }

    @Override
    public final void write(Buffer2 source, long byteCount) {
        Intrinsics.checkNotNullParameter(source, "source");
        byte[] emptyBytes = Util.EMPTY_BYTE_ARRAY;
        Buffer2 pending = this.pending;
        pending.write(source, byteCount);
        // Frames go out only while at least 16384 bytes are pending; a smaller remainder waits for
        // more data, a flush or a close.
        while (pending.size >= 16384L) {
            this.emitFrame(false);
        }
    }

    @Override
    public final Timeout timeout() {
        return this.stream.writeTimeout;
    }
}
