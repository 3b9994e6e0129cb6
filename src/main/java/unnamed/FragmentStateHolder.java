/*
 * Mutable holder that pairs a fragment with an index, animation values, a back-stack count, a
 * hidden flag, and old and new lifecycle states; callers fill and read the public fields directly.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

public final class FragmentStateHolder {

    public int enterAnimation;

    public int exitAnimation;

    public int popAnimation;

    public int backStackCount;

    public int index;

    public Fragment fragment;

    public boolean hidden;

    public Lifecycle.State oldState;

    public Lifecycle.State newState;

    public FragmentStateHolder(Fragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
        this.hidden = false;
        // Both states start as RESUMED, so old and new agree until a caller changes one.
        Lifecycle.State lifecycleState = Lifecycle.State.RESUMED;
        this.oldState = lifecycleState;
        this.newState = lifecycleState;
    }

    /**
     * Same as the two-argument constructor, except that the fragment starts hidden.
     */
    public FragmentStateHolder(Fragment fragment, int index, int flag) {
        this.index = index;
        this.fragment = fragment;
        this.hidden = true;
        Lifecycle.State lifecycleState = Lifecycle.State.RESUMED;
        this.oldState = lifecycleState;
        this.newState = lifecycleState;
    }

    /**
     * Leaves every field at its default of zero, null or false.
     */
    public FragmentStateHolder() {
    }
}
