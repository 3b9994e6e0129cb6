package unnamed;

import io.ktor.utils.io.ByteReadChannel;
import io.ktor.utils.io.jvm.javaio.WritingKt;

import java.io.OutputStream;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChannelCopyContinuation extends ContinuationImpl {
    public ByteReadChannel channel;
    public OutputStream output;
    public byte[] buffer;
    public long position;
    public long length;
    public long remaining;
    public int label;
    public Object result;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Stores the resumed result and sets the sign bit of label. It then re-enters
        // copyTo with this object, whose fields carry the copy state.
        this.label = Integer.MIN_VALUE | this.label;
        return WritingKt.copyTo(null, null, 0L, this);
    }

    public ChannelCopyContinuation(Continuation continuation) {
        super(continuation);
    }
}
