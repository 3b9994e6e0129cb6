/*
 * Finishes a font fetch for a text appearance spec: success styles the typeface with the spec's
 * textStyle, stores it as the spec's font and forwards it; failure forwards the reason. Both paths
 * set fontResolved before calling back.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontRequestCallback extends FontFetchCallback {
    public final TextAppearanceSpec paintState;
    public final FontResultListener callback;

    public FontRequestCallback(TextAppearanceSpec paintState, FontResultListener callback) {
        this.paintState = paintState;
        this.callback = callback;
    }

    @Override
    public final void onFontRequestFailed(int reason) {
        this.paintState.fontResolved = true;
        this.callback.onFailed(reason);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        TextAppearanceSpec state = this.paintState;
        Typeface styled = state.font = Typeface.create(typeface, state.textStyle);
        state.fontResolved = true;
        this.callback.onRetrieved(styled, false);
    }
}
