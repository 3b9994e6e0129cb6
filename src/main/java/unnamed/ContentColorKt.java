/*
 * Resolves which content color to draw on top of a given background color, and builds color
 * schemes whose first three slots can be left to defaults. currentContentColor reads the scheme
 * from LocalContentColor and passes it to resolveContentColor. That method matches the background
 * against the scheme's slots. When nothing matches, the caller falls back to the color from
 * LocalDefaultColor. createColorScheme decodes a bit mask in which each set bit replaces one
 * argument with a fixed ARGB constant.
 */
package unnamed;

import androidx.compose.runtime.Composer;

public abstract class ContentColorKt {
    public static final ProvidableCompositionLocal LocalContentColor;

    static {
        // The composition local is created through compositionLocalOf, using the factory from
        // CompositionDefaultsFactory to supply a value when no provider is present.
        LocalContentColor = CompositionLocalKt.compositionLocalOf(CompositionDefaultsFactory.colorFactory);
    }

    public static final long currentContentColor(long color, Composer composer) {
        long resolved = ContentColorKt.resolveContentColor((ColorScheme) composer.consume(LocalContentColor), color);
        // Unspecified means no slot of the scheme matched the background, so the color comes from
        // LocalDefaultColor instead.
        long target = resolved != ComposeColor.Unspecified ? resolved : ((ComposeColor) composer.consume(DefaultColorLocals.LocalDefaultColor)).value;
        return target;
    }

    /**
     * Bit 1 replaces primary, bit 2 replaces secondary and bit 4 replaces tertiary with fixed
     * constants. For example, flags 5 replaces primary and tertiary but keeps the passed
     * secondary. Every later slot of the scheme is fixed whatever the arguments are.
     */
    public static ColorScheme createColorScheme(long primary, long secondary, long tertiary, int flags) {
        long phColor;
        long tColor;
        phColor = (flags & 1) != 0 ? ColorConversions.fromArgb(0xFF6200EEL) : primary;
        long sColor = (flags & 2) != 0 ? ColorConversions.fromArgb(0xFF3700B3L) : secondary;
        tColor = (flags & 4) != 0 ? ColorConversions.fromArgb(0xFF03DAC6L) : tertiary;
        ColorScheme scheme = new ColorScheme(phColor, sColor, tColor, ColorConversions.fromArgb(0xFF018786L), ComposeColor.defaultColor, ComposeColor.defaultColor, ColorConversions.fromArgb(0xFFB00020L), ComposeColor.defaultColor, ComposeColor.fallbackColor, ComposeColor.fallbackColor, ComposeColor.fallbackColor, ComposeColor.defaultColor, true);
        return scheme;
    }

    public static final long resolveContentColor(ColorScheme scheme, long color) {
        Intrinsics.checkNotNullParameter(scheme, "$this$contentColorFor");
        // The checks run top to bottom and the first match wins. For example, a color equal to the
        // scheme's secondary value yields onSecondaryColor. A color matching none of the slots
        // yields Unspecified, which callers treat as "no match".
        long resolved = ComposeColor.isSameColor(color, scheme.primaryColor()) ? ((ComposeColor) scheme.onPrimaryColor.getValue()).value :
                       ComposeColor.isSameColor(color, ((ComposeColor) scheme.primaryColor.getValue()).value) ? ((ComposeColor) scheme.onPrimaryColor.getValue()).value :
                       ComposeColor.isSameColor(color, ((ComposeColor) scheme.secondaryColor.getValue()).value) ? ((ComposeColor) scheme.onSecondaryColor.getValue()).value :
                       ComposeColor.isSameColor(color, ((ComposeColor) scheme.tertiaryColor.getValue()).value) ? ((ComposeColor) scheme.onSecondaryColor.getValue()).value :
                       ComposeColor.isSameColor(color, ((ComposeColor) scheme.errorColor.getValue()).value) ? ((ComposeColor) scheme.onErrorColor.getValue()).value :
                       ComposeColor.isSameColor(color, scheme.surfaceValue()) ? scheme.onSurfaceValue() :
                       ComposeColor.isSameColor(color, ((ComposeColor) scheme.surfaceVariantColor.getValue()).value) ? ((ComposeColor) scheme.onSurfaceVariantColor.getValue()).value :
                       ComposeColor.Unspecified;
        return resolved;
    }
}
