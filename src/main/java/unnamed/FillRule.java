/*
 * Wraps an int fill-rule code in a value type whose equality and hash depend only on that code.
 * toString maps 0 to NonZero, 1 to EvenOdd and any other code to Unknown.
 */
package unnamed;

public final class FillRule {
    public final int value;

    public FillRule(int value) {
        this.value = value;
    }

    /**
     * Two instances are equal exactly when their codes match, so new FillRule(1) equals another
     * new FillRule(1).
     */
    @Override
    public final boolean equals(Object other) {
        if (other instanceof FillRule) {
            return this.value == ((FillRule) other).value;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        int i = this.value;
        if (i == 0) return "NonZero";
        if (i == 1) return "EvenOdd";
        return "Unknown";
    }
}
