/*
 * Pairs a ValueSource with a maximum size and keeps a shared ValueCreator, built with 24, as
 * DEFAULT_CAPACITY.
 */
package unnamed;

public final class TaggedValue {

    public static final ValueCreator DEFAULT_CAPACITY = new ValueCreator(24);

    public final ValueSource source;

    public final int maxSize;

    public TaggedValue(ValueSource source, int maxSize) {
        this.source = source;
        this.maxSize = maxSize;
    }
}
