/*
 * Argument exception whose message, built through StringFormat.format, reports an unpaired
 * surrogate's index.
 */
package unnamed;

public final class UnpairedSurrogateException2 extends IllegalArgumentException {
    public UnpairedSurrogateException2(int i, int i2) {
        super(StringFormat.format(i, "Unpaired surrogate at index ", i2, " of "));
    }
}
