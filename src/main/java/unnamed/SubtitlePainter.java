/*
 * Paints one subtitle cue on a Canvas, either as text from two prepared StaticLayouts or as a
 * bitmap scaled into a rectangle. The constructor reads line-spacing attributes from the theme,
 * derives an edge size of about 2dp in pixels and creates the three paints. The layouts, bitmap
 * rectangle, offsets and colors are public fields that have to be filled before draw runs. draw
 * only reads them, painting the window background, then the chosen edge effect, then the text. The
 * edge effects work by changing textPaint, so they show only if the layouts were built with that
 * paint.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.DisplayMetrics;

import java.util.Objects;

public final class SubtitlePainter {

   public final float outlineWidth;
   public final float shadowRadius;
   public final float shadowOffset;
   public final float lineSpacingMultiplier;
   public final float lineSpacingExtra;

   public final TextPaint textPaint;
   public final Paint backgroundPaint;
   public final Paint bitmapPaint;

   public CharSequence text;
   public Layout.Alignment alignment;
   public Bitmap bitmap;
   public float textSizePx;
   public int lineSpacingCount;
   public int width;
   public float bitmapSizePx;
   public int height;
   public float textOffset;
   public float lineSpacingOffset;
   public int textColor;
   public int backgroundColor;
   public int windowColor;
   public int edgeColor;
   public int edgeType;
   public float textScale;
   public float edgeOffsetX;
   public float edgeOffsetY;
   public int left;
   public int top;
   public int right;
   public int bottom;

   public StaticLayout textLayout;
   public StaticLayout edgeLayout;
   public Rect bitmapRect;
   public int x;
   public int y;
   public int horizontalPadding;

   public SubtitlePainter(Context context) {

      int[] attrs = {android.R.attr.lineSpacingExtra, android.R.attr.lineSpacingMultiplier};
      TypedArray a = context.obtainStyledAttributes(null, attrs, 0, 0);
      // If the theme leaves these attributes unset, the defaults are 0 extra pixels and a
      // multiplier of 1.
      lineSpacingExtra = a.getDimensionPixelSize(0, 0);
      lineSpacingMultiplier = a.getFloat(1, 1);
      a.recycle();

      Resources res = context.getResources();
      DisplayMetrics displayMetrics = res.getDisplayMetrics();
      // For example, densityDpi 480 gives 2*480/160f = 6.0, which rounds to 6 px, and 160 dpi
      // gives 2 px. The 160f keeps the division in floating point before rounding.
      float twoDpInPixels = (2 * displayMetrics.densityDpi / 160f);
      outlineWidth = Math.round(twoDpInPixels);
      // The shadow radius and offset reuse the outline width, so all edge effects scale with
      // screen density in the same way.
      shadowRadius = outlineWidth;
      shadowOffset = outlineWidth;

      textPaint = new TextPaint();
      textPaint.setAntiAlias(true);
      textPaint.setSubpixelText(true);

      backgroundPaint = new Paint();
      backgroundPaint.setAntiAlias(true);
      backgroundPaint.setStyle(Paint.Style.FILL);

      bitmapPaint = new Paint();
      bitmapPaint.setAntiAlias(true);
      bitmapPaint.setFilterBitmap(true);
   }

   public final void draw(Canvas canvas, boolean isTextCue) {
      StaticLayout textLayout = this.textLayout;
      StaticLayout edgeLayout = this.edgeLayout;
      Rect bitmapRect = this.bitmapRect;

      if (isTextCue) {

         // Text drawing needs both layouts, because edge types 1, 3 and 4 draw edgeLayout. If
         // either layout is null, draw paints nothing for a text cue.
         if (textLayout == null || edgeLayout == null) {
            return; // Nothing to draw.
         }
         // Translating to (x, y) lets both layouts draw from their own origin. restoreToCount
         // later removes the translation, so it never leaks into the caller's canvas state.
         int saveCount = canvas.save();
         canvas.translate(x, y);

         // Draw the background.
         if (Color.alpha(windowColor) > 0) {
            Paint paint = backgroundPaint;
            paint.setColor(windowColor);
            canvas.drawRect(-horizontalPadding, 0, textLayout.getWidth() + horizontalPadding, textLayout.getHeight(), paint);
         }

         // Edge types: 1 outline, 2 drop shadow, 3 raised, 4 depressed.
         TextPaint paint = textPaint;
         // The outline is drawn as edgeLayout stroked in the edge color with round joins. The text
         // is then filled over it, leaving a ring of edge color.
         if (edgeType == 1) {
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeWidth(outlineWidth);
            paint.setColor(edgeColor);
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            edgeLayout.draw(canvas);
         } else if (edgeType == 2) {
            // Only sets the shadow layer here. It applies when textLayout is drawn below and is
            // cleared right after that.
            paint.setShadowLayer(shadowRadius, shadowOffset, shadowOffset, edgeColor);
         } else if (edgeType == 3
                 || edgeType == 4) {
            // With shadowRadius 6, the offset is 3. A raised edge draws edgeLayout with a white
            // shadow at (-3,-3) and then keeps an edge-color shadow at (3,3) for the text. A
            // depressed edge swaps those two colors.
            boolean raised = edgeType == 3;
            int colorUp = raised ? Color.WHITE : edgeColor;
            int colorDown = raised ? edgeColor : Color.WHITE;
            float offset = shadowRadius / 2f;
            paint.setColor(textColor);
            paint.setStyle(Paint.Style.FILL);
            paint.setShadowLayer(shadowRadius, -offset, -offset, colorUp);
            edgeLayout.draw(canvas);
            paint.setShadowLayer(shadowRadius, offset, offset, colorDown);
         }

         // Color and style are reset here because the outline branch left the edge color and
         // FILL_AND_STROKE on the shared paint. Edge types other than 1 to 4 reach this point with
         // no effect applied.
         paint.setColor(textColor);
         paint.setStyle(Paint.Style.FILL);
         textLayout.draw(canvas);
         // Clears the shadow so the next draw, whatever its edge type, starts without one.
         paint.setShadowLayer(0, 0, 0, 0);

         canvas.restoreToCount(saveCount);
      } else {
         // Bitmap
         Objects.requireNonNull(bitmapRect);
         Objects.requireNonNull(bitmap);
         // A null source rectangle scales the whole bitmap into bitmapRect. The requireNonNull
         // calls throw NullPointerException if the bitmap or its rectangle is missing.
         canvas.drawBitmap(bitmap, null, bitmapRect, bitmapPaint);
      }
   }
}
