/*
 * An immutable pair of two n84 values with structural equality, a hash built from both fields, and
 * a bracketed text form.
 */
package unnamed;

public final class BoundsPair {
    public final n84 first;
    public final n84 second;

    public BoundsPair(n84 first, n84 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // Equality needs the exact same class, so a subclass instance never equals a BoundsPair.
        if (other == null || BoundsPair.class != other.getClass()) return false;

        BoundsPair that = (BoundsPair) other;
        return this.first.equals(that.first) && this.second.equals(that.second);
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times first's hash plus second's hash, so swapping the two fields usually
        // changes the hash.
        int result = this.first.hashCode() * 31;
        return result + this.second.hashCode();
    }

    @Override
    public final String toString() {
        // When both ends are equal only one is printed, so the output is "[x]" rather than "[x,
        // x]".
        return
                "[" + this.first + (this.first.equals(this.second) ? "" : ", " + this.second) + "]";
    }
}
