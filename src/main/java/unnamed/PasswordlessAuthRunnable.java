/*
 * Forwards three strings and a completion callback to one of two XLogin companion calls, chosen by
 * mode: 0 calls E and any other value calls J. All fields are fixed at construction, so each run
 * repeats the same call with the same arguments.
 */
package unnamed;

import com.privonor.android.login.XLogin;
import com.privonor.android.login.callback.CompletePasswordlessAuthCallback;

public final class PasswordlessAuthRunnable implements Runnable {
    public final int mode;
    public final String arg1;
    public final String arg2;
    public final String arg3;
    public final CompletePasswordlessAuthCallback callback;

    public PasswordlessAuthRunnable(String arg1, String arg2, String arg3, CompletePasswordlessAuthCallback callback, int mode) {
        this.mode = mode;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.callback = callback;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                String arg3 = this.arg3;
                CompletePasswordlessAuthCallback callback = this.callback;
                // The arguments keep constructor order: arg1, arg2, arg3, then the callback.
                XLogin.Companion.E(this.arg1, this.arg2, arg3, callback);
                break;
            }
            default: {
                String arg3 = this.arg3;
                CompletePasswordlessAuthCallback callback = this.callback;
                // This takes the same arguments in the same order as E, and only the target call
                // differs.
                XLogin.Companion.J(this.arg1, this.arg2, arg3, callback);
                break;
            }
        }
    }
}
