/*
 * Exception for a lone surrogate character, whose message reports the surrogate's index and the
 * text length.
 */
package unnamed;

public final class UnpairedSurrogateException extends IllegalArgumentException {

  public UnpairedSurrogateException(int length, int index) {
    super(StringFormat.format(length, "Unpaired surrogate at index ", index, " of "));
  }
}
