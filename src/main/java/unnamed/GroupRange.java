/*
 * Immutable pair of start and end ints with field-by-field equality and hashing.
 */
package unnamed;

public final class GroupRange {
    public final int start;

    public final int end;

    public GroupRange(int start, int end) {
        super();
        this.start = start;
        this.end = end;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }

        if(!(other instanceof GroupRange)) {
            return false;
        }

        if(this.start != ((GroupRange)other).start) {
            return false;
        }

        if(this.end != ((GroupRange)other).end) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as 31*start+end; for example start=2, end=5 gives 67, consistent
        // with equals comparing both fields.
        return (Integer.hashCode(this.start) * 0x1F) + Integer.hashCode(this.end);
    }

    @Override
    public final String toString() {
        // Prints under the name Group, not GroupRange.
        return "Group(start=" + this.start + ", end=" + this.end + ")";
    }
}
