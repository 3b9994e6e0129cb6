/*
 * Immutable pair of boxed Float values; neither field is checked for null.
 */
package unnamed;

public final class FloatPair {

    public final Float first;

    public final Float second;

    public FloatPair(Float first, Float second) {
        this.first = first;
        this.second = second;
    }
}
