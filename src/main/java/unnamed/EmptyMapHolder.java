/*
 * Shares one empty LongKeyMap, built from a zero count and empty key and value arrays.
 */
package unnamed;

public abstract class EmptyMapHolder {
    public static final LongKeyMap EMPTY = new LongKeyMap(0, new long[0], new Object[0]);
}
