/*
 * Names four output-prefix variants as shared constants. There is no equals override, so instances
 * compare by identity; for example, new PrefixVariant("TINK") does not equal TINK.
 */
package unnamed;

public final class PrefixVariant {
    public static final PrefixVariant TINK = new PrefixVariant("TINK");
    public static final PrefixVariant CRUNCHY = new PrefixVariant("CRUNCHY");
    public static final PrefixVariant LEGACY = new PrefixVariant("LEGACY");
    public static final PrefixVariant NO_PREFIX = new PrefixVariant("NO_PREFIX");
    public final String name;

    public PrefixVariant(String name) {
        this.name = name;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
