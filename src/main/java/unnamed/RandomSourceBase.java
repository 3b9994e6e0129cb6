/*
 * kotlin.random.Random whose methods draw from the java.util.Random that subclasses return from
 * random(), which is called afresh on every draw.
 */
package unnamed;

import java.util.Random;

public abstract class RandomSourceBase extends kotlin.random.Random {
    @Override
    public final int nextInt() {
        return random().nextInt();
    }

    @Override
    public final int nextInt(int bound) {
        return random().nextInt(bound);
    }

    @Override
    public final long nextLong() {
        return random().nextLong();
    }

    @Override
    public final int nextBits(int n) {
        // Keeps the top n bits, so n = 4 gives 0 to 15. For n = 0 the mask -0 >> 31 is 0 and the
        // result is 0; without the mask the full int would come back, since Java reduces a shift
        // of 32 to a shift of 0.
        return random().nextInt() >>> (32 - n) & -n >> 31;
    }

    @Override
    public final double nextDouble() {
        return (double) random().nextDouble();
    }

    public abstract Random random();

    public RandomSourceBase() {
        super();
    }
}
