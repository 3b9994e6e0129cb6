/*
 * Applies a visibility change to a PopupController. Action 0 hides it by dispatching its pending
 * flag bits and resetting its state. Any other action shows the window and makes the anchor view
 * visible, fading it in when possible. The task reads and writes the controller's fields directly,
 * and the fade is handed to a PopupShowListener.
 */
package unnamed;

public final class PopupVisibilityTask implements Runnable {
    public final int action;
    public final PopupController popup;

    public PopupVisibilityTask(PopupController popupController, int action) {
        this.action = action;
        this.popup = popupController;
    }

    @Override
    public final void run() {
        // Only 0 takes the hide path; any other value, not just 1, shows the popup.
        switch (this.action) {
            case 0:
                // Handle the pending flags, then clear them
                if ((this.popup.pendingFlags & 1) != 0) {
                    this.popup.dismissInternal(0);
                }
                // Both bits are tested separately, so a pendingFlags of 4097 calls dismissInternal
                // twice, first with 0 and then with 108.
                if ((this.popup.pendingFlags & 4096) != 0) {
                    this.popup.dismissInternal(108);
                }
                this.popup.visible = false;
                // Clearing the flags after dispatch means a second hide run dismisses nothing
                // until new flags are set.
                this.popup.pendingFlags = 0;
                return;
            default:
                // Show the popup, fading it in when the animated view is laid out
                this.popup.window.showAtLocation(this.popup.anchor, 55, 0, 0);
                // Cancelling a running animation first keeps an older fade from overriding the
                // alpha set below.
                if (this.popup.animator != null) {
                    this.popup.animator.cancel();
                }
                boolean animate = false;
                // A fade happens only when animation is enabled and the animated view exists and
                // is already laid out; otherwise the anchor is shown at full alpha at once.
                if (this.popup.shouldAnimate && this.popup.animatedView != null && this.popup.animatedView.isLaidOut()) {
                    animate = true;
                }
                if (animate) {
                    this.popup.anchor.setAlpha(0.0f);
                    this.popup.animator = ViewCompat.animate(this.popup.anchor);
                    this.popup.animator.alpha(1.0f);
                    this.popup.animator.setListener(new PopupShowListener(this, 0));
                    return;
                }
                this.popup.anchor.setAlpha(1.0f);
                this.popup.anchor.setVisibility(0);
                return;
        }
    }

}
