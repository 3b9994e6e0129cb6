/*
 * Holds shared defaults: a composition local built from defaultStyleFactory and a fixed
 * SelectionColors pair.
 */
package unnamed;

public abstract class Defaults {
    public static final LocalValue defaultFont = CompositionLocals.of(DefaultFactories.defaultStyleFactory);
    public static final SelectionColors defaultStyle;

    static {
        long Color = FocusInvalidationManager.toColor(4282550004L);
        // The second color is the first with its alpha set to 0.4.
        SelectionColors style = new SelectionColors(Color, ColorUtils.copyWithAlpha(Color, 0.4f));
        defaultStyle = style;
    }
}
