/*
 * Singleton helper that sets a view's focusable mode and whether the platform draws its default
 * focus highlight, kept out of line for API-gated calls.
 */
package unnamed;

import android.view.View;

import androidx.annotation.DoNotInline;
import androidx.annotation.RequiresApi;

import org.jetbrains.annotations.NotNull;

public final class FocusHighlightCompat {
    public static final FocusHighlightCompat instance = new FocusHighlightCompat();

    @DoNotInline
    @RequiresApi
    public final void setFocusHighlight(@NotNull View view, int value, boolean highlightEnabled) {
        // Fails fast with a NullPointerException when view is null.
        view.getClass();
        view.setFocusable(value);
        view.setDefaultFocusHighlightEnabled(highlightEnabled);
    }
}
