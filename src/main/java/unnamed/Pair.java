/*
 * Immutable pair of two nullable values that are compared by value.
 */
package unnamed;

import java.util.Objects;

public final class Pair<F, S> {
    public final F first;
    public final S second;

    public Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        // Generic types are not checked, so any Pair with equal parts is equal. Both comparisons
        // accept nulls.
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) obj;
        return Objects.equals(pair.first, this.first) && Objects.equals(pair.second, this.second);
    }

    @Override
    public final int hashCode() {
        int secondHash = 0;
        int firstHash = this.first == null ? 0 : this.first.hashCode();
        S second = this.second;
        if (second != null) {
            secondHash = second.hashCode();
        }
        // Null parts count as 0. Because of the XOR, (a, b) and (b, a) hash alike, and Pair(x, x)
        // gives 0.
        return firstHash ^ secondHash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Pair{");
        sb.append(this.first);
        sb.append(" ");
        return sb.append(this.second).append("}").toString();
    }
}
