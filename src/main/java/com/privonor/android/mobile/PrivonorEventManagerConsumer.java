/*
 * Feeds the results of event queries back into PrivonorEventManager, passing along the stored
 * timeout and the future to complete. Selector 0 handles a List of events, and selector 1 handles
 * an Either query result.
 */
package com.privonor.android.mobile;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

public final class PrivonorEventManagerConsumer implements Consumer {

    public final int selector;
    public final PrivonorEventManager eventManager;
    public final long timeout;
    public final CompletableFuture future;

    /**
     * The two constructors differ only in the order of the long and the future, and that order
     * alone picks selector 0 or 1. Swapping the arguments at a call site therefore changes which
     * handler runs.
     */
    public PrivonorEventManagerConsumer(PrivonorEventManager eventManager, long timeout, CompletableFuture future) {
        this.selector = 0;
        this.eventManager = eventManager;
        this.timeout = timeout;
        this.future = future;
    }

    public PrivonorEventManagerConsumer(PrivonorEventManager eventManager, CompletableFuture future, long timeout) {
        this.selector = 1;
        this.eventManager = eventManager;
        this.future = future;
        this.timeout = timeout;
    }

    @Override
    public final void accept(Object value) {
        switch (selector) {
            case 0: {
                List items = (List) value;
                PrivonorEventManager.handleEvents(eventManager, timeout, future, items);
                return;
            }
            default: {
                Either result = (Either) value;
                PrivonorEventManager.handleQueryResult(eventManager, future, timeout, result);
            }
        }
    }
}
