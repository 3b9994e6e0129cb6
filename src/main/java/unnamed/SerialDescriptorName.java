package unnamed;

/** RequestLifecycleConstants' shared pool; it keeps the number it is made with, and no file built reads more of it. */
public final class SerialDescriptorName {
    public final int kind;

    public SerialDescriptorName(int kind) {
        this.kind = kind;
    }
}
