package unnamed;

/**
 * A buffer spec made from one int (ConstantsHolder2 makes one of 27), kept as given.
 */
public class BufferSpec {
    public final int kind;

    public BufferSpec(int kind) {
        this.kind = kind;
    }
}
