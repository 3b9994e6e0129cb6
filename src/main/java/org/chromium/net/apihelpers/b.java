/*
 * Feeds a Cronet upload from a FileChannel that the provider opens lazily, on the first call to
 * getLength, read or rewind. The channel is cached in a volatile field under double-checked
 * locking on c, so concurrent first calls open it once. close releases it only if it was ever
 * opened.
 */
package org.chromium.net.apihelpers;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import org.chromium.net.UploadDataProvider;
import org.chromium.net.UploadDataSink;

public final class b extends UploadDataProvider {

    public final Object c;
    public final UploadDataProviders$FileChannelProvider b;
    public volatile FileChannel a;

    public b(UploadDataProviders$FileChannelProvider channelProvider) {
        this.c = new Object();
        this.b = channelProvider;
    }

    public final FileChannel a() throws IOException {
        if (a == null) {
            synchronized (this.c) {
                if (a == null) a = this.b.a();
            }
        }
        return a;
    }

    @Override
    public final void close() throws IOException {
        FileChannel channel = this.a;
        if (channel != null) channel.close();
    }

    @Override
    public final long getLength() throws IOException {
        return a().size();
    }

    @Override
    public final void read(UploadDataSink uploadDataSink, ByteBuffer buffer) throws IOException {
        if (!buffer.hasRemaining()) {
            throw new IllegalStateException("Cronet passed a buffer with no bytes remaining");
        } else {
            FileChannel channel = this.a();
            int totalBytesRead;
            int currentBytesRead;
            // Repeats while nothing has been read. A read returning 0 tries again; -1 at end of
            // file stops the loop with the buffer untouched.
            for (totalBytesRead = 0; totalBytesRead == 0; totalBytesRead += currentBytesRead) {
                currentBytesRead = channel.read(buffer);
                if (currentBytesRead == -1) {
                    break;
                }
            }

            // false is the final-chunk flag; the upload size comes from getLength instead.
            uploadDataSink.onReadSucceeded(false);
        }
    }

    @Override
    public final void rewind(UploadDataSink uploadDataSink) throws IOException {
        this.a().position(0L);
        uploadDataSink.onRewindSucceeded();
    }
}
