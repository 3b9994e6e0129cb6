/*
 * Composes the native ad video player. It takes the AdController from the UI state and builds
 * control listeners, a toggle button with two painted icons, and a control slot holding the shared
 * playback control. It then passes these, with the modifier, a background color and the listener
 * field, to AdRendererComposables.adPlayer.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRendererComposables;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.AdController;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.ControlListeners;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.ControlSlotContent;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.ControlSlotDefaults;

import kotlin.jvm.functions.Function2;

import unnamed.ColorValues;
import unnamed.Easing;
import unnamed.LayoutModifier2;
import unnamed.Painters;
import unnamed.StreamUtils;
import unnamed.Unit;

public final class NativeAdContentLambda implements Function2 {
    public final com.moloco.sdk.internal.publisher.nativead.NativeAdHandler assets;
    public final com.facebook.bolts.c listener;
    public final Modifier modifier;
    public final NativeAdUiState state;

    public NativeAdContentLambda(NativeAdUiState state, com.moloco.sdk.internal.publisher.nativead.NativeAdHandler assets, Modifier modifier, com.facebook.bolts.c listener) {
        this.state = state;
        this.assets = assets;
        this.modifier = modifier;
        this.listener = listener;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer)obj;
        int $changed = ((Number)obj2).intValue();
        // The player is built unless the low two flag bits are 2 and composer.f returns true; in
        // that case composer.x runs instead.
        if (($changed & 0x3) == 0x2 && $composer.f()) {
            $composer.x();
        } else {
            AdController ad = this.state.adController;
            long background = ColorValues.background;
            // The same NativeAdHandler fills all three ControlListeners slots, so it must serve
            // each of those roles.
            ControlListeners listeners = new ControlListeners(this.assets, this.assets, this.assets);
            $composer.q(-1062465295);
            long tint = ColorValues.foreground;
            // Built between composer.q(-1062465295) and the following B call. The toggle sits at
            // Easing.toggleButtonPosition with the foreground tint and two drawable resources.
            LayoutModifier2 toggle = AdRendererComposables.toggleButton(0L, 0L, 0L, Easing.toggleButtonPosition, null, tint, Painters.fromResource(2131231097, $composer), Painters.fromResource(2131231098, $composer), $composer, 559);
            $composer.B();
            LayoutModifier2 playbackControl = ButtonComposables.playbackControl;
            int slotFlags = ControlSlotDefaults.flags;
            $composer.q(718660168);
            // Wraps the shared playback control from ButtonComposables in a ControlSlotContent
            // lambda, inside its own q and B pair.
            LayoutModifier2 controlSlot = StreamUtils.composableLambda($composer, 1901828083, new ControlSlotContent(playbackControl));
            $composer.B();
            AdRendererComposables.adPlayer(ad, this.modifier, background, toggle, null, null, null, listeners, null, null, controlSlot, this.listener, $composer, 102_457_728, 512);
        }
        return Unit.INSTANCE;
    }
}
