/*
 * Dismiss listener that, whatever its kind, checks that its cg0 owner is non-null and then calls
 * set(false) on the owner's k.
 */
package unnamed;

import android.content.DialogInterface;

import ads_mobile_sdk.cg0;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
   public final int kind;
   public final cg0 owner;

   public DialogDismissListener(cg0 owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      cg0 dialogOwner;
      // Kind 0, kind 1 and every other value run the same steps, so the kind passed in does not
      // change the outcome.
      switch (this.kind) {
         case 0:
            dialogOwner = this.owner;
            NullChecks.checkNotNull(dialogOwner, "this$0");
            dialogOwner.k.set(false);
            return;
         case 1:
            dialogOwner = this.owner;
            NullChecks.checkNotNull(dialogOwner, "this$0");
            dialogOwner.k.set(false);
            return;
         default:
            dialogOwner = this.owner;
            NullChecks.checkNotNull(dialogOwner, "this$0");
            dialogOwner.k.set(false);
      }

   }
}
