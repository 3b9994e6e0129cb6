/*
 * Draws a rectangle cut from an ImageBitmap, stretched to fill the whole draw area. The
 * constructor checks the source rectangle against the bitmap and then fixes it. Alpha and color
 * filter are mutable: applyAlpha and applyColorFilter store them, and the next onDraw reads them.
 * Offsets and sizes are packed longs, with x or width in the high 32 bits and y or height in the
 * low 32 bits.
 */
package unnamed;

import androidx.compose.ui.graphics.ImageBitmap;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class BitmapPainter extends ImagePainterBase {
    public float alpha;
    public ColorFilterValue colorFilter;
    public int filterQuality;
    public final ImageBitmap image;
    public final long packedSize;
    public final long srcOffset;
    public final long srcSize;

    public BitmapPainter(ImageBitmap imageBitmap, long j, long j2) {
        this.image = imageBitmap;
        this.srcOffset = j;
        this.srcSize = j2;
        this.filterQuality = 1;
        int i = PackedIntOffset.tag;
        // Rejects a negative offset or size, and a size larger than the bitmap; for example, a
        // width of 100 on an 80-pixel-wide bitmap fails. The offset plus the size is not checked
        // against the bitmap's bounds.
        if (((int) (j >> 32)) < 0 || ((int) (j & 4294967295L)) < 0 || ((int) (j2 >> 32)) < 0 || ((int) (j2 & 4294967295L)) < 0 || ((int) (j2 >> 32)) > imageBitmap.getWidth() || ((int) (j2 & 4294967295L)) > imageBitmap.getHeight()) {
            FailureHelper.fail("Failed requirement.");
            throw null;
        }
        this.packedSize = j2;
        this.alpha = 1.0f;
    }

    @Override
    public final boolean applyAlpha(float f) {
        this.alpha = f;
        return true;
    }

    @Override
    public final boolean applyColorFilter(ColorFilterValue colorFilterValue) {
        this.colorFilter = colorFilterValue;
        return true;
    }

    @Override
    public final long getIntrinsicSize() {
        // The reported intrinsic size is derived from the source size, not from the full bitmap.
        return AppUtils3.mixLong(this.packedSize);
    }

    @Override
    public final void onDraw(DrawScope drawScope) {
        drawScope.getClass();
        // The destination size is the draw scope's current size, with each side rounded to an int
        // and repacked, so the image always fills the scope.
        long packLongs = AppUtils3.packLongs(AppUtils2.roundFloatToInt(PackedSize.width(drawScope.l())), AppUtils2.roundFloatToInt(PackedSize.height(drawScope.l())));
        float f = this.alpha;
        ColorFilterValue colorFilterValue = this.colorFilter;
        int i = this.filterQuality;
        ImageBitmap imageBitmap = this.image;
        long j = this.srcOffset;
        long j2 = this.srcSize;
        // Passes the stored source rectangle, a destination offset of 0 and the rounded scope
        // size, together with the current alpha, color filter and filter quality.
        DrawScope.r(drawScope, imageBitmap, j, j2, 0L, packLongs, f, null, colorFilterValue, 0, i, 328);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("BitmapPainter(image=");
        builder.append(this.image);
        builder.append(", srcOffset=");
        builder.append(PackedIntOffset.format(this.srcOffset));
        builder.append(", srcSize=");
        builder.append(PackedIntSize.formatSize(this.srcSize));
        builder.append(", filterQuality=");
        int i = this.filterQuality;
        // Filter quality 1, the constructor's value, prints as "Low"; values outside 0 to 3 print
        // as "Unknown".
        String str = i == 0 ? "None" : i == 1 ? "Low" : i == 2 ? "Medium" : i == 3 ? "High" : "Unknown";
        builder.append(str);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj instanceof BitmapPainter) && ObjectsEqualsHelper.areEqual(this.image, ((BitmapPainter) obj).image)) {
            BitmapPainter bitmapPainter = (BitmapPainter) obj;
            long j = bitmapPainter.srcOffset;
            int i = PackedIntOffset.tag;
            // Alpha and color filter are not compared, so two painters that differ only in those
            // are equal.
            if (this.srcOffset == j && PackedIntSize.isSameSize(this.srcSize, bitmapPainter.srcSize) && this.filterQuality == bitmapPainter.filterQuality) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hashCode = this.image.hashCode() * 31;
        int i = PackedIntOffset.tag;
        // Hashes the same fields that equals compares: image, offset, size and filter quality.
        return Integer.hashCode(this.filterQuality) + DataClassHelper.hashLong(this.srcSize, DataClassHelper.hashLong(this.srcOffset, hashCode, 31), 31);
    }
}
