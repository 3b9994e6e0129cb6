/*
 * Dialog dismiss listener that resets the k flag of its cg0 target to false whenever the dialog
 * closes.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissFlagResetter implements DialogInterface.OnDismissListener {
    public final int kind;
    public final ads_mobile_sdk.cg0 target;

    public DismissFlagResetter(ads_mobile_sdk.cg0 adSessionHolder, int kind) {
        this.kind = kind;
        this.target = adSessionHolder;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ads_mobile_sdk.cg0 adSessionHolder = this.target;
        // Every kind does the same reset; kinds other than 0 first call getClass, so a null target
        // fails there with NullPointerException rather than at k.
        switch (this.kind) {
            case 0:
                adSessionHolder.k.set(false);
                return;
            case 1:
                adSessionHolder.getClass();
                adSessionHolder.k.set(false);
                return;
            default:
                adSessionHolder.getClass();
                adSessionHolder.k.set(false);
                return;
        }
    }
}
