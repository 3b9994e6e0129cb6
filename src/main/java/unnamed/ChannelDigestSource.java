/*
 * Feeds byte ranges of a file channel into message digests. Each call maps a read-only window of
 * the file, placed relative to a fixed offset, and updates every given digest with the same bytes.
 * size reports the length passed at construction.
 */
package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;

public final class ChannelDigestSource implements ads_mobile_sdk.fg {
    public final Object channel;
    public final long offset;
    public final long size;

    public ChannelDigestSource(FileChannel channel, long offset, long size) {
        this.channel = channel;
        this.offset = offset;
        this.size = size;
    }
    public ChannelDigestSource(long offset, long size, TimeUnit channel) {
        this.offset = offset;
        this.size = size;
        this.channel = channel;
    }

    @Override // ads_mobile_sdk.fg
    public void a(MessageDigest[] messageDigestArr, long position, int length) throws IOException {
        // position is relative to offset. For example, offset 100, position 20 and length 8 map
        // file bytes 120 to 127.
        MappedByteBuffer mapped = ((FileChannel)this.channel).map(FileChannel.MapMode.READ_ONLY, this.offset + position, length);
        mapped.load();
        for (MessageDigest toBeUpdated: messageDigestArr) {
            ((Buffer) mapped).position(0);
            toBeUpdated.update(mapped);
        }
    }

    @Override // ads_mobile_sdk.fg
    public long size() {
        return this.size;
    }
}
