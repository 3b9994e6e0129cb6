package unnamed;

/**
 * Identifies ktor installation in development mode and stores related flags.
 */
public abstract class DevelopmentFlags {
    /**
     * The development property is `io.ktor.development` system property. If the property has a true value,
     * then the application is deployed as development.
     */
    public static final boolean development;

    static {
        final var property = System.getProperty("io.ktor.development");
        // Only "true", in any letter case, enables development mode. Unset or any other value
        // gives false.
        development = property != null && Boolean.parseBoolean(property);
    }
}
