/*
 * Maps a descendant view's bounds into the coordinates of an ancestor ViewGroup. getDescendantRect
 * builds a transform with prependAncestorMatrix and applies it to the view's size. It reuses a
 * Matrix and a RectF held per thread, so repeated calls on one thread do not allocate.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class ViewTransformUtils {
    public static final ThreadLocal MATRIX =
            new ThreadLocal();
    public static final ThreadLocal RECT =
            new ThreadLocal();

    /**
     * out is both input and result: it is reset to the descendant's own size, mapped, then
     * rounded. Example: a mapped left of 10.6 becomes 11.
     */
    public static void getDescendantRect(ViewGroup parent, View descendant, Rect out) {
        out.set(0, 0, descendant.getWidth(), descendant.getHeight());
        Matrix m = (Matrix)MATRIX.get();
        if (m == null) {
            m = new Matrix();
            MATRIX.set(m);
        } else {
            // The cached matrix must be reset, or the previous call's transform would be composed
            // into this one.
            m.reset();
        }

        prependAncestorMatrix(parent, descendant, m);
        RectF rectF = (RectF)RECT.get();
        if (rectF == null) {
            rectF = new RectF();
            RECT.set(rectF);
        }

        rectF.set(out);
        m.mapRect(rectF);
        out.set((int)(rectF.left + (float)0.5), (int)(rectF.top + (float)0.5), (int)(rectF.right + (float)0.5), (int)(rectF.bottom + (float)0.5));
    }

    /**
     * Recurses up to the ancestor first, so each step pre-multiplies and the finished matrix maps
     * from the view's local space to the ancestor's. The ancestor's own scroll is never
     * subtracted. If the ancestor is not on the parent chain, the walk stops at the first parent
     * that is not a View.
     */
    public static void prependAncestorMatrix(ViewGroup ancestor, View view, Matrix matrix) {
        ViewParent viewParent = view.getParent();
        if (viewParent instanceof View && viewParent != ancestor) {
            View parent = (View)viewParent;
            prependAncestorMatrix(ancestor, parent, matrix);
            matrix.preTranslate((float)(-parent.getScrollX()), (float)(-parent.getScrollY()));
        }

        matrix.preTranslate((float)view.getLeft(), (float)view.getTop());
        // The view's own matrix is only composed when it holds a transform such as scale or
        // rotation.
        if (!view.getMatrix().isIdentity()) {
            matrix.preConcat(view.getMatrix());
        }

    }
}
