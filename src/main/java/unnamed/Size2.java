/*
 * Abstract base holding two final ints, first and second.
 */
package unnamed;

public abstract class Size2 {
  public final int first;
  public final int second;

  public Size2(int first, int second) {
    this.first = first;
    this.second = second;
  }
}
