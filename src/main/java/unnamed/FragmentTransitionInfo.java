/*
 * Chooses the transition, the overlap flag and the optional shared-element transition for a
 * fragment operation, based on the operation kind and whether it is a pop. It then works out which
 * transition implementation can run a given transition object.
 */
package unnamed;

import android.transition.Transition;

public final class FragmentTransitionInfo extends androidx.fragment.app.e {
    public final Object sharedElementTransition;
    public final Object transition;
    public final boolean allowOverlap;

    public FragmentTransitionInfo(androidx.fragment.app.z operation, CancelSignal cancellationSignal, boolean isPop, boolean sharedElementTransition) {
        super(operation, cancellationSignal);
        // When the operation's a field is 2, the enter-side transitions are used. Otherwise the
        // exit side is used and overlap is always allowed.
        if (operation.a == 2) {
            this.transition = isPop ? operation.c.getReenterTransition() : operation.c.getEnterTransition();
            this.allowOverlap = isPop ? operation.c.getAllowReturnTransitionOverlap() : operation.c.getAllowEnterTransitionOverlap();
        } else {
            this.transition = isPop ? operation.c.getReturnTransition() : operation.c.getExitTransition();
            this.allowOverlap = true;
        }
        if (sharedElementTransition) {
            this.sharedElementTransition = isPop ? operation.c.getSharedElementReturnTransition() : operation.c.getSharedElementEnterTransition();
        } else {
            this.sharedElementTransition = null;
        }
    }

    /**
     * Returns null for null and the framework implementation for an android.transition.Transition.
     * It returns the support implementation when one is registered and accepts the object, and
     * throws for anything else.
     */
    public final TransitionImpl wrapTransition(Object obj) {
        if (obj == null) {
            return null;
        }
        TransitionImpl frameworkImpl = TransitionRegistry.frameworkImpl;
        if (obj instanceof Transition) {
            return frameworkImpl;
        }
        TransitionImpl supportImpl = TransitionRegistry.supportImpl;
        if (supportImpl != null && supportImpl.canHandle(obj)) {
            return supportImpl;
        }
        throw new IllegalArgumentException("Transition " + obj + " for fragment " + this.a.c + " is not a valid framework Transition or AndroidX Transition");
    }
}
