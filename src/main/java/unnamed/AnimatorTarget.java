package unnamed;

/** Holds the visibility that VisibilityAnimatorListener sets when its animation starts and ends. */
public class AnimatorTarget {
    public int visibility;
}
