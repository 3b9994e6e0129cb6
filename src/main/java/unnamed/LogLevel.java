package unnamed;

/**
 * The third value CookieServiceHolder keeps (ServiceFactory2 hands it the environment's dispatcher); no file reads a
 * member of it.
 */
public final class LogLevel {
}
