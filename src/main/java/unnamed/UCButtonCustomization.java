/*
 * Immutable value holding an optional text color, an optional background and a corner radius.
 * equals, hashCode and toString all use the same three fields, so instances work as map keys and
 * compare by value.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class UCButtonCustomization {

    @NotNull
    public static final UCButtonCustomizationCompanion Companion = new UCButtonCustomizationCompanion();

    public final Integer text;
    public final Integer background;
    public final int cornerRadius;

    public UCButtonCustomization(Integer text, Integer background, int cornerRadius) {
        this.text = text;
        this.background = background;
        this.cornerRadius = cornerRadius;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof UCButtonCustomization) {
            UCButtonCustomization uCButtonCustomization = (UCButtonCustomization) obj;
            // Intrinsics.areEqual treats two null Integers as equal, so unset colors match.
            return Intrinsics.areEqual(this.text, uCButtonCustomization.text) && Intrinsics.areEqual(this.background, uCButtonCustomization.background) && this.cornerRadius == uCButtonCustomization.cornerRadius;
        }
        return false;
    }

    public final int hashCode() {
        Integer text = this.text;
        int hash = (text == null ? 0 : text.hashCode()) * 31;
        Integer background = this.background;
        // Each step multiplies by 31, with null counted as 0. Example: text 1, background 2,
        // radius 3 gives 31, then (31 + 2) * 31 = 1023, then 1026; with both colors null and
        // radius 8 the hash is 8.
        return Integer.hashCode(this.cornerRadius) + ((hash + (background != null ? background.hashCode() : 0)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("UCButtonCustomization(text=");
        sb.append(this.text);
        sb.append(", background=");
        sb.append(this.background);
        sb.append(", cornerRadius=");
        return FloatHashUtils.appendSuffix(this.cornerRadius, ")", sb);
    }
}
