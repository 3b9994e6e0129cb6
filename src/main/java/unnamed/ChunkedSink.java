/*
 * An okio Sink that writes a body with HTTP/1.1 chunked transfer encoding onto the Http1Stream's
 * buffered sink. Each write emits a hex size line, the bytes and a CRLF. close emits the
 * terminating zero-length chunk, detaches the timeout and sets the stream's state to 3. The closed
 * flag turns close and flush into no-ops after the first close and makes write throw.
 */
package unnamed;

import okio.Buffer;
import okio.RealBufferedSink;
import okio.Sink;
import okio.Timeout;

public final class ChunkedSink implements Sink {
    public final ForwardingTimeout timeout;
    public final Http1Stream connection;
    public boolean closed;

    public ChunkedSink(Http1Stream http1Stream) {
        connection = http1Stream;
        // Wraps the underlying sink's timeout so that close can swap the delegate out.
        timeout = new ForwardingTimeout(((RealBufferedSink)http1Stream.sink).sink.timeout());
    }

    @Override
    public final synchronized void close() {
        if (closed) {
            return;
        }
        closed = true;
        // terminating zero-length chunk
        ((RealBufferedSink)connection.sink).writeUtf8("0\r\n\r\n");
        Http1Stream connection = this.connection;
        ForwardingTimeout delegate = timeout;
        connection.getClass();
        // Points the wrapper at Timeout.NONE before clearing the old delegate's deadline and
        // timeout, so anyone holding timeout() sees no deadline afterwards.
        Timeout oldDelegate = delegate.delegate;
        delegate.delegate = Timeout.NONE;
        oldDelegate.clearDeadline();
        oldDelegate.clearTimeout();
        connection.state = 3;
    }

    @Override
    public final synchronized void flush() {
        if (closed) {
            return;
        }
        ((RealBufferedSink)connection.sink).flush();
    }

    @Override
    public final Timeout timeout() {
        return timeout;
    }

    @Override
    public final void write(Buffer source, long byteCount) {
        Intrinsics.checkNotNullParameter(source, "source");
        if (closed) {
            throw new IllegalStateException("closed");
        }
        // A zero-length write returns early because a zero-size chunk would be read as the end of
        // the body.
        if (byteCount == 0L) {
            return;
        }
        Http1Stream connection = this.connection;
        RealBufferedSink bufferedSinkImpl = (RealBufferedSink) connection.sink;
        if (bufferedSinkImpl.closed) {
            throw new IllegalStateException("closed");
        }
        // chunk header: size in hex, then the chunk data
        bufferedSinkImpl.bufferField.writeHexadecimalUnsignedLong(byteCount);
        bufferedSinkImpl.emitCompleteSegments();
        RealBufferedSink bufferedSinkImpl2 = (RealBufferedSink) connection.sink;
        // For a byteCount of 255, the stream receives ff, CRLF, the 255 bytes, then CRLF.
        bufferedSinkImpl2.writeUtf8("\r\n");
        bufferedSinkImpl2.write(source, byteCount);
        bufferedSinkImpl2.writeUtf8("\r\n");
    }
}
