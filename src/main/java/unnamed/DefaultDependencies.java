/*
 * Holds one process-wide LazyLocation, created once in the static initializer from
 * DefaultClientHolder.INSTANCE.
 */
package unnamed;

public final class DefaultDependencies {
  public static final DefaultDependencies INSTANCE = new DefaultDependencies();
  public static final LazyLocation defaultClient;

  static {
    DefaultClientHolder holder = DefaultClientHolder.INSTANCE;
    defaultClient = new LazyLocation(holder);
  }
}
