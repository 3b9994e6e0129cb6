/*
 * Compare-and-set on an object field through Unsafe that retries failed swaps while the field
 * still holds the expected value.
 */
package unnamed;

import sun.misc.Unsafe;

public abstract class UnsafeCas {
    public static boolean compareAndSetReference(Unsafe unsafe, NodeBase object, long offset, NodeBase expected, NodeBase update) {
        do {
            if (unsafe.compareAndSwapObject(object, offset, expected, update)) {
                return true;
            }
        } while (unsafe.getObject(object, offset) == expected);
        return false;
    }
}
