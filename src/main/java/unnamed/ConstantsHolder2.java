package unnamed;

public abstract class ConstantsHolder2 {
    /**
     * Built before the static block below, so before Config2 is initialized.
     */
    public static final BufferSpec defaultBuffer = new BufferSpec(27);

    static {
        // Reading the field makes sure Config2 is initialized.
        int value = Config2.value;
    }
}
