/*
 * A Runnable for an ExpandableView: kind 0 refreshes its state, and any other kind reports its
 * on-screen position and height to the expanded listener.
 */
package unnamed;

public final class ViewExpandRunnable implements Runnable {
    public final int kind;
    public final ExpandableView view;

    public ViewExpandRunnable(ExpandableView expandableView, int i) {
        this.kind = i;
        this.view = expandableView;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ExpandableView.refreshState(this.view);
                return;
            default: {
                // getLocationOnScreen fills index 0 with x and index 1 with y; only y and the view
                // height are passed on.
                int[] location = new int[]{0, 0};
                this.view.getLocationOnScreen(location);
                this.view.getOnExpandedListener().invoke(location[1], this.view.getHeight());
                return;
            }
        }
    }
}
