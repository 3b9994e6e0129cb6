/*
 * Immutable value object bundling a bitmap with an untyped map of tags and an integer flags field.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.Map;

public final class BitmapResult {
    public final Bitmap bitmap;
    public final Map tags;
    public final int flags;

    public BitmapResult(Bitmap bitmap, Map tags, int flags) {
        this.bitmap = bitmap;
        this.tags = tags;
        this.flags = flags;
    }
}
