package unnamed;

import android.graphics.Typeface;

/**
 * The listener FontRequestCallback passes font results on to.
 */
public interface FontResultListener {
    void onFailed(int reason);

    void onRetrieved(Typeface typeface, boolean fromCache);
}
