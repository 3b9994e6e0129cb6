package unnamed;

import android.content.Context;
import android.widget.TextView;

/** A section title of the consent screens' lists (a TextView, as PurposeListAdapter reads it); takes the theme. */
public abstract class SectionTitleView extends TextView {
    public SectionTitleView(Context context) {
        super(context);
    }

    public abstract void applyTheme(Theme theme);
}
