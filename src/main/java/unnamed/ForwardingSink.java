package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

/**
 * Base for sinks that wrap another sink. Subclasses override only the calls they need, and every
 * other call passes straight through to the delegate.
 */
public abstract class ForwardingSink implements Sink {
    public final Sink delegate;

    public ForwardingSink(Sink delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        this.delegate = delegate;
    }

    /** Delegates to {@link #delegate}. To change this behavior, override this method. */
    @Override public void write(Buffer source, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(source, "source");
        delegate.write(source, byteCount);
    }

    /** Delegates to {@link #delegate}. To change this behavior, override this method. */
    @Override public void flush() throws IOException {
        delegate.flush();
    }

    /** Delegates to {@link #delegate}. */
    @Override public final Timeout timeout() {
        // This is final, so a wrapper always reports the delegate's timeout and can never supply
        // one of its own.
        return delegate.timeout();
    }

    /** Delegates to {@link #delegate}. To change this behavior, override this method. */
    @Override public void close() throws IOException {
        delegate.close();
    }

    @Override public final String toString() {
        return getClass().getSimpleName() + "(" + delegate + ")";
    }
}
