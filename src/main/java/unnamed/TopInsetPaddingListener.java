/*
 * Applies the system-bar top inset to a stored view each time insets are dispatched. It grows the
 * view's height when a fixed height is given and adds the inset to a base top padding.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class TopInsetPaddingListener implements OnApplyWindowInsetsListener {

    public final int fixedHeight;
    public final View view;
    public final int paddingTop;

    public TopInsetPaddingListener(View view, int fixedHeight, int paddingTop) {
        this.fixedHeight = fixedHeight;
        this.view = view;
        this.paddingTop = paddingTop;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsetsCompat) {
        int top = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars()).top;
        View target = this.view;
        int height = this.fixedHeight;
        // A negative height leaves the layout height untouched
        if (height >= 0) {
            // For example, fixedHeight 56 with a top inset of 24 gives a height of 80.
            // setLayoutParams makes the change take effect.
            target.getLayoutParams().height = height + top;
            target.setLayoutParams(target.getLayoutParams());
        }
        // Built from the stored base padding rather than the current one, so repeated dispatches
        // don't keep adding the inset.
        target.setPadding(target.getPaddingLeft(), top + this.paddingTop, target.getPaddingRight(), target.getPaddingBottom());
        return windowInsetsCompat;
    }
}
