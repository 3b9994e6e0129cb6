/*
 * Adapts a seekable input stream to the platform media data source. It tracks the stream position
 * so that back-to-back sequential reads need no seek.
 */
package unnamed;

import android.media.MediaDataSource;

import java.io.IOException;
import java.io.InputStream;

public final class StreamDataSource extends MediaDataSource {
  public final SeekableInputStream stream;
  public long position;

  public StreamDataSource(SeekableInputStream stream) {
    this.stream = stream;
  }

  @Override
  public final void close() {
  }

  @Override
  public final int readAt(long position, byte[] buffer, int offset, int length) {
    SeekableInputStream stream = this.stream;
    InputStream input = stream.input;
    if (length == 0) {
      return 0;
    }
    try {
      if (position < 0L) {
        return -1;
      }
      // Seeks only when the requested position differs from the tracked one. A request at or
      // beyond the tracked position plus the bytes still available counts as past the end. That
      // check is skipped while the position is unknown (-1).
      if (this.position != position) {
        if ((this.position >= 0L) && (position >= this.position + input.available())) {
          return -1;
        }
        stream.seek(position);
        this.position = position;
      }
      // Caps each read at the bytes available. For example, a request for 4096 bytes with 1000
      // available reads at most 1000.
      int readCount = stream.read(buffer, offset, length > input.available() ? input.available() : length);
      if (readCount >= 0) {
        this.position += readCount;
        return readCount;
      }
    } catch (IOException ignored) {
    }
    // An IOException or a negative read count sets the position to -1, so the next read always
    // seeks.
    this.position = -1L;
    return -1;
  }

  @Override
  public final long getSize() {
    // -1 tells the media framework that the size is unknown.
    return -1L;
  }
}
