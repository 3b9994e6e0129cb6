/*
 * Keeps the suspension state of RunningState.loadImageAsset as a ContinuationBase subclass: an
 * ImageAssetSpec, the last resumed result and the label.
 */
package com.moloco.sdk.internal.publisher.nativead.parser;

import com.moloco.sdk.internal.publisher.RunningState;

import kotlin.coroutines.Continuation;

import unnamed.ContinuationBase;

public final class ParseAssetsContinuation extends ContinuationBase {
    public com.moloco.sdk.internal.publisher.nativead.model.ImageAssetSpec assets;
    public Object result;
    public int label;

    public ParseAssetsContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        this.result = obj;
        // high bit marks the continuation as resumed
        this.label |= 0x80000000;
        // Re-enters loadImageAsset with null for both other arguments and this object as the
        // continuation.
        outcome = RunningState.loadImageAsset(null, null, this);
        return outcome;
    }
}
