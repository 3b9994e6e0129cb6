/*
 * Keeps the state of a suspended WritingKt.copyTo call in public fields between resumptions.
 * invokeSuspend stores the resumed result and sets the sign bit of destOffset, not of a label
 * field. It then re-enters copyTo with a null channel and stream, 0L and this continuation.
 */
package unnamed;

import io.ktor.utils.io.ByteReadChannel;
import io.ktor.utils.io.jvm.javaio.WritingKt;

import java.io.OutputStream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StreamCopyContinuation extends ContinuationImpl {
    public ByteReadChannel channel;
    public OutputStream output;
    public byte[] buffer;
    public long copied;
    public long currentCopied;
    public int destOffset;
    public Object result;
    public long sourceOffset;

    public StreamCopyContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.destOffset |= Integer.MIN_VALUE;
        return WritingKt.copyTo(null, null, 0L, this);
    }
}
