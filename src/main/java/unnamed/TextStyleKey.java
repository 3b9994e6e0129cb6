/*
 * Value key combining a label with bold and italic flags, compared by exact class and hashed
 * consistently with that comparison.
 */
package unnamed;

import android.text.TextUtils;

public final class TextStyleKey {
    public final String label;
    public final boolean bold;
    public final boolean italic;

    public TextStyleKey(String label, boolean bold, boolean italic) {
        this.label = label;
        this.bold = bold;
        this.italic = italic;
    }

    @Override
    public final boolean equals(Object object) {
        if(this == object) {
            return true;
        }
        // TextUtils.equals treats two null labels as equal, so keys with null labels still match
        // when their flags agree.
        return object == null || object.getClass() != TextStyleKey.class || !TextUtils.equals(this.label, ((TextStyleKey)object).label) || this.bold != ((TextStyleKey)object).bold ? false : this.italic == ((TextStyleKey)object).italic;
    }

    @Override
    public final int hashCode() {
        // Each flag contributes 1231 or 1237, the same values as Boolean.hashCode, folded in with
        // multiplier 31 after the label step.
        return (StringFormat.hashStep(0x1F, 0x1F, this.label) + (this.bold ? 0x4CF : 0x4D5)) * 0x1F + (this.italic ? 0x4CF : 0x4D5);
    }
}
