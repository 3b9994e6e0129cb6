/*
 * Keeps the suspension state of RunningState.loadAssets: an item list, a source object and a
 * timeout in milliseconds, next to the resumed result and the label.
 */
package com.moloco.sdk.internal.publisher.nativead.parser;

import com.moloco.sdk.internal.publisher.RunningState;

import java.util.List;

import kotlin.coroutines.Continuation;

import unnamed.ContinuationBase;

public final class ParseImagesContinuation extends ContinuationBase {
    public List items;
    public Object result;
    public Object source;
    public long timeoutMs;
    public int label;

    public ParseImagesContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        this.result = obj;
        // high bit marks the continuation as resumed
        this.label |= 0x80000000;
        // Re-enters loadAssets with null, null and 0L for its other arguments, passing this object
        // as the continuation.
        outcome = RunningState.loadAssets(null, null, 0L, this);
        return outcome;
    }
}
