/*
 * Text span that applies one fixed letter-spacing value to the paint both when text is measured
 * and when it is drawn, so measured widths match the rendered text. A null paint throws
 * NullPointerException.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan extends MetricAffectingSpan {
    public final float letterSpacing;

    public LetterSpacingSpan(float letterSpacing) {
        this.letterSpacing = letterSpacing;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        textPaint.getClass();
        textPaint.setLetterSpacing(this.letterSpacing);
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        textPaint.getClass();
        textPaint.setLetterSpacing(this.letterSpacing);
    }
}
