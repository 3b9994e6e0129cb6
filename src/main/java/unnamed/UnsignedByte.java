/*
 * Wraps a byte so that it orders and prints as 0 to 255, while equals and hashCode still use the
 * raw signed byte.
 */
package unnamed;

public final class UnsignedByte implements Comparable {
    public final byte value;

    public UnsignedByte(byte value) {
        this.value = value;
    }

    @Override
    public final int compareTo(Object obj) {
        byte other = ((UnsignedByte) obj).value;
        // Masking with 255 makes byte -1 compare as 255, so it sorts after 127 rather than before
        // 0.
        return kotlin.jvm.internal.Intrinsics.compare(this.value & 255, other & 255);
    }

    @Override
    public final boolean equals(Object obj) {
        if ((obj instanceof UnsignedByte) && this.value == ((UnsignedByte) obj).value) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Byte.hashCode(this.value);
    }

    @Override
    public final String toString() {
        // Prints the unsigned value, so byte -128 prints as "128".
        return String.valueOf(this.value & 255);
    }
}
