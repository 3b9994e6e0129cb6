/*
 * Cancel listener whose kind picks the reaction: kind 0 forwards the cancel to a fragment, and any
 * other kind calls a() on field f of an F target.
 */
package unnamed;

import android.content.DialogInterface;

import com.unity3d.player.F;
import com.unity3d.player.P0;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Object target;

    public DialogCancelListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (this.kind) {
            case 0: {
                androidx.fragment.app.g fragment = (androidx.fragment.app.g) this.target;
                // The fragment's own mDialog is passed on, not the dialog argument, and nothing
                // happens while it is null.
                if (fragment.mDialog != null) {
                    fragment.onCancel(fragment.mDialog);
                }
                return;
            }
            default: {
                P0 closeListener = ((F) this.target).f;
                // A null f makes the cancel a no-op.
                if (closeListener != null) {
                    closeListener.a();
                }
                return;
            }
        }
    }
}
