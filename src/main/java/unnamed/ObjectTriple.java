/*
 * Holds three values, each possibly null, as an immutable triple with component-wise equality, a
 * 31-based hash and a parenthesized string form. It implements Serializable, so serializing it
 * succeeds only when all three components can be serialized.
 */
package unnamed;

import java.io.Serializable;

public final class ObjectTriple<A, B, C> implements Serializable {
    public final A first;
    public final B second;
    public final C third;

    public ObjectTriple(A first, B second, C third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ObjectTriple)) return false;
        ObjectTriple<?, ?, ?> triple = (ObjectTriple<?, ?, ?>) other;
        return Intrinsics.areEqual(this.first, triple.first) &&
               Intrinsics.areEqual(this.second, triple.second) &&
               Intrinsics.areEqual(this.third, triple.third);
    }

    public final int hashCode() {
        A a = this.first;
        // For the Integers (1, 2, 3), the steps are 1 * 31 = 31, (31 + 2) * 31 = 1023 and 1023 + 3
        // = 1026, and toString gives (1, 2, 3).
        int result = (a == null ? 0 : a.hashCode()) * 31;
        B b = this.second;
        result = (result + (b == null ? 0 : b.hashCode())) * 31;
        C c = this.third;
        result = result + (c != null ? c.hashCode() : 0);
        return result;
    }

    public final String toString() {
        return "(" + this.first + ", " + this.second + ", " + this.third + ')';
    }
}
