/*
 * Serves three composable slot lambdas from one Function3 class, picked by kind. Kind 0 draws a
 * play/pause icon button. Kind 1 draws a themed button whose content toggles on a boolean. Any
 * other kind draws a text label inside a row. The payload is the Function0 handler for kinds 0 and
 * 1 and the label string otherwise. Each branch reads Compose's change flags from the third
 * argument, skips its body when nothing changed and skipping is allowed, and always returns the
 * Unit instance.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.moloco.sdk.R;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.AdControls;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.ToggleIconContent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import unnamed.ButtonColorSet;
import unnamed.ButtonComposables;
import unnamed.ButtonPaddings;
import unnamed.ColorValues;
import unnamed.ComposableBlock;
import unnamed.DrawablePainters;
import unnamed.EmptySlot;
import unnamed.InteractionSourceState;
import unnamed.LambdaFactory;
import unnamed.LocalKey;
import unnamed.ModifierRoot;
import unnamed.PaddingSpec;
import unnamed.ShapeSpec;
import unnamed.TextAttributes;
import unnamed.TextComposables;
import unnamed.ThemeColors;
import unnamed.ThemeColorsLocal;
import unnamed.ThemeReads;
import unnamed.ThemeShapes;
import unnamed.ThemeShapesLocal;
import unnamed.UnitObject;

public final class NativeControlsLambda implements Function3 {
    /**
     * Selects the branch in invoke. 0 and 1 pick the two buttons, and every other value falls to
     * the label branch.
     */
    public final int kind;
    /**
     * Holds a Function0 for kinds 0 and 1, and a String label, possibly null, for the other kind.
     * The cast fails with ClassCastException if the wrong type is passed.
     */
    public final Object payload;

    public NativeControlsLambda(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue;
        boolean booleanValue;
        Function0 function0;
        switch (this.kind) {
            case 0:
                booleanValue = ((Boolean) obj).booleanValue();
                Composer composer = (Composer) obj2;
                intValue = ((Number) obj3).intValue();
                // A zero in the bits masked by 6 means the caller did not know whether the boolean
                // changed. Asking the composer fills in 4 for changed or 2 for unchanged, so an
                // incoming 16 with the same value becomes 18.
                if ((intValue & 6) == 0) {
                    intValue |= composer.changed(booleanValue) ? 4 : 2;
                }
                // Skip when the inputs are unchanged and the composer allows skipping.
                if ((intValue & 19) != 18 || !composer.getSkipping()) {
                    function0 = (Function0) this.payload;
                    // A true value shows the pause drawable and false shows the play arrow. The
                    // payload handler and the "play/pause" string are passed with the tinted
                    // painter.
                    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.errors.IconButtons.iconButton(DrawablePainters.painter(booleanValue ? R.drawable.moloco_twotone_pause_24 : R.drawable.moloco_twotone_play_arrow_24, composer), function0, null, false, "play/pause", ColorValues.controlTint, 0L, 0L, null, 0L, composer, 221184, 972);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            case 1:
                booleanValue = ((Boolean) obj).booleanValue();
                Composer composer2 = (Composer) obj2;
                intValue = ((Number) obj3).intValue();
                if ((intValue & 6) == 0) {
                    intValue |= composer2.changed(booleanValue) ? 4 : 2;
                }
                // Masked with 19, flags of 18 mean unchanged, so the body is skipped if the
                // composer allows it. Flags of 20 give 20 & 19 = 16, and the button is composed
                // again.
                if ((intValue & 19) != 18 || !composer2.getSkipping()) {
                    function0 = (Function0) this.payload;
                    // Wraps a ToggleIconContent built from the boolean as the button's content,
                    // under a fixed group key.
                    ComposableBlock content = LambdaFactory.composableLambda(composer2, -919554769, new ToggleIconContent(booleanValue));
                    // Throws NullPointerException on a null handler before any group is started,
                    // so the start and end calls below never get out of balance.
                    function0.getClass();
                    composer2.startReplaceableGroup(288797557);
                    composer2.startReplaceableGroup(-492369756);
                    // On first composition the slot holds EmptySlot.marker, so a new
                    // InteractionSourceState is stored. Later recompositions get the same instance
                    // back.
                    Object source = composer2.rememberedValue();
                    if (source == EmptySlot.marker) {
                        source = new InteractionSourceState();
                        composer2.updateRememberedValue(source);
                    }
                    composer2.endReplaceableGroup();
                    ShapeSpec shape = ((ThemeShapes) composer2.consume(ThemeShapesLocal.key)).buttonShape;
                    composer2.startReplaceableGroup(182742216);
                    long background = ColorValues.buttonBackground;
                    LocalKey colorsKey = ThemeColorsLocal.key;
                    long contentColor = ((ThemeColors) composer2.consume(colorsKey)).contentColor();
                    long neutralColor = ((ThemeColors) composer2.consume(colorsKey)).neutralColor();
                    ThemeReads.observe(composer2);
                    // The same background fills the first and third colour slots. The fourth slot
                    // is the theme's neutral colour at 0.38 alpha.
                    ButtonColorSet colors = new ButtonColorSet(background, contentColor, background, ColorValues.withAlpha(neutralColor, 0.38f));
                    composer2.endReplaceableGroup();
                    PaddingSpec padding = ButtonPaddings.contentPadding;
                    ButtonComposables.button(function0, ModifierRoot.empty, true, (MutableInteractionSource) source, null, shape, null, colors, padding, content, composer2, 805306368, 0);
                    // Closes the group opened before the remember block. Every start call here
                    // needs a matching end call, or the composition breaks.
                    composer2.endReplaceableGroup();
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
            default:
                RowScope rowScope = (RowScope) obj;
                Composer composer3 = (Composer) obj2;
                intValue = ((Number) obj3).intValue();
                // Throws NullPointerException if no RowScope was supplied.
                rowScope.getClass();
                // This branch has no argument whose change it checks itself. It masks with 17 and
                // skips only when the flags equal 16 and the composer allows skipping.
                if ((intValue & 17) != 16 || !composer3.getSkipping()) {
                    String str = (String) this.payload;
                    // A null payload is drawn as an empty string, so the label still composes.
                    TextComposables.text(str == null ? "" : str, null, AdControls.textColor, 0L, TextAttributes.label, null, 0L, null, 0L, 2, false, 1, null, null, composer3, 196992, 3120, 55258);
                } else {
                    composer3.skipToGroupEnd();
                }
                break;
        }
        return UnitObject.INSTANCE;
    }
}
