// Stand-in for the Privonor Payments SDK's NavigationEventManager: the listeners told of the pay
// station page's navigation events, and the call the page makes to tell them.
package com.privonor.android.payments.ui.utils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NavigationEventManager {
    public interface IEventListener {
        void onEvent(NavigationEvent event);
    }

    private static final List<IEventListener> LISTENERS = new CopyOnWriteArrayList<>();

    private NavigationEventManager() {}

    public static void addListener(IEventListener listener) {
        LISTENERS.add(listener);
    }

    public static void removeListener(IEventListener listener) {
        LISTENERS.remove(listener);
    }

    public static void post(NavigationEvent event) {
        for (IEventListener listener : LISTENERS) {
            listener.onEvent(event);
        }
    }
}
