/*
 * Runs one queued batch of RecyclerView item animations for its owner: mode 0 animates moves, any
 * other mode animates additions by fading items to full alpha. For each item it registers the view
 * holder in the owner's matching running-animation list, then starts a view animation using the
 * owner's duration and a listener that receives the holder and animator. Afterwards it empties the
 * batch and removes that list from the owner's pending batches.
 */
package unnamed;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ItemAnimationRunnable implements Runnable {
    public final int mode;
    public final ArrayList items;
    public final ItemAnimatorHost owner;

    public ItemAnimationRunnable(ItemAnimatorHost owner, ArrayList items, int mode)
    {
        this.mode = mode;
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void run() {
        switch (mode) {

            case 0: {
            int index = 0;

                for (int size = this.items.size(); index < size; ++index) {
                    ItemChangeInfo info = (ItemChangeInfo) this.items.get(index);
                    RecyclerView.ViewHolder holder = info.holder;
                    View viewX = holder.itemView;
                    // Deltas are target minus start; e.g. fromX 10 and toX 40 give deltaX 30. A
                    // nonzero delta animates that axis's translation back to 0, and both deltas
                    // are handed to the listener.
                    int deltaX = info.toX - info.fromX;
                    int deltaY = info.toY - info.fromY;

                    if (deltaX != 0) {
                        viewX.animate().translationX(0.0F);
                    }

                    if (deltaY != 0) {
                        viewX.animate().translationY(0.0F);
                    }

                    ViewPropertyAnimator animViewX = viewX.animate();
                    // The holder is added to the owner's running list before start(), so it is
                    // already tracked when its animation begins.
                    this.owner.moveAnimations.add(holder);
                    animViewX.setDuration(this.owner.moveDuration).setListener(new ChangeAnimatorListener(this.owner, holder, deltaX, viewX, deltaY, animViewX)).start();
                }

                this.items.clear();
                ArrayList batch = this.items;
                // Removes the very list object the owner queued, so the batch leaves the pending
                // list once all its animations have been started.
                this.owner.movesList.remove(batch);
                return;
            }

            default: {
            int index = 0;

                for (int size = this.items.size(); index < size; ++index) {
                    RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) this.items.get(index);
                    View viewX = viewHolder.itemView;
                    ViewPropertyAnimator animViewX = viewX.animate();
                    this.owner.addAnimations.add(viewHolder);
                    animViewX.alpha(1.0F).setDuration(this.owner.addDuration).setListener(new ViewAnimationListener(this.owner, viewHolder, viewX, animViewX)).start();
                }

                this.items.clear();
                ArrayList batch = this.items;
                this.owner.additionsList.remove(batch);
                return;
            }
        }
    }
}
