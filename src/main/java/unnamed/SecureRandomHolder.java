/*
 * Produces arrays of random bytes from the SecureRandom held by randomHolder.
 */
package unnamed;

import java.security.SecureRandom;

public abstract class SecureRandomHolder {
    public static final LazyThreadLocal randomHolder = new LazyThreadLocal(6);

    public static byte[] randomBytes(int i) {
        // A length of zero yields an empty array, and a negative length throws
        // NegativeArraySizeException.
        byte[] bArr = new byte[i];
        ((SecureRandom) randomHolder.get()).nextBytes(bArr);
        return bArr;
    }
}
