/*
 * Exposes the shared GlobalLifecycle.lifecycle as the lifecycle of every owner instance.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;

public final class AppLifecycleOwner implements LifecycleOwner {
    @Override
    public final AppLifecycle getLifecycle() {
        return GlobalLifecycle.lifecycle;
    }
}
