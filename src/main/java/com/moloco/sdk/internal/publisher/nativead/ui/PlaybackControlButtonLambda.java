/*
 * Draws the playback control button through a singleton Function5 taking a BoxScope, a visible
 * flag, a click action, the composer and change flags. Unless bypassed, it places a padded
 * modifier in the scope and adds a remembered semantics function. It then passes the flag and a
 * kind-0 ComposeLambdaWrapper around the click to ActivityResolver.animatedVisibility.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function5;

import unnamed.ActivityResolver;
import unnamed.CloseUtils;
import unnamed.Easing;
import unnamed.EmptyMarker;
import unnamed.EmptyModifier;
import unnamed.Intrinsics;
import unnamed.Rounding;
import unnamed.StreamUtils;
import unnamed.SwitchFunction;
import unnamed.Unit;

public final class PlaybackControlButtonLambda implements Function5 {
    public static final PlaybackControlButtonLambda INSTANCE = new PlaybackControlButtonLambda();

    @Override
    public Object invoke(Object obj0, Object obj1, Object obj2, Object obj3, Object obj4) {
        int $dirty;
        BoxScope $this$AnimatedVisibility = (BoxScope)obj0;
        Boolean visible = (Boolean)obj1;
        boolean isVisible = visible;
        Function0 onClick = (Function0)obj2;
        Composer $composer = (Composer)obj3;
        int $changed = ((Number)obj4).intValue();
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        // Each argument owns a two-bit slot in the flags: 0x6, 0x30 and 0x180. An empty slot is
        // filled with its upper or lower bit from composer.C or composer.a; for the visible flag
        // that is 32 or 16.
        if (($changed & 0x6) == 0) {
            $dirty = $changed | ($composer.C($this$AnimatedVisibility) ? 4 : 2);
        } else {
            $dirty = $changed;
        }
        if (($changed & 0x30) == 0) {
            $dirty |= ($composer.a(isVisible) ? 32 : 16);
        }
        if (($changed & 0x180) == 0) {
            $dirty |= ($composer.C(onClick) ? 256 : 128);
        }
        // Bypassing needs the dirty bits under 0x493 to equal 0x492 and composer.f to return true.
        if (!(($dirty & 0x493) == 1170 && $composer.f())) {
            Modifier modifier = Rounding.padding($this$AnimatedVisibility.a(EmptyModifier.INSTANCE, Easing.playbackButtonPosition), 4);
            $composer.q(277443603);
            boolean keyChanged = $composer.C("playback_control_button");
            Object remembered = $composer.r();
            if (keyChanged || remembered == EmptyMarker.INSTANCE) {
                // A new SwitchFunction(14) is stored when composer.C returns true for the fixed
                // key string or composer.r returns the EmptyMarker instance.
                remembered = new SwitchFunction(14);
                $composer.l(remembered);
            }
            Function1 semantics = (Function1)remembered;
            $composer.B();
            // The visible bits shift down three places into the lowest slot and 0xc00 is added, so
            // dirty 0x20 gives 4 | 0xc00 = 0xc04.
            ActivityResolver.animatedVisibility(visible, CloseUtils.withSemantics(modifier, false, semantics), null, StreamUtils.composableLambda($composer, 1776469658, new ComposeLambdaWrapper(onClick, 0)), $composer, $dirty >> 3 & 0xe | 0xc00, 4);
        } else {
            $composer.x();
        }
        return Unit.INSTANCE;
    }
}
