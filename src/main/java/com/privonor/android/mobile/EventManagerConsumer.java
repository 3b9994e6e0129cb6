/*
 * Passes an asynchronous result back to PrivonorEventManager together with a captured delay and
 * future. The two constructors differ only in parameter order, and that order picks the index.
 * Manager, delay, future gives 0, which processes a List of events as a batch. Manager, future,
 * delay gives 1, which handles an Either send result.
 */
package com.privonor.android.mobile;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

/** @noinspection ClassCanBeRecord, FieldCanBeLocal */
public final class EventManagerConsumer implements Consumer {
    final public int caseIndex;
    final public PrivonorEventManager manager;
    final public CompletableFuture future;
    final public long delay;

    /**
     * Swapping the delay and future arguments selects the other path, because overload resolution
     * follows the argument types.
     */
    public EventManagerConsumer(PrivonorEventManager manager, long delay, CompletableFuture future) {
        this.caseIndex = 0;
        this.manager = manager;
        this.delay = delay;
        this.future = future;
    }

    public EventManagerConsumer(PrivonorEventManager manager, CompletableFuture future, long delay) {
        this.caseIndex = 1;
        this.manager = manager;
        this.future = future;
        this.delay = delay;
    }

    @Override
    public final void accept(Object result) {
        switch (this.caseIndex) {
            case 0:
                PrivonorEventManager.processEventBatch((PrivonorEventManager)this.manager, (long)this.delay, (CompletableFuture)this.future, (List)result);
                return;
            default:
                PrivonorEventManager.onSendResult((PrivonorEventManager)this.manager, (CompletableFuture)this.future, (long)this.delay, (Either)result);
                return;
        }
    }
}
