package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

import android.webkit.WebView;

/** Stands in for the ad renderer's WebView content: it keeps the WebView and the kind it is made with. */
public final class WebViewContent {
    public final WebView webView;
    public final int kind;

    public WebViewContent(WebView webView, int kind) {
        this.webView = webView;
        this.kind = kind;
    }
}
