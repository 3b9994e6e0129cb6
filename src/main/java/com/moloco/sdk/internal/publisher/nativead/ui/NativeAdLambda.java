/*
 * Receives a modifier, the composer and change flags. It passes the nativeAd field a composable
 * lambda that builds a NativeAdContentLambda from the same state, handler, modifier and listener.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

import unnamed.Intrinsics;
import unnamed.StreamUtils;
import unnamed.Unit;

public final class NativeAdLambda implements Function3 {
    public final com.facebook.bolts.c listener;
    public final NativeAdUiState state;
    public final com.moloco.sdk.internal.publisher.nativead.NativeAdHandler assets;
    public final com.facebook.ads.a_2 nativeAd;

    public NativeAdLambda(com.facebook.ads.a_2 nativeAd, NativeAdUiState state, com.moloco.sdk.internal.publisher.nativead.NativeAdHandler assets, com.facebook.bolts.c listener) {
        this.nativeAd = nativeAd;
        this.state = state;
        this.assets = assets;
        this.listener = listener;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        Modifier modifier = (Modifier)obj;
        Composer $composer = (Composer)obj2;
        int $changed = ((Number)obj3).intValue();
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        int $dirty = $changed;
        // When the modifier's two flag bits are clear, composer.C(modifier) decides whether 4 or 2
        // is added.
        if (($changed & 0x6) == 0) {
            $dirty = $changed | ($composer.C(modifier) ? 4 : 2);
        }
        // Content is built unless the dirty flags masked with 0x13 equal 0x12 and composer.f
        // returns true. For example, incoming flags 0 become 4 or 2 and always build.
        if (($dirty & 0x13) != 0x12 || !$composer.f()) {
            this.nativeAd.a(StreamUtils.composableLambda($composer, 1035844210, new NativeAdContentLambda(this.state, this.assets, modifier, this.listener)), $composer, 6);
        } else {
            $composer.x();
        }
        return Unit.INSTANCE;
    }
}
