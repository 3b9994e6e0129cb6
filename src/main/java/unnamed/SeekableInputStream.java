package unnamed;

import java.io.IOException;
import java.io.InputStream;

/** A stream that can seek, with the members StreamDataSource uses. */
public abstract class SeekableInputStream {
    public InputStream input;

    public abstract void seek(long position) throws IOException;

    public abstract int read(byte[] buffer, int offset, int length) throws IOException;
}
