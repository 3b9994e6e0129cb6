package unnamed;

import io.ktor.utils.io.ByteReadChannel;

import java.io.IOException;
import java.io.OutputStream;

import kotlin.coroutines.Continuation;

public final class StreamCopyContinuation extends ContinuationBase {
    public ByteReadChannel channel;
    public OutputStream output;
    public byte[] buffer;
    public long copied;
    public long currentCopied;
    public int destOffset;
    public Object result;
    public long sourceOffset;

    public StreamCopyContinuation(Continuation<? super StreamCopyContinuation> continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        // Setting the sign bit of the label field marks this call as a resumption of a suspended
        // copy rather than a fresh call.
        this.destOffset |= Integer.MIN_VALUE;
        return AppUtils.copyChannelLimited(null, null, 0L, this);
    }
}
