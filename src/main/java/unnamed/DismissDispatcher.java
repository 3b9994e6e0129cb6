/*
 * Dismiss listener whose type picks the action: type 0 calls onDismiss on the g target with that
 * target's own mDialog and ignores the dialog passed in; any other type calls invokeOnClose on the
 * F target.
 */
package unnamed;

import android.content.DialogInterface;

import com.unity3d.player.F;

public final class DismissDispatcher implements DialogInterface.OnDismissListener {

    public final int type;

    public final Object target;

    public DismissDispatcher(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        int type = this.type;
        Object target = this.target;

        switch (type) {
            case 0:
                androidx.fragment.app.g fragment = (androidx.fragment.app.g) target;
                // Nothing happens when mDialog is null.
                if (fragment.mDialog != null) {
                    fragment.onDismiss(fragment.mDialog);
                }
                break;
            default:
                ((F) target).invokeOnClose();
                break;
        }
    }
}
