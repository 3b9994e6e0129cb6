/*
 * Text span that draws its characters with a shadow of the given radius, x and y offset and color.
 * The shadow is applied to the paint each time the span's draw state is updated.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class ShadowSpan extends CharacterStyle {
    public final int color;
    public final float dx;
    public final float dy;
    public final float radius;

    public ShadowSpan(float dx, float dy, float radius, int color) {
        this.color = color;
        this.dx = dx;
        this.dy = dy;
        this.radius = radius;
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        NullChecks.checkParameter(tp, "tp");
        tp.setShadowLayer(this.radius, this.dx, this.dy, this.color);
    }
}
