/*
 * Holds a volatile reference to a ComponentActivity and a thread-safe set of listeners for code
 * that shares this registry.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ActivityObserverRegistry {

    public volatile ComponentActivity activity;
    public final CopyOnWriteArraySet listeners = new CopyOnWriteArraySet<>();
}
