package unnamed;

import java.io.IOException;
import java.io.RandomAccessFile;

/** A ring-buffer queue kept in a file, with the members QueueElementInputStream uses. */
public abstract class Storage2 {
    public RandomAccessFile file;

    public abstract int wrapPosition(int position);

    public abstract void ringRead(int position, int offset, int length, byte[] buffer) throws IOException;
}
