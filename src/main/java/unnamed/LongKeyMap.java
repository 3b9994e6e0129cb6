/*
 * A map from long keys to objects, held in parallel arrays whose first size slots are in use, with
 * keys kept in ascending order. indexOfKey binary-searches those keys and returns either the index
 * or -(insertion point + 1). put never changes this instance. It builds new arrays holding only
 * entries with non-null values, merges the new pair in key order, and returns a new LongKeyMap
 * sized to fit exactly.
 */
package unnamed;

public final class LongKeyMap {
    public final long[] keys;
    public final int size;
    public final Object[] values;

    /** Binary search over the sorted keys; a negative result means the key is absent. */
    public final int indexOfKey(long key) {
        int size = this.size;
        int low = 0;
        int high = size - 1;
        if (high != -1) {
            long[] keys = this.keys;
            // A single key is decided directly: -1 means the key belongs before it, and -2 means
            // after it.
            if (high == 0) {
                long midVal = keys[0];
                if (midVal != key) {
                    return midVal > key ? -1 : -2;
                }
                return 0;
            }
            while (low <= high) {
                int mid = (low + high) >>> 1;
                long midVal = keys[mid];
                long diff = midVal - key;
                // diff >= 0 and diff <= 0 together mean a match; a positive diff moves the search
                // left.
                if (diff >= 0) {
                    if (diff <= 0) {
                        return mid;
                    }
                    high = mid - 1;
                } else {
                    low = mid + 1;
                }
            }
            // Example: keys [2,4,6] searched for 5 end with low=2, giving -3, which encodes
            // insertion index 2.
            return -(low + 1);
        } else {
            // Reached when size is 0, so an empty map reports insertion point 0.
            return -1;
        }
    }

    /** Returns a copy holding the new entry in key order; entries with null values are dropped. */
    public final LongKeyMap put(Object value, long key) {
        // Only non-null values are counted, so the result has one slot per surviving entry plus
        // one for the new pair.
        int nonNullValues = 0;
        for (Object v : this.values) {
            if (v != null) nonNullValues++;
        }

        int newSize = nonNullValues + 1;
        long[] newKeys = new long[newSize];
        Object[] newValues = new Object[newSize];

        // newSize 1 means nothing survives, and the new pair becomes the only entry.
        if (newSize > 1) {
            int sourceIdx = 0;
            int destIdx = 0;

            while (destIdx < newSize) {
                int size = this.size;
                if (sourceIdx >= size) {
                    break;
                }

                long sourceKey = this.keys[sourceIdx];
                Object sourceValue = this.values[sourceIdx];

                // The first larger key marks the insertion point. An equal key is not larger, so
                // it is copied and the new pair lands after it, leaving both entries.
                if (sourceKey > key) {
                    newKeys[destIdx] = key;
                    newValues[destIdx] = value;
                    destIdx++;
                    break;
                }

                if (sourceValue != null) {
                    newKeys[destIdx] = sourceKey;
                    newValues[destIdx] = sourceValue;
                    destIdx++;
                }
                sourceIdx++;
            }

            // Every source key was <= key, so the new pair goes last; nonNullValues is exactly
            // newSize - 1. Example: keys [1,5] with values [a,null], put(c,9): 1 is copied, 5 is
            // dropped, and 9 goes into slot 1.
            if (sourceIdx == this.size) {
                newKeys[nonNullValues] = key;
                newValues[nonNullValues] = value;
            } else {
                // Copies the rest after the inserted pair, still skipping null values. Example:
                // keys [1,5], put(c,3) copies 1, inserts 3, then copies 5 here, giving [1,3,5].
                while (destIdx < newSize) {
                    long sourceKey = this.keys[sourceIdx];
                    Object sourceValue = this.values[sourceIdx];

                    if (sourceValue != null) {
                        newKeys[destIdx] = sourceKey;
                        newValues[destIdx] = sourceValue;
                        destIdx++;
                    }
                    sourceIdx++;
                }
            }
        } else {
            newKeys[0] = key;
            newValues[0] = value;
        }

        return new LongKeyMap(newSize, newKeys, newValues);
    }

    public LongKeyMap(int size, long[] keys, Object[] values) {
        this.size = size;
        this.keys = keys;
        this.values = values;
    }
}
