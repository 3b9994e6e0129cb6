/*
 * Supplies a request body to Cronet, which calls getLength, then read repeatedly to fill its
 * buffer, and rewind to restart from the beginning. Every method branches on kind and casts
 * payload to match.
 */
package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import org.chromium.net.UploadDataProvider;
import org.chromium.net.UploadDataSink;

/* Kind 0 uploads the bytes of a ByteBuffer; kind 1 delegates to another UploadDataProvider. */
public final class WrappingUploadProvider extends UploadDataProvider {
    public final int kind;
    public final Object payload;

    /**
     * Payload must match kind: a ByteBuffer for 0 and an UploadDataProvider for 1, or the casts
     * throw ClassCastException.
     */
    public WrappingUploadProvider(Object payload, int kind) {
        super();
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public void close() throws IOException {
        switch (kind) {
            case 1:
                ((UploadDataProvider) payload).close();
                return;
            default:
                super.close();
                return;
        }
    }

    @Override
    public final long getLength() throws IOException {
        switch (kind) {
            case 0:
                // Reports the limit rather than the remaining bytes, since rewind resets position
                // to 0 and the whole buffer is sent each time.
                return (long) ((ByteBuffer) payload).limit();
            default:
                return ((UploadDataProvider) payload).getLength();
        }
    }

    @Override
    public final void read(UploadDataSink uploadDataSink, ByteBuffer byteBuffer) throws IOException {
        switch (kind) {
            case 0:
                ByteBuffer wrapped = (ByteBuffer) payload;
                if (byteBuffer.hasRemaining()) {
                    // If the rest of the buffer fits, it is copied whole. Otherwise, with position
                    // 0, limit 100 and 30 bytes free, the limit drops to 30 and thirty bytes are
                    // copied. Limit 100 is then restored, with position left at 30 for the next
                    // read.
                    if (byteBuffer.remaining() >= wrapped.remaining()) {
                        byteBuffer.put(wrapped);
                    } else {
                        // copy only what fits, then restore the original limit
                        int limit = wrapped.limit();
                        int position = wrapped.position();
                        ((Buffer) wrapped).limit(byteBuffer.remaining() + position);
                        byteBuffer.put(wrapped);
                        ((Buffer) wrapped).limit(limit);
                    }
                    // False marks this as not the final chunk, as the total length is already
                    // known.
                    uploadDataSink.onReadSucceeded(false);
                    return;
                }
                // An empty destination reports an error and does not call the sink.
                CoroutineErrors.reportError("Cronet passed a buffer with no bytes remaining");
                return;
            default:
                ((UploadDataProvider) payload).read(uploadDataSink, byteBuffer);
                return;
        }
    }

    @Override
    public final void rewind(UploadDataSink uploadDataSink) throws IOException {
        switch (kind) {
            case 0:
                ByteBuffer wrapped = (ByteBuffer) payload;
                ((Buffer) wrapped).position(0);
                uploadDataSink.onRewindSucceeded();
                return;
            default:
                ((UploadDataProvider) payload).rewind(uploadDataSink);
                return;
        }
    }
}
