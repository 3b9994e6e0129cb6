/*
 * Holds either a loaded Typeface or a font resource id: the id constructor leaves typeface null,
 * and the Typeface constructor sets resourceId to 0.
 */
package unnamed;

import android.graphics.Typeface;

public final class TypefaceHolder {
    public final Typeface typeface;
    public final int resourceId;

    public TypefaceHolder(int resourceId) {
        this.typeface = null;
        this.resourceId = resourceId;
    }

    public TypefaceHolder(Typeface typeface) {
        this.typeface = typeface;
        this.resourceId = 0;
    }
}
