package unnamed;

import android.content.Context;
import android.view.View;

/** A card of the consent screens' purpose list (PurposeListAdapter.kt makes one per card item); takes the theme. */
public abstract class CardView extends View {
    public CardView(Context context) {
        super(context);
    }

    public abstract void bind(Theme theme);
}
