/*
 * Adapts a coroutine byte channel to a blocking InputStream by sending every read through the
 * reader bridge. The single-byte read reuses a one-byte buffer that is allocated on first use and
 * then goes down the same bulk path, so both read forms share one reader. Closing cancels the
 * owned job if it is still running, disposes the bridge's handle and resumes the bridge's
 * continuation with a "Stream closed" cancellation. Both read methods and close are synchronized
 * on the stream, so they never run at the same time.
 */
package unnamed;

import io.ktor.utils.io.ByteReadChannel;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

public final class ByteReadChannelInputStream extends InputStream {
    /**
     * Null until the first single-byte read, then kept and reused for later ones; it is only
     * touched while the stream lock is held.
     */
    public byte[] singleByteBuffer;
    public final ByteReadChannel channel;
    /**
     * Wraps the job passed to the constructor; close cancels it unless it has already completed.
     */
    public final ParentedJob jobHandle;
    public final StreamReader reader;

    public ByteReadChannelInputStream(Job job, ByteReadChannel delegate) {
        super();
        // Calling getClass forces a NullPointerException for a null delegate before any field is
        // assigned.
        delegate.getClass();
        this.channel = delegate;
        this.jobHandle = new ParentedJob(job);
        this.reader = new StreamReader(job, this);
    }

    @Override
    public final int available() {
        return this.channel.i();
    }

    @Override
    public final synchronized void close() throws IOException {
        super.close();
        ByteReadChannel channel = this.channel;
        channel.getClass();
        channel.f(null);
        // Only a job that has not finished is cancelled; a completed job is left alone.
        if (!this.jobHandle.isCompleted()) {
            this.jobHandle.cancel(null);
        }
        BlockingBridge bridge = this.reader;
        DisposableHandle disposableHandle = bridge.handle;
        if (disposableHandle != null) {
            disposableHandle.dispose();
        }
        BridgeContinuation continuation = bridge.continuation;
        // The continuation is resumed with a failure rather than a value, so whatever waits on it
        // receives a CancellationException carrying "Stream closed".
        CancellationException cause = new CancellationException("Stream closed");
        continuation.resumeWith(new FailureResult(cause));
    }

    @Override
    public final synchronized int read() {
        byte[] bArr = this.singleByteBuffer;
        byte[] bArr2 = bArr;
        if (bArr == null) {
            bArr = new byte[1];
            bArr2 = bArr;
            this.singleByteBuffer = bArr;
        }
        // Asks for exactly one byte, so the reader is expected to return -1 at end of input or 1;
        // any other count, such as 0, is reported as an IllegalStateException.
        int count = this.reader.read(bArr2, 0, 1);
        if (count == -1) {
            return -1;
        }
        if (count != 1) {
            throw new IllegalStateException(("Expected a single byte or EOF. Got " + count + " bytes.").toString());
        }
        // Masks to 0..255 so a stored byte of -1 (0xFF) comes back as 255 and stays distinct from
        // the -1 end-of-input result.
        return bArr2[0] & 255;
    }

    @Override
    public final synchronized int read(byte[] b, int off, int len) {
        BlockingBridge reader = this.reader;
        // getClass forces a NullPointerException for a null buffer; off and len are handed to the
        // reader unchanged.
        b.getClass();
        return reader.read(b, off, len);
    }
}
