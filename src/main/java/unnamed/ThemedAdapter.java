package unnamed;

public final class ThemedAdapter extends androidx.recyclerview.widget.s {
    public final SectionTitleView adapterDelegate;

    public ThemedAdapter(Theme theme, SectionTitleView delegate) {
        Checks.checkNotNullParameter(theme, "theme");
        super(delegate);
        this.adapterDelegate = delegate;
        // The theme is applied to the delegate once, only at construction.
        delegate.applyTheme(theme);
    }
}
