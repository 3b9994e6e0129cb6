package unnamed;

/**
 * Firebase encoders' FieldDescriptor, merged here by the shrinker: names one field that an
 * ObjectEncoder writes. of(name) makes the descriptor of the field with that name.
 */
public final class FieldDescriptor {
    public final String name;

    private FieldDescriptor(String name) {
        this.name = name;
    }

    public static FieldDescriptor of(String name) {
        return new FieldDescriptor(name);
    }
}
