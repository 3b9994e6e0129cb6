/*
 * Listens to a RecyclerView item animation and reports its end to the owning item animator. The
 * constructor used sets the mode. In mode 0 the end restores alpha to 1 and removes the holder
 * from removeAnimations. In mode 1 a cancel restores alpha and the end removes the holder from
 * addAnimations. In both modes the end detaches this listener, reports the holder as finished, and
 * asks the host to check whether all animations are done.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

public final class ViewAnimationListener extends AnimatorListenerAdapter {
    /**
     * 0 for the removeAnimations role and 1 for the addAnimations role; set only by which
     * constructor runs.
     */
    public final int mode;
    public final View view;
    public final ViewPropertyAnimator animator;
    public final androidx.recyclerview.widget.s holder;
    public final ItemAnimatorHost host;

    public ViewAnimationListener(ItemAnimatorHost host, androidx.recyclerview.widget.s holder, ViewPropertyAnimator viewPropertyAnimator, View view) {
        super();
        this.mode = 0;
        this.host = host;
        this.holder = holder;
        this.animator = viewPropertyAnimator;
        this.view = view;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        switch (this.mode) {
            case 0:
                // Mode 0 keeps the default cancel handling. Mode 1 resets alpha to fully opaque,
                // so a cancelled animation leaves no partial alpha.
                super.onAnimationCancel(animator);
                return;
            default:
                this.view.setAlpha(1.0f);
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                // Clearing the listener first keeps this listener from firing again if the same
                // ViewPropertyAnimator is used later.
                this.animator.setListener(null);
                this.view.setAlpha(1.0f);
                ItemAnimatorHost itemAnimator = this.host;
                androidx.recyclerview.widget.s viewHolder = this.holder;
                itemAnimator.dispatchAnimationFinished(viewHolder);
                itemAnimator.removeAnimations.remove(viewHolder);
                // The holder leaves the list before dispatchFinishedWhenDone runs, so that check
                // no longer counts it as running.
                itemAnimator.dispatchFinishedWhenDone();
                return;
            default:
                this.animator.setListener(null);
                ItemAnimatorHost itemAnimator2 = this.host;
                androidx.recyclerview.widget.s viewHolder2 = this.holder;
                itemAnimator2.dispatchAnimationFinished(viewHolder2);
                itemAnimator2.addAnimations.remove(viewHolder2);
                itemAnimator2.dispatchFinishedWhenDone();
                return;
        }
    }

    @Override // android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        switch (this.mode) {
            case 0:
                // In both modes the start handler only null-checks the host.
                this.host.getClass();
                return;
            default:
                this.host.getClass();
                return;
        }
    }

    /**
     * The argument order, view before animator, is what tells this mode-1 constructor apart from
     * the mode-0 one.
     */
    public ViewAnimationListener(ItemAnimatorHost host, androidx.recyclerview.widget.s holder, View view, ViewPropertyAnimator viewPropertyAnimator) {
        super();
        this.mode = 1;
        this.host = host;
        this.holder = holder;
        this.view = view;
        this.animator = viewPropertyAnimator;
    }
}
