package unnamed;

/** The enum EnumSerializer writes: its constant's name and its code are all that file reads. */
public abstract class SerializableEnum {
    public int code;

    public abstract String name();
}
