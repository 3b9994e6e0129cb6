/*
 * Exception for a lone surrogate, whose message is built from the index and the limit.
 */
package unnamed;

public final class UnpairedSurrogateException3 extends IllegalArgumentException {
    public UnpairedSurrogateException3(int index, int limit) {
        super(StringFormat.join(index, "Unpaired surrogate at index ", limit, " of "));
    }
}
