/*
 * A suspend-state frame used by StreamWriterKt.write: it carries the output stream, the value the
 * coroutine resumed with, and a label for where to continue.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

import kotlin.coroutines.Continuation;

public final class StreamWriteContinuation extends ContinuationBase {
    public OutputStream outputStream;
    public Object result;
    public int label;

    public StreamWriteContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) throws IOException {
        this.result = result;
        // Setting the sign bit of label marks a resumption, so write can tell this frame apart
        // from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return StreamWriterKt.write(null, null, null, this);
    }
}
