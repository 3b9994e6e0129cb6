package unnamed;

/** A font weight, 1 to 1000. */
public final class FontWeightValue {
    public final int weight;

    public FontWeightValue(int weight) {
        this.weight = weight;
    }
}
