package unnamed;

import android.view.View;

/**
 * Adds no state or behaviour. It only forwards the view to the view holder base (androidx.recyclerview.widget.s).
 */
public final class ViewHolderStub extends androidx.recyclerview.widget.s {

    // constructors
    public ViewHolderStub(View view) {
        super(view);
    }

}
