/*
 * Runs one batch of queued RecyclerView item animations on behalf of an ItemChangeAnimator. With
 * kind 0, the list holds move records, and each item view slides back to zero translation. With
 * any other kind, the list holds view holders, and each view fades in to full alpha. Each holder
 * is registered in the animator's running set before its animation starts. A listener then
 * receives the holder and the view.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import java.util.ArrayList;

public final class ItemAnimationRunner implements Runnable {
    public final int kind;
    public final ItemChangeAnimator animator;
    public final ArrayList items;

    public ItemAnimationRunner(ItemChangeAnimator itemChangeAnimator, ArrayList arrayList, int i) {
        this.kind = i;
        this.animator = itemChangeAnimator;
        this.items = arrayList;
    }

    @Override
    public final void run() {
        ArrayList list = this.items;
        switch (this.kind) {
            case 0: {
                int size = list.size();

                for (int index = 0; index < size; ++index) {
                    // Each MoveInfoEntry carries the holder and its old and new positions.
                    MoveInfoEntry move = (MoveInfoEntry) list.get(index);
                    androidx.recyclerview.widget.s holder = move.holder;
                    int fromX = move.fromX;
                    int fromY = move.fromY;
                    int toX = move.toX;
                    int toY = move.toY;
                    this.animator.getClass();
                    View view = holder.itemView;
                    // Example: fromX=10, toX=40 gives deltaX=30, so only X is animated back to 0;
                    // deltaY=0 leaves translationY untouched.
                    int deltaX = toX - fromX;
                    int deltaY = toY - fromY;
                    if (deltaX != 0) {
                        view.animate().translationX(0.0F);
                    }

                    if (deltaY != 0) {
                        view.animate().translationY(0.0F);
                    }

                    // View.animate() returns the view's single animator, so the translation
                    // targets set above still apply when it starts here.
                    ViewPropertyAnimator viewAnimator = view.animate();
                    this.animator.moveAnimations.add(holder);
                    viewAnimator.setDuration(this.animator.moveDuration).setListener(new MoveAnimationListener(this.animator, holder, deltaX, view, deltaY, viewAnimator)).start();
                }

                // Clears the batch and removes it from the animator's pending moves, so this batch
                // cannot be run a second time.
                list.clear();
                this.animator.movesList.remove(list);
                return;
            }
            default: {
                int size = list.size();

                for (int index = 0; index < size; ++index) {
                    androidx.recyclerview.widget.s holder = (androidx.recyclerview.widget.s) list.get(index);
                    this.animator.getClass();
                    View view = holder.itemView;
                    ViewPropertyAnimator viewAnimator = view.animate();
                    this.animator.addAnimations.add(holder);
                    // Alpha is animated to 1, using the animator's add duration.
                    viewAnimator.alpha(1.0F).setDuration(this.animator.addDuration).setListener(new AddAnimationListener(this.animator, holder, view, viewAnimator)).start();
                }

                // Clears the batch and removes it from the pending additions, in the same way as
                // the move case.
                list.clear();
                this.animator.additionsList.remove(list);
                return;
            }
        }
    }
}
