// Stand-in for androidx.fragment's DialogFragment as the shrinker renamed it (androidx.fragment.app.g):
// the dialog it shows, and its cancel and dismiss hooks (which do nothing more in the base class).
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;

public class g {
    public Dialog mDialog;

    public void onCancel(DialogInterface dialog) {
    }

    public void onDismiss(DialogInterface dialog) {
    }
}
