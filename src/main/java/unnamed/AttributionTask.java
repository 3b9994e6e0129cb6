/*
 * Pairs an attribution handler with an action code, so that one Runnable class can run any of
 * several handler operations on whatever thread or executor it is posted to.
 */
package unnamed;

import com.adjust.sdk.AttributionHandler;

/**
 * Runs one of the attribution handler's tasks, chosen by {@link #action}.
 */
public final class AttributionTask implements Runnable {
    public final AttributionHandler handler;
    public final int action;

    public AttributionTask(AttributionHandler aHandler, int action) {
        this.action = action;
        this.handler = aHandler;
    }

    @Override
    public final void run() {
        // Action 0 calls g, and action 1 calls b and then f on the same handler in that order. Any
        // other value skips both cases and falls through to h.
        switch (action) {
            case 0: {
                AttributionHandler.g(handler);
                return;
            }
            case 1: {
                AttributionHandler attributionHandler = handler;
                AttributionHandler.b(attributionHandler);
                AttributionHandler.f(attributionHandler);
                return;
            }
        }
        AttributionHandler.h(handler);
    }
}
