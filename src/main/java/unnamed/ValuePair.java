package unnamed;

public final class ValuePair
{
    public final ElementPair inner;
    
    public ValuePair(final PairElement first, final PairElement second) {
        this.inner = new ElementPair(first, second);
    }
}
