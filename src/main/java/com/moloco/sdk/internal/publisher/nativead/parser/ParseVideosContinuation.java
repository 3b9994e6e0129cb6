/*
 * Keeps the suspension state of RunningState.loadVideoAsset: a VideoAssetSpec, a VastDocument and
 * a timeout in milliseconds, alongside the resumed result and the label.
 */
package com.moloco.sdk.internal.publisher.nativead.parser;

import com.moloco.sdk.internal.publisher.RunningState;

import kotlin.coroutines.Continuation;

import unnamed.ContinuationBase;

public final class ParseVideosContinuation extends ContinuationBase {
    public com.moloco.sdk.internal.publisher.nativead.model.VideoAssetSpec asset;
    public Object result;
    public com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.VastDocument vastDocument;
    public long timeoutMs;
    public int label;

    public ParseVideosContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object outcome;
        this.result = obj;
        // high bit marks the continuation as resumed
        this.label |= 0x80000000;
        // Re-enters loadVideoAsset with null, null and 0L for its other arguments and this object
        // as the continuation.
        outcome = RunningState.loadVideoAsset(null, null, 0L, this);
        return outcome;
    }
}
