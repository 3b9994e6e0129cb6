/*
 * Exposes one shared ConfigHolder2, built once at class load from five references to a single
 * empty-map holder.
 */
package unnamed;

public abstract class DefaultConfig {
    public static final ConfigHolder2 defaultInstance;

    static {
        EmptyMapHolder emptyMap = EmptyMapHolder.INSTANCE;
        defaultInstance = new ConfigHolder2(emptyMap, emptyMap, emptyMap, emptyMap, emptyMap);
    }
}
