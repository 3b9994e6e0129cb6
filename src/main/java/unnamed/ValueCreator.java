package unnamed;

/** TaggedValue's shared default; it keeps the number it is made with, and no file reads more of it. */
public final class ValueCreator {
    public final int kind;

    public ValueCreator(int kind) {
        this.kind = kind;
    }
}
