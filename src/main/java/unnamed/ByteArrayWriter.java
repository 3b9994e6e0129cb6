/*
 * Holds a fixed-size byte buffer and a mutable write position. The size constructor starts writing
 * at zero, and the other adopts the caller's array as given.
 */
package unnamed;

public final class ByteArrayWriter {
    public final byte[] buffer;

    public int position;

    public ByteArrayWriter(int size) {
        this.buffer = new byte[size];
        this.position = 0;
    }

    public ByteArrayWriter(int position, byte[] buffer) {
        this.buffer = buffer;
        this.position = position;
    }
}
