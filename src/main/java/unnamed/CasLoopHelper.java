/*
 * Retries an Unsafe compare-and-swap on an object field. It returns true once the swap succeeds,
 * and false as soon as the field no longer holds the expected value.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class CasLoopHelper {
    public static boolean casFieldRetry(Unsafe unsafe, UnsafeObjectRef ref, long offset, Object expected, Object update) {
        while (!unsafe.compareAndSwapObject(ref, offset, expected, update)) {
            if (unsafe.getObject(ref, offset) != expected) {
                return false;
            }
        }
        return true;
    }

}
