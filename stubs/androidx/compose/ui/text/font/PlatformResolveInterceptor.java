// Stands in for androidx.compose.ui.text.font.PlatformResolveInterceptor (Compose UI text): lets the platform adjust a
// font request's weight before it is resolved; by default the weight is kept. Its FontWeight is the shrunk unnamed.FontWeightValue.
package androidx.compose.ui.text.font;

import unnamed.FontWeightValue;

public interface PlatformResolveInterceptor {
    default FontWeightValue interceptFontWeight(FontWeightValue fontWeight) {
        return fontWeight;
    }
}
