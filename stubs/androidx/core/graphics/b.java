// Stands in for androidx.core's shrunk TypefaceCompat base (b): the five typeface steps that FontTypefaceFactory overrides.
package androidx.core.graphics;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import java.io.InputStream;
import unnamed.FontFamilyEntry;
import unnamed.FontFileInfo;

public abstract class b {
    public abstract Typeface a(Context context, FontFamilyEntry familyEntry, Resources resources, int style);

    public abstract Typeface b(Context context, FontFileInfo[] fonts, int style);

    public abstract Typeface c(Context context, InputStream inputStream);

    public abstract Typeface d(Context context, Resources resources, int resourceId, String path, int style);

    public abstract FontFileInfo e(FontFileInfo[] fonts, int style);
}
