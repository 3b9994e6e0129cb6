package unnamed;

import android.graphics.Typeface;

/**
 * The callback FontLoadCallback passes font results on to.
 */
public interface FontResultCallback {
    void onFontFailed(int reason);

    void onFontRetrieved(Typeface typeface, boolean fromCache);
}
