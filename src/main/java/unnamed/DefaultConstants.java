/*
 * Holds a single int constant, 0, assigned in a static initializer.
 */
package unnamed;

public abstract class DefaultConstants {
  public static final int DEFAULT_INDEX;

  static {
    DEFAULT_INDEX = 0;
    DefaultConstants.class.getClassLoader();
  }

}
