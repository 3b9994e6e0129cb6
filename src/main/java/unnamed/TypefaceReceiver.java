package unnamed;

import android.graphics.Typeface;

/**
 * Base of FontLoadCallback: the two font results it answers.
 */
public abstract class TypefaceReceiver {
    public abstract void onFontFailed(int reason);

    public abstract void onFontRetrieved(Typeface typeface);
}
