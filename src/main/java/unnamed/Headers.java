package unnamed;

/**
 * okhttp's Headers under the second name the shrinker gave it: built from names and values in
 * alternating slots.
 */
public final class Headers extends HeaderList {
    public Headers(String[] namesAndValues) {
        super(namesAndValues);
    }
}
