/*
 * A single Function1 whose behaviour is chosen by type: type 0 takes a Context and returns a
 * container view holding the WebView, and any other type takes a RenderScope and returns
 * WebViewContent for the same WebView.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.WebViewContent;

import kotlin.jvm.functions.Function1;

import unnamed.RenderScope;

public final class WebViewContainerFunction implements Function1 {
    public final WebView webView;

    public WebViewContainerFunction(WebView webView, int type) {
        this.type = type;
        this.webView = webView;
    }

    @Override
    public Object invoke(Object argument) {
        WebView webView = this.webView;
        switch (this.type) {
            case 0:
                Context context = (Context) argument;
                // Throws NullPointerException for a null context before any view is created.
                context.getClass();
                ViewGroup viewGroup = new FrameLayout(context);
                webView.setBackgroundColor(Color.TRANSPARENT);
                webView.setVisibility(View.VISIBLE);
                // The WebView fills the frame; it must have no parent yet, because addView throws
                // IllegalStateException otherwise.
                viewGroup.addView(webView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return viewGroup;


            default:
                RenderScope scope = (RenderScope) argument;
                scope.getClass();
                return new WebViewContent(webView, 1);
        }
    }

    /**
     * Set once in the constructor; only 0 selects the container branch.
     */
    public final int type;
}
