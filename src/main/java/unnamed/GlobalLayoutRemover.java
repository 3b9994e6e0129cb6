/*
 * Detaches a draw listener from the view's tree observer when the next global layout pass occurs.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class GlobalLayoutRemover implements ViewTreeObserver.OnGlobalLayoutListener {
  public final ViewTreeObserver.OnDrawListener drawListener;
  public final View view;

  public GlobalLayoutRemover(ViewTreeObserver.OnDrawListener drawListener, View view) {
    this.drawListener = drawListener;
    this.view = view;
  }

  @Override
  public final void onGlobalLayout() {
    // The observer is fetched at call time because the observer a view returns may change over the
    // view's lifetime.
    this.view.getViewTreeObserver().removeOnDrawListener(this.drawListener);
  }
}
