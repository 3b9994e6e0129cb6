/*
 * Serves as one Function3 for three Compose bodies, chosen by kind, each returning Unit. Kind 0
 * draws an icon button whose painter follows the boolean argument. Kind 1 builds a transparent
 * button around a ToggleContent for that boolean. Any other kind shows the captured String as text
 * in a button row scope.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRendererComposables;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.AdTheme;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.ToggleContent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import unnamed.ButtonColorSet;
import unnamed.ButtonDefaultValues;
import unnamed.Buttons;
import unnamed.ColorLocals;
import unnamed.ColorPalette;
import unnamed.ColorValues;
import unnamed.ComposerHooks;
import unnamed.CompositionLocalKey;
import unnamed.CornerShape;
import unnamed.EmptyMarker;
import unnamed.EmptyModifier;
import unnamed.FontWeights;
import unnamed.InteractionSourceImpl;
import unnamed.Intrinsics;
import unnamed.LayoutModifier2;
import unnamed.PaddingSpec;
import unnamed.Painters;
import unnamed.ResourcePainter;
import unnamed.ShapeLocals;
import unnamed.ShapeSet;
import unnamed.StreamUtils;
import unnamed.TextComposables;
import unnamed.Unit;

public final class ComposeLambdaWrapper implements Function3 {
    /**
     * Selects the body. Kinds 0 and 1 need a Function0 in captured and a Boolean first argument,
     * so a wrong captured type fails the cast. Every other value needs a String or null and a
     * RowScope.
     */
    public final int kind;
    public final Object captured;

    public ComposeLambdaWrapper(Object captured, int kind) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        // The bit ORed into the flags when composer.a returns false for the boolean; a true result
        // ORs in 4 instead.
        int unchanged = 2;
        Unit unit = Unit.INSTANCE;
        Object captured = this.captured;
        switch (this.kind) {
            case 0:
                {
                    boolean booleanValue = (Boolean) arg1;
                    Composer composer = (Composer) arg2;
                    int intValue = ((Number) arg3).intValue();
                    // Flags whose 6 bits are clear get 4 or 2 added. Drawing is bypassed only when
                    // the flags masked with 0x13 equal 18 and composer.f returns true. For
                    // example, flags 0x12 keep their value and qualify, while flags 0 become 4 or
                    // 2 and always draw.
                    if ((((intValue & 6) == 0 ? intValue | (composer.a(booleanValue) ? 4 : unchanged) : intValue) & 0x13) == 18
                            && composer.f()) {
                        composer.x();
                    } else {
                        // The boolean picks one of two drawable resources, so flipping it swaps
                        // the icon.
                        ResourcePainter painter = Painters.fromResource(booleanValue ? 2131231095 : 2131231096, composer);
                        long tint = ColorValues.foreground;
                        // The captured Function0 becomes the click action, with a fixed play/pause
                        // description and the foreground tint.
                        AdRendererComposables.iconButton(painter, (Function0) captured, null, false, "play/pause", tint, 0L, 0L, null, 0L, composer, 221184, 972);
                    }
                    return unit;
                }
            case 1:
                {
                    boolean booleanValue = (Boolean) arg1;
                    Composer composer = (Composer) arg2;
                    int intValue = ((Number) arg3).intValue();
                    if ((((intValue & 6) == 0 ? intValue | (composer.a(booleanValue) ? 4 : unchanged) : intValue) & 0x13) == 18
                            && composer.f()) {
                        composer.x();
                    } else {
                        LayoutModifier2 content = StreamUtils.composableLambda(composer, -919554769, new ToggleContent(booleanValue));
                        Function0 function = (Function0) captured;
                        Intrinsics.checkNotNullParameter(function, "onClick");
                        composer.q(288797557);
                        EmptyModifier modifier = EmptyModifier.INSTANCE;
                        composer.q(-492369756);
                        Object remembered = composer.r();
                        // A new InteractionSourceImpl is built and given to composer.l only when
                        // composer.r returns the EmptyMarker instance; any other returned object
                        // is reused.
                        if (remembered == EmptyMarker.INSTANCE) {
                            remembered = new InteractionSourceImpl();
                            composer.l(remembered);
                        }
                        composer.B();
                        MutableInteractionSource source = (MutableInteractionSource) remembered;
                        CornerShape shape = ((ShapeSet) composer.g(ShapeLocals.LOCAL_SHAPES)).buttonShape;
                        PaddingSpec defaultPadding = ButtonDefaultValues.defaultPadding;
                        composer.q(182742216);
                        long transparent = ColorValues.transparent;
                        CompositionLocalKey colorsLocal = ColorLocals.LOCAL_COLORS;
                        long contentColor = ((ColorPalette) composer.g(colorsLocal)).contentColor();
                        long baseColor = ((ColorPalette) composer.g(colorsLocal)).baseColor();
                        ComposerHooks.track(composer);
                        // Disabled content uses the base color at 0.38 alpha, while the enabled
                        // and disabled container colors are both transparent.
                        long disabledContentColor = ColorValues.withAlpha(baseColor, 0.38F);
                        ButtonColorSet colors = new ButtonColorSet(transparent, contentColor, transparent, disabledContentColor);
                        composer.B();
                        Buttons.button(function, modifier, true, source, null, shape, null, colors, ButtonDefaultValues.contentPadding, content, composer, 805306368, 0);
                        // Each composer.q in this branch is closed by a composer.B: first the
                        // remembered source group, then the colors group, and this last call
                        // closes the outer group. The pairs must stay nested in this order.
                        composer.B();
                    }
                    return unit;
                }
            default:
                {
                    RowScope scope = (RowScope) arg1;
                    Composer composer = (Composer) arg2;
                    int intValue = ((Number) arg3).intValue();
                    Intrinsics.checkNotNullParameter(scope, "$this$Button");
                    // Only the 0x11 bits count here. Flags 16 allow the bypass when composer.f
                    // returns true, while flags 0 or 17 always render the text.
                    if ((intValue & 0x11) == 16 && composer.f()) {
                        composer.x();
                    } else {
                        // A null captured string is shown as an empty string.
                        String s = (String) captured;
                        TextComposables.text(s == null ? "" : s, null, AdTheme.textColor, 0L, FontWeights.emphasis, null, 0L, null, 0L, 2, false, 1, null, null,
                                composer, 196992, 3120, 55258);
                    }
                    return unit;
                }
        }
    }
}
