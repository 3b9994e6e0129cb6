/*
 * Exposes an HTTP/2 header block as one continuous okio Source even when it is split over
 * CONTINUATION frames. Each read serves bytes of the current frame only. Once a frame is used up,
 * it skips that frame's padding, stops if the END_HEADERS flag (bit 4) is set, and otherwise
 * parses the next 9-byte frame header, which must be CONTINUATION on the same stream.
 */
package unnamed;

import java.io.IOException;
import java.util.logging.Level;
import java.util.logging.Logger;

import okio.Source;

/** Reads a header block that may continue over CONTINUATION frames of the same stream. */
public final class FrameSource implements Source {
    public final SourceBuffer source;

    /**
     * The constructor sets none of these; when remaining and flags are both 0, the first read
     * parses a frame header straight away.
     */
    public int length;
    public int flags;
    public int padding;
    public int remaining;
    public int previousStreamId;

    public FrameSource(SourceBuffer source) {
        Intrinsics.o(source, "source");
        this.source = source;
    }

    @Override
    public long read(Buffer2 sink, long byteCount) throws IOException {
        Intrinsics.o(sink, "sink");
        while (remaining == 0) {
            source.skip(padding);
            padding = 0;
            if ((flags & 4) != 0) return -1;
            int previous = previousStreamId;

            length = remaining = Util.readInt24(source);
            int type = source.readByte() & 0xff;
            flags = source.readByte() & 0xff;
            Logger logger = Http2Logging.logger;
            if (logger.isLoggable(Level.FINE)) {
                logger.fine(FrameFormatter.formatFrame(true, previousStreamId, length, type, flags));
            }
            // Masking with 0x7fffffff drops the reserved top bit of the 32-bit stream id field.
            previousStreamId = source.readInt() & 0x7fffffff;

            // 9 is the CONTINUATION frame type
            if (type != 9) throw new IOException(type + " != TYPE_CONTINUATION");
            // Compared with the id saved before this header, so a frame for another stream ends
            // the block with an error.
            if (previousStreamId != previous) throw new IOException("TYPE_CONTINUATION streamId changed");
        }

        // Never reads past the current frame: with remaining 10 and byteCount 8192 at most 10
        // bytes come back, and the next call parses a new header.
        long bytesRead = source.read(sink, Math.min(byteCount, remaining));
        if (bytesRead == -1) return -1;
        remaining -= (int) bytesRead;
        return bytesRead;
    }

    @Override
    public Timeout timeout() {
        return source.upstream.timeout();
    }

    /**
     * Closing does nothing, so the underlying source stays open for the frames that follow.
     */
    @Override
    public void close() {
    }
}
