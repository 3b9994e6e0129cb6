/*
 * Immutable value key combining a SizeResolver with a width and height, with equals and hashCode
 * over all three fields.
 */
package unnamed;

import coil.size.SizeResolver;

public final class SizeCacheKey {
    public final int height;
    public final SizeResolver sizeResolver;
    public final int width;

    public SizeCacheKey(SizeResolver sizeResolver, int i, int i2) {
        this.sizeResolver = sizeResolver;
        this.width = i;
        this.height = i2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SizeCacheKey)) {
            return false;
        }
        SizeCacheKey sizeCacheKey = (SizeCacheKey) obj;
        sizeCacheKey.getClass();
        // Keys are equal only when the resolvers match through Checks.areEqual and both width and
        // height are identical.
        return Checks.areEqual(this.sizeResolver, sizeCacheKey.sizeResolver) && this.width == sizeCacheKey.width && this.height == sizeCacheKey.height;
    }

    @Override
    public final int hashCode() {
        SizeResolver sizeResolver = this.sizeResolver;
        // A null resolver contributes 0 before the multiply by 31.
        int iHashCode = (sizeResolver != null ? sizeResolver.hashCode() : 0) * 31;
        int i = this.width;
        // A zero width or height contributes 0; any other value goes through EnumCodes.hash before
        // being folded in with the multiplier 887503681.
        int partial = (iHashCode + (i != 0 ? EnumCodes.hash(i) : 0)) * 887503681;
        int i2 = this.height;
        return (partial + (i2 != 0 ? EnumCodes.hash(i2) : 0)) * 887503681;
    }
}
