package unnamed;

import java.security.SecureRandom;

/**
 * A per-thread value made on first use, of the kind the constructor names: kind 6 is a seeded
 * SecureRandom (SecureRandomHolder), the only kind a file uses.
 */
public final class LazyThreadLocal extends ThreadLocal {
    public final int kind;

    public LazyThreadLocal(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        if (kind == 6) {
            SecureRandom random = new SecureRandom();
            random.nextLong();
            return random;
        }
        return null;
    }
}
