/*
 * Hides the soft keyboard through InputMethodManager using the view's window token, or picks a
 * view to focus and posts a ViewRunnable with code 2 to it. Both methods do nothing when the
 * stored view is null.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardHelper {
    public final View view;

    public KeyboardHelper(View view) {
        this.view = view;
    }

    public void hideKeyboard() {
        View view = this.view;
        if (view != null) {
            ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void focusAndShowKeyboard() {
        View view = this.view;
        if (view != null) {
            // A text editor, or a view in edit mode, takes focus itself. Otherwise the view that
            // currently has focus in the window is used, then the root content view if nothing has
            // focus. Nothing is posted unless the chosen view has window focus.
            if (view.isInEditMode() || view.onCheckIsTextEditor()) {
                view.requestFocus();
            } else {
                view = view.getRootView().findFocus();
            }
            if (view == null) {
                view = this.view.getRootView().findViewById(android.R.id.content);
            }
            if (view == null || !view.hasWindowFocus()) {
                return;
            }
            view.post(new ViewRunnable(2, view));
        }
    }
}
