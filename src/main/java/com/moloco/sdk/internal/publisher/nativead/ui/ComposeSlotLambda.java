/*
 * Serves as one Function2 for three slot bodies chosen by kind, each returning Unit. Kind 0 calls
 * the content with a fill modifier and flags 6. Kind 1 gives Dimension.themed a composable lambda
 * around a new kind-0 instance of the same content, so it reaches the content through kind 0. Any
 * other kind calls the content with only the composer and flags 0.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

import unnamed.Dimension;
import unnamed.EmptyModifier;
import unnamed.LayoutModifier2;
import unnamed.SizeModifiers;
import unnamed.StreamUtils;
import unnamed.Unit;

public final class ComposeSlotLambda implements Function2 {
    public final LayoutModifier2 content;
    public final int kind;

    public ComposeSlotLambda(LayoutModifier2 content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public Object invoke(Object obj, Object obj1) {
        Composer $composer;
        int $changed;
        switch (this.kind) {
            case 0:
                $composer = (Composer)obj;
                $changed = ((Number)obj1).intValue();
                // Every kind skips its body only when the low two flag bits are exactly 2 and
                // composer.f returns true. Flags 2 and 6 qualify; flags 0, 1 and 3 always run the
                // body.
                if (($changed & 3) == 2 && $composer.f()) {
                    $composer.x();
                } else {
                    Modifier modifier = SizeModifiers.fill(EmptyModifier.INSTANCE);
                    Integer flags = 6;
                    this.content.invoke(modifier, $composer, flags);
                }
                return Unit.INSTANCE;
            case 1:
                $composer = (Composer)obj;
                $changed = ((Number)obj1).intValue();
                if (($changed & 3) == 2 && $composer.f()) {
                    $composer.x();
                } else {
                    Dimension.themed(null, null, null, StreamUtils.composableLambda($composer, -964093233, new ComposeSlotLambda(this.content, 0)), $composer, 3072, 7);
                }
                return Unit.INSTANCE;
            default:
                $composer = (Composer)obj;
                $changed = ((Number)obj1).intValue();
                if (($changed & 3) == 2 && $composer.f()) {
                    $composer.x();
                } else {
                    Integer flags = 0;
                    this.content.invoke($composer, flags);
                }
                return Unit.INSTANCE;
        }
    }
}
