package unnamed;

import android.graphics.Typeface;

/**
 * Base of FontRequestCallback: the two font results it answers.
 */
public abstract class FontFetchCallback {
    public abstract void onFontRequestFailed(int reason);

    public abstract void onFontRetrieved(Typeface typeface);
}
