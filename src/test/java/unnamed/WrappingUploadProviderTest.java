/*
 * Drives WrappingUploadProvider, an upload body read from a ByteBuffer, through a sink that
 * records its calls. Each read copies as much as fits into the destination and reports a chunk
 * that is not final, rewind goes back to the start, and an empty destination is refused before the
 * sink hears anything.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import org.chromium.net.UploadDataSink;
import org.junit.Test;

/** The byte-buffer upload body: chunks that fit Cronet's buffer, rewind, and an empty buffer. */
public class WrappingUploadProviderTest {

    /**
     * Records each sink callback as text so the order of reads and rewinds can be compared as a
     * list.
     */
    private static final class Sink extends UploadDataSink {
        final List<String> calls = new ArrayList<>();
        @Override public void onReadSucceeded(boolean finalChunk) { calls.add("read " + finalChunk); }
        @Override public void onRewindSucceeded() { calls.add("rewind"); }
    }

    @Test
    public void readsInChunksThatFitAndRewinds() throws Exception {
        byte[] body = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10};
        WrappingUploadProvider provider = new WrappingUploadProvider(ByteBuffer.wrap(body), 0);
        Sink sink = new Sink();
        assertEquals(10L, provider.getLength());

        ByteBuffer out = ByteBuffer.allocate(10);
        // Ten bytes through four-byte buffers take three reads, copying 4, 4 and 2 bytes; flip
        // makes each filled chunk readable before it is copied into out.
        for (int i = 0; i < 3; i++) {
            ByteBuffer chunk = ByteBuffer.allocate(4);
            provider.read(sink, chunk);
            chunk.flip();
            out.put(chunk);
        }
        assertArrayEquals(body, out.array());

        // After the rewind, the whole body fits in one 16-byte buffer, which leaves that buffer's
        // position at 10.
        provider.rewind(sink);
        ByteBuffer again = ByteBuffer.allocate(16);
        provider.read(sink, again);
        assertEquals(10, again.position());
        // Every read, including the one that reaches the end of the body, reports finalChunk as
        // false.
        assertEquals(List.of("read false", "read false", "read false", "rewind", "read false"), sink.calls);
    }

    @Test
    public void anEmptyDestinationFailsWithoutSignallingTheSink() throws Exception {
        WrappingUploadProvider provider = new WrappingUploadProvider(ByteBuffer.wrap(new byte[] {1}), 0);
        Sink sink = new Sink();
        try {
            provider.read(sink, ByteBuffer.allocate(0));
            fail();
        } catch (IllegalStateException expected) {
            assertEquals("Cronet passed a buffer with no bytes remaining", expected.getMessage());
        }
        // The failed read made no call to the sink.
        assertEquals(List.of(), sink.calls);
    }
}
