package unnamed

import android.content.Context
import android.view.ViewGroup
import androidx.compose.ui.R
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.ViewLayer

open class GatedDrawViewGroup(context: Context) : ViewGroup(context) {
    // True while dispatchDraw() draws the children. Only then getChildCount() returns the
    // actual number of children; otherwise it returns 0 to avoid drawing children directly.
    var drawingChildren = false

    init {
        // The group is measured at zero size, so children must be allowed to draw outside its
        // bounds.
        clipChildren = false
        setTag(R.id.hide_in_inspector_tag, true)
    }

    final override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Children are not laid out.
    }

    final override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Takes no layout space; children are drawn only through dispatchDraw or
        // drawChildOnCanvas.
        setMeasuredDimension(0, 0)
    }

    fun drawChildOnCanvas(canvas: Canvas, child: ViewLayer, drawingTime: Long) {
        // Calls super.drawChild directly, so drawing does not depend on the getChildCount gate.
        super.drawChild(canvas.nativeCanvas, child, drawingTime)
    }

    override fun dispatchDraw(canvas: android.graphics.Canvas) {
        // If at least one child layer needs drawing in this frame, temporarily expose the
        // children and use super.dispatchDraw(canvas), which implicitly uses getChildCount()
        // and getChildAt() to draw them.
        repeat(super.getChildCount()) {
            // Uses super.getChildCount because the override returns 0 whenever drawingChildren is
            // false.
            val child = getChildAt(it) as ViewLayer
            if (child.h) {
                drawingChildren = true
                // Returns after the first matching child, since super.dispatchDraw draws every
                // child at once.
                return try {
                    super.dispatchDraw(canvas)
                } finally {
                    // Reset in finally so a throwing draw cannot leave the children exposed to
                    // later measure or layout.
                    drawingChildren = false
                }
            }
        }
    }

    override fun getChildCount(): Int {
        // Only when drawing in dispatchDraw(), it will return the number of actual children.
        // Otherwise it returns 0 during measure, layout and draw process.
        return if (drawingChildren) super.getChildCount() else 0
    }
}
