/*
 * Adapter that hands its delegate to the superclass, keeps a reference to it, and applies the
 * given theme to it once at construction.
 */
package unnamed;

public final class ThemedAdapter extends androidx.recyclerview.widget.s {
    public final SectionTitleView adapterDelegate;

    public ThemedAdapter(Theme theme, SectionTitleView delegate) {
        super(delegate);
        Intrinsics.checkNotNullParameter(theme, "theme");
        this.adapterDelegate = delegate;
        delegate.applyTheme(theme);
    }
}
