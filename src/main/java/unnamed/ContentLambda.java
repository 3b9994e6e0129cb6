/*
 * Compose content lambda that captures the arguments of one Renderer.render call and replays them
 * whenever the composer invokes it with a composer and a changed value.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ContentLambda extends Lambda implements Function2 {
    public final int changedFlags;
    public final float horizontalPadding;
    public final String label;
    public final LayoutModifier2 modifier;
    public final Renderer renderer;
    public final float verticalPadding;

    public ContentLambda(Renderer renderer, String label, float horizontalPadding, float verticalPadding, LayoutModifier2 modifier, int changedFlags) {
        super(2);
        this.renderer = renderer;
        this.label = label;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
    }

    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The incoming changed value is unboxed but not used; the captured flags are passed on
        // with their lowest bit set.
        this.renderer.render(this.label, this.horizontalPadding, this.verticalPadding, this.modifier, composer, this.changedFlags | 1);
        return Unit.INSTANCE;
    }
}
