/*
 * Draws a linear-gradient shadow strip along the line from (edgeX, edgeY) to the edge operation's
 * point. The strip is built as a rectangle on the x axis, as long as that line and as tall as the
 * elevation. A copy of the given matrix then moves and rotates it onto the line, and the painter
 * supplies its colors.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class GradientDrawOp extends ShadowOperation {

    public final LineOperation edge;

    public final float edgeX;
    public final float edgeY;

    public GradientDrawOp(LineOperation edge, float edgeX, float edgeY) {
        this.edge = edge;
        this.edgeX = edgeX;
        this.edgeY = edgeY;
    }

    @Override
    public final void draw(Matrix matrix, ShadowPainter shadowRenderer, int shadowElevation, Canvas canvas) {
        LineOperation edge = this.edge;
        float absDy = edge.y - this.edgeY;
        float absDx = edge.x - this.edgeX;
        float hypotenuse = (float) Math.hypot(absDy, absDx);
        // The rectangle starts with zero height and a length equal to the line's length; a line
        // from (0,0) to (3,4) gives 5.
        RectF rect = new RectF(0.0F, 0.0F, hypotenuse, 0.0F);
        Matrix rotated = new Matrix(matrix);
        rotated.preTranslate(this.edgeX, this.edgeY);
        rotated.preRotate(gradientAngle());
        shadowRenderer.getClass();
        // Extends the rectangle to the elevation's height and shifts it up, so it spans from
        // −elevation to 0 above the line.
        rect.bottom += shadowElevation;
        rect.offset(0.0F, -shadowElevation);
        // Writes the painter's colors into the shared static array in the order end, middle,
        // start, so the gradient runs from endColor at the top edge.
        int[] colors = ShadowPainter.EDGE_COLORS;
        colors[0] = shadowRenderer.endColor;
        colors[1] = shadowRenderer.middleColor;
        colors[2] = shadowRenderer.startColor;
        Paint paint = (Paint) shadowRenderer.edgePaint;
        float left = rect.left;
        float top = rect.top;
        paint.setShader(new LinearGradient(left, top, left, rect.bottom, colors, ShadowPainter.EDGE_POSITIONS, Shader.TileMode.CLAMP));
        canvas.save();
        canvas.concat(rotated);
        canvas.drawRect(rect, paint);
        canvas.restore();
    }

    public final float gradientAngle() {
        LineOperation edge = this.edge;
        // atan of dy/dx yields an angle between −90 and 90 degrees.
        return (float) Math.toDegrees(Math.atan((edge.y - this.edgeY) / (edge.x - this.edgeX)));
    }
}
