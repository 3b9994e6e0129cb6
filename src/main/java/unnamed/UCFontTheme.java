/*
 * Immutable font settings value: regular and bold typefaces, font sizes and an optional line
 * spacing multiplier, with equals, hashCode and toString over all four fields.
 */
package unnamed;

import android.graphics.Typeface;

import org.jetbrains.annotations.NotNull;

public final class UCFontTheme {
    @NotNull
    public static final FontThemeCompanion Companion = new FontThemeCompanion();
    public final Typeface font;
    public final Typeface fontBold;
    public final FontSizes sizes;
    /**
     * The only field that equals and hashCode treat as nullable. Both methods call methods on
     * font, fontBold and sizes directly, so those must be non-null.
     */
    public final Float lineSpacingMultiplier;

    public UCFontTheme(Typeface font, Typeface fontBold, FontSizes sizes, Float lineSpacingMultiplier) {
        this.font = font;
        this.fontBold = fontBold;
        this.sizes = sizes;
        this.lineSpacingMultiplier = lineSpacingMultiplier;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UCFontTheme)) {
            return false;
        }
        if (!this.font.equals(((UCFontTheme) obj).font)) {
            return false;
        }
        if (!this.fontBold.equals(((UCFontTheme) obj).fontBold)) {
            return false;
        }
        if (!this.sizes.equals(((UCFontTheme) obj).sizes)) {
            return false;
        }
        return Intrinsics.areEqual(this.lineSpacingMultiplier, ((UCFontTheme) obj).lineSpacingMultiplier);
    }

    @Override
    public final int hashCode() {
        // Standard 31-based fold in field order, with a null multiplier counting as 0. With field
        // hashes 1, 2, 3 and a null multiplier it gives ((1*31+2)*31+3)*31 = 31806.
        return (((((this.font.hashCode() * 31) + this.fontBold.hashCode()) * 31) + this.sizes.hashCode()) * 31) + (this.lineSpacingMultiplier == null ? 0 : this.lineSpacingMultiplier.hashCode());
    }

    @Override
    public final String toString() {
        return "UCFontTheme(font=" + this.font + ", fontBold=" + this.fontBold + ", sizes=" + this.sizes + ", lineSpacingMultiplier=" + this.lineSpacingMultiplier + ")";
    }
}
