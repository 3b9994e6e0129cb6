/*
 * Bundles two PairElement values into one Pair held in inner.
 */
package unnamed;

public final class ValuePair
{
    public final Pair inner;
    
    public ValuePair(final PairElement first, final PairElement second) {
        this.inner = new Pair(first, second);
    }
}
