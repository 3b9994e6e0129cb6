package unnamed;

/**
 * One font file of a font family resource, as FontFamilyEntry keeps them.
 */
public final class FontFileResource {
    public int resourceId;
    public int weight;
    public boolean italic;
    public int ttcIndex;
    public String variationSettings;
}
