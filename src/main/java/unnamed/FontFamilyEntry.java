/*
 * Wraps an array of font file resources as a family resource entry, keeping the array reference
 * exactly as passed.
 */
package unnamed;

import androidx.core.content.res.FontResourcesParserCompat$FamilyResourceEntry;

public final class FontFamilyEntry implements FontResourcesParserCompat$FamilyResourceEntry {
    public final FontFileResource[] entries;

    public FontFamilyEntry(FontFileResource[] fontFileResourceArr) {
        this.entries = fontFileResourceArr;
    }
}
