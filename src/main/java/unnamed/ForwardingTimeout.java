/*
 * An okio Timeout that passes every query and setting to a delegate Timeout. The delegate sits in
 * a public mutable field, so it can be replaced while this wrapper stays in place. Fluent setters
 * return the delegate's result, not this wrapper.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okio.Timeout;

public final class ForwardingTimeout extends Timeout {

    public Timeout delegate;

    @Override
    public final Timeout clearTimeout() {
        return this.delegate.clearTimeout();
    }

    @Override
    public final Timeout clearDeadline() {
        return this.delegate.clearDeadline();
    }

    @Override
    public final long deadlineNanoTime() {
        return this.delegate.deadlineNanoTime();
    }

    @Override
    public final Timeout deadlineNanoTime(long j) {
        return this.delegate.deadlineNanoTime(j);
    }

    @Override
    public final boolean hasDeadline() {
        return this.delegate.hasDeadline();
    }

    @Override
    public final void throwIfReached() throws IOException {
        this.delegate.throwIfReached();
    }

    @Override
    public final Timeout timeout(long j, TimeUnit timeUnit) {
        // getClass() makes a null unit throw NullPointerException before the delegate is touched.
        timeUnit.getClass();
        return this.delegate.timeout(j, timeUnit);
    }

    @Override
    public final long timeoutNanos() {
        return this.delegate.timeoutNanos();
    }

    public ForwardingTimeout(Timeout timeout) {
        super();
        // Rejects a null delegate at construction in the same way.
        timeout.getClass();
        this.delegate = timeout;
    }
}
