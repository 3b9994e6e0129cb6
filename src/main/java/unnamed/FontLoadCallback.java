/*
 * Applies font loading results to a TextAppearanceState and then forwards them to a
 * FontResultCallback; both outcomes mark the appearance as resolved before the callback runs.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontLoadCallback extends TypefaceReceiver {

    public final TextAppearanceState appearance;

    public final FontResultCallback callback;

    public FontLoadCallback(TextAppearanceState appearance, FontResultCallback callback) {
        this.appearance = appearance;
        this.callback = callback;
    }

    @Override
    public final void onFontFailed(int i) {
        this.appearance.fontResolved = true;
        this.callback.onFontFailed(i);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        TextAppearanceState appearance = this.appearance;
        // The retrieved typeface is restyled with the appearance's textStyle and stored before
        // forwarding, so the callback receives the same font the appearance now holds.
        appearance.font = Typeface.create(typeface, appearance.textStyle);
        appearance.fontResolved = true;
        this.callback.onFontRetrieved(appearance.font, false);
    }
}
