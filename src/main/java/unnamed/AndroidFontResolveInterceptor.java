/*
 * Adjusts the font weight Compose resolves by a fixed signed amount and clamps the result to
 * 1..1000. Equality, hashing and text form depend only on that adjustment, so two interceptors
 * with the same amount are interchangeable.
 */
package unnamed;

import androidx.compose.ui.text.font.PlatformResolveInterceptor;

import kotlin.ranges.RangesKt;

public final class AndroidFontResolveInterceptor implements PlatformResolveInterceptor {
    public final int fontWeightAdjustment;

    public AndroidFontResolveInterceptor(int fontWeightAdjustment) {
        this.fontWeightAdjustment = fontWeightAdjustment;
    }

    @Override // androidx.compose.ui.text.font.PlatformResolveInterceptor
    public final FontWeightValue interceptFontWeight(FontWeightValue fontWeight) {
        NullChecks.checkParameter(fontWeight, "fontWeight");
        int adjustment = this.fontWeightAdjustment;
        // An adjustment of 0 or Integer.MAX_VALUE returns the incoming weight object itself, with
        // no new value allocated.
        if (adjustment != 0 && adjustment != Integer.MAX_VALUE) {
            // Clamping keeps the sum in range: weight 700 with adjustment 400 gives 1100, which
            // becomes 1000; weight 100 with adjustment -300 becomes 1.
            int adjusted = RangesKt.coerceIn(fontWeight.weight + adjustment, 1, 1000);
            return new FontWeightValue(adjusted);
        }
        return fontWeight;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof AndroidFontResolveInterceptor) && this.fontWeightAdjustment == ((AndroidFontResolveInterceptor) obj).fontWeightAdjustment;
        }
        return true;
    }

    public final int hashCode() {
        return Integer.hashCode(this.fontWeightAdjustment);
    }

    public final String toString() {
        return StringBuilders.appendTail(new StringBuilder("AndroidFontResolveInterceptor(fontWeightAdjustment="), this.fontWeightAdjustment, ')');
    }
}
