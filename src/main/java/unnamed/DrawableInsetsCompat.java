/*
 * Static wrapper that returns a Drawable's optical insets, marked @DoNotInline so the platform
 * call stays in its own method.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.drawable.Drawable;

import androidx.annotation.DoNotInline;

public abstract class DrawableInsetsCompat {
    @DoNotInline
    public static Insets getOpticalInsets(Drawable drawable) {
        return drawable.getOpticalInsets();
    }
}
