/*
 * Holds a fixed table of twelve int ids; each id's index is its position in the array.
 */
package unnamed;

public abstract class StyleableIds {
    public static final int[] attrIds = {16842948, 16842987, 16842993, 2130969035, 2130969036, 2130969037, 2130969038,
            2130969039, 2130969192, 2130969493, 2130969562, 2130969573};
}
