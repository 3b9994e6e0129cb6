package unnamed;

/**
 * One font file of a font family resource, as FontFamilyEntry keeps them.
 */
public final class FontFileResource {
}
