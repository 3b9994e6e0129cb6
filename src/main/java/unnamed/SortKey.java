/*
 * A Comparable key ordered by major and then minor; label and value are carried along but do not
 * affect the order.
 */
package unnamed;

public final class SortKey implements Comparable {
    public final int major;
    public final int minor;
    public final String label;
    public final String value;

    public SortKey(int major, String label, int minor, String value) {
        super();
        this.major = major;
        this.minor = minor;
        this.label = label;
        this.value = value;
    }

    @Override
    public final int compareTo(Object other) {
        SortKey key = ((SortKey)other);
        // The cast and the getClass() call throw ClassCastException for the wrong type and
        // NullPointerException for null.
        key.getClass();
        // Example: majors 2 and 2 give a diff of 0, so minors 5 and 3 decide, and 5 - 3 = 2 places
        // this key after the other.
        int diff = this.major - key.major;
        if(diff != 0) {
            return diff;
        }

        return this.minor - key.minor;
    }
}
