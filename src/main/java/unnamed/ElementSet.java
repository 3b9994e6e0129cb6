/*
 * Carries only a size, fixed at construction and never changed.
 */
package unnamed;

public final class ElementSet extends SerializerKt {
    public final int size;

    public ElementSet(int size) {
        this.size = size;
    }
}
