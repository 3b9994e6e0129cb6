/*
 * Wraps another renderer callback for a template ad: starting it first launches the owner's render
 * job on the renderer's coroutine scope, and then every call is passed on to the delegate.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.ad;

import com.moloco.sdk.acm.CoroutineBlock;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.callback.AdRendererCallback;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.AdFailedError;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.RenderError;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.templates.renderer.TemplateRenderer;

import unnamed.CoroutineLaunchers;
import unnamed.TemplateInput;

public final class TemplateAdCallback implements AdRendererCallback {
    public final TemplateAd owner;
    public final AdRendererCallback delegate;

    public TemplateAdCallback(TemplateAd owner, AdRendererCallback delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void start() {
        // Renderer and input are read from the owner on each start call, so they must already be
        // set on the TemplateAd by then.
        TemplateAd ad = this.owner;
        TemplateRenderer renderer = ad.renderer;
        TemplateInput input = ad.input;
        // Launches the render work on the renderer's coroutine scope before notifying the delegate
        CoroutineLaunchers.launch(renderer.scope, null, new CoroutineBlock(renderer, input, null, 18), 3);
        this.delegate.start();
    }

    @Override
    public void handleError(RenderError error) {
        // Calling getClass on a null error throws NullPointerException, so a null never reaches
        // the delegate.
        error.getClass();
        this.delegate.handleError(error);
    }

    @Override
    public void onAdFailed(AdFailedError error) {
        // Forwarded as is, without the null check that handleError applies.
        this.delegate.onAdFailed(error);
    }
}
