/*
 * Runnable that performs one of two transition actions on a fragment, selected by the kinda value
 * passed at construction.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public final class FragmentRunnable implements Runnable {

    public final int kinda;

    public final Fragment fragment;

    public FragmentRunnable(Fragment fragment, int kinda) {
        super();
        this.kinda = kinda;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // Zero starts the postponed enter transition; every other value, for example 1 or -1,
        // calls the start-transition listener with false instead.
        switch(this.kinda) {
            case 0: {
                this.fragment.startPostponedEnterTransition();
                return;
            }
            default: {
                this.fragment.callStartTransitionListener(false);
            }
        }
    }
}
