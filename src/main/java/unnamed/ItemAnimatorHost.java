package unnamed;

import java.util.ArrayList;

/**
 * RecyclerView's default item animator, as its end listeners see it: the holders whose remove and
 * add animations run, and the steps that report one finished and, when all are done, the batch.
 */
public abstract class ItemAnimatorHost {
    public ArrayList removeAnimations;
    public ArrayList addAnimations;

    public abstract void dispatchAnimationFinished(androidx.recyclerview.widget.s holder);

    public abstract void dispatchFinishedWhenDone();
}
