// Stands in for androidx.fragment.app.Fragment (androidx.fragment): only the postponed enter transition that is called here.
package androidx.fragment.app;

public class Fragment {
    /** True while the enter transition waits for startPostponedEnterTransition(). */
    public boolean enterTransitionPostponed;

    public void postponeEnterTransition() {
        enterTransitionPostponed = true;
    }

    public void startPostponedEnterTransition() {
        callStartTransitionListener(true);
    }

    public void callStartTransitionListener(boolean calledDirectly) {
        enterTransitionPostponed = false;
    }
}
