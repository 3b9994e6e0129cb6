/*
 * Immutable pair of a bitmap drawable and a flag telling whether it came from a cache, compared
 * and hashed on both fields.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;

public final class CachedDrawable {
    public final BitmapDrawable drawable;
    public final boolean fromCache;

    public CachedDrawable(BitmapDrawable bitmapDrawable, boolean fromCache) {
        this.drawable = bitmapDrawable;
        this.fromCache = fromCache;
    }

    @Override
    public final boolean equals(Object object) {
        if(this != object) {
            if(!(object instanceof CachedDrawable)) {
                return false;
            }
            // Equal only when the drawables are equal by their own equals and the flags also
            // match.
            return this.drawable.equals(((CachedDrawable)object).drawable) ? this.fromCache == ((CachedDrawable)object).fromCache : false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The drawable hash is multiplied by 31 and the flag's 1231 or 1237 added, so the same
        // drawable with different flags hashes differently.
        return Boolean.hashCode(this.fromCache) + this.drawable.hashCode() * 0x1F;
    }
}
