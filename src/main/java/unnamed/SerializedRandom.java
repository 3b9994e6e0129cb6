/*
 * Serializable random source whose next-value methods all delegate to the shared
 * DisplayInfo.DEFAULT instance, so it keeps no generator state of its own. On serialization it is
 * replaced by RandomSerializationHolder.INSTANCE. drawDouble and drawLong throw instead of
 * producing values.
 */
package unnamed;

import java.io.Serializable;

public final class SerializedRandom extends DisplayInfo implements Serializable {

    /**
     * Java serialization calls this private hook and writes the returned holder in place of this
     * object.
     */
    private final Object writeReplace() {
        return RandomSerializationHolder.INSTANCE;
    }

    @Override
    public final int nextBits(int bitCount) {
        return DisplayInfo.DEFAULT.nextBits(bitCount);
    }

    @Override
    public final double nextDouble() {
        return DisplayInfo.DEFAULT.nextDouble();
    }

    @Override
    public final double nextDoubleValue() {
        return DisplayInfo.DEFAULT.nextDoubleValue();
    }

    @Override
    public final int nextInt() {
        return DisplayInfo.DEFAULT.nextInt();
    }

    @Override
    public final int nextIntBelow(int until) {
        return DisplayInfo.DEFAULT.nextIntBelow(until);
    }

    @Override
    public final int nextIntBetween(int from, int until) {
        return DisplayInfo.DEFAULT.nextIntBetween(from, until);
    }

    @Override
    public final long nextLong() {
        return DisplayInfo.DEFAULT.nextLong();
    }

    @Override
    public final long nextLongBetween(long from, long until) {
        return DisplayInfo.DEFAULT.nextLongBetween(from, until);
    }

    @Override
    public final double drawDouble() {
        // throw null raises a NullPointerException every time this is called.
        throw null;
    }

    @Override
    public final long drawLong() {
        // Same as drawDouble: a NullPointerException on every call.
        throw null;
    }

    public SerializedRandom() {
        super(0);
    }
}
