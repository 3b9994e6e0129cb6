package com.privonor.android.mobile;

import java.util.function.Consumer;

/**
 * Reports the outcome of one event to PrivonorEventManager. Index 0 gets the Error, and any other
 * index gets the Void of a successful send.
 */
public final class PrivonorEventConsumer implements Consumer {
    final public int caseIndex;
    final public PrivonorEvent event;

    /**
     * The index comes first here, unlike the other adapters, so check the argument order at call
     * sites.
     */
    public PrivonorEventConsumer(int captureIndex, PrivonorEvent event) {
        this.caseIndex = captureIndex;
        this.event = event;
    }

    @Override
    public final void accept(Object t) {
        switch (this.caseIndex) {
            case 0:
                PrivonorEventManager.onEventError((PrivonorEvent)this.event, (Error)t);
                break;
            default:
                PrivonorEventManager.onEventSent((PrivonorEvent)this.event, (Void)t);
        }
    }
}
