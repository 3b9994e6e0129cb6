/*
 * A lifecycle that always reports `RESUMED` and keeps no observer list. Adding a
 * `DefaultLifecycleObserver` calls its `r` and then its `g` method at once with the shared owner.
 * Removing an observer does nothing.
 */
package unnamed;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleObserver;

public final class GlobalLifecycle extends LifecycleBase {
    public static final GlobalLifecycle INSTANCE = new GlobalLifecycle();
    public static final GlobalLifecycleOwner owner = new GlobalLifecycleOwner();


    @Override
    public final void addObserver(LifecycleObserver observer) {
        if (observer instanceof DefaultLifecycleObserver) {
            DefaultLifecycleObserver lifecycleObserver = (DefaultLifecycleObserver)observer;
            lifecycleObserver.getClass();
            GlobalLifecycleOwner lifecycleOwner = owner;
            Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
            lifecycleObserver.r(lifecycleOwner);
            lifecycleObserver.g(lifecycleOwner);
        } else {
            // Observers of any other kind are rejected. So is null, because `instanceof` is false
            // for it.
            String message = observer + " must implement androidx.lifecycle.DefaultLifecycleObserver.";
            throw new IllegalArgumentException(message.toString());
        }
    }

    @Override
    public final LifecycleState getCurrentState() {
        return LifecycleState.RESUMED;
    }

    /**
     * `addObserver` never stores observers, so there is nothing here to remove.
     */
    @Override
    public final void removeObserver(LifecycleObserver observer) {
    }

    @Override
    public final String toString() {
        return "coil.request.GlobalLifecycle";
    }
}
