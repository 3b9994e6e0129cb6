/*
 * Two static arrays of attribute resource ids, where each entry's position gives that attribute's
 * index within its array.
 */
package unnamed;

/**
 * Resource ids
 */
public abstract class ResourceIds {

    public static final int[] themeAttrs = {
            2130969182,
            2130969586};

    public static final int[] styleableAttrs = {
            16842931,
            2130969194,
            2130969195,
            2130969196,
            2130969245,
            2130969258,
            2130969259};
}
