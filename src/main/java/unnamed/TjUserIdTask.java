/*
 * Runnable that holds a user-id listener. When run, it passes the listener to one of five TJUser
 * static methods, chosen by action.
 */
package unnamed;

import com.tapjoy.TJSetUserIDListener;
import com.tapjoy.TJUser;

public final class TjUserIdTask implements Runnable {
    public final int action;

    public final TJSetUserIDListener listener;

    public TjUserIdTask(final TJSetUserIDListener tjSetUserIDListener, final int action) {
        this.action = action;
        this.listener = tjSetUserIDListener;
    }

    @Override
    public final void run() {
        // Actions 0 to 3 map to a, b, d and e. Every other value, including negative ones, goes to
        // c.
        switch (this.action) {
            case 0: {
                TJUser.a(this.listener);
                return;
            }
            case 1: {
                TJUser.b(this.listener);
                return;
            }
            case 2: {
                TJUser.d(this.listener);
                return;
            }
            case 3: {
                TJUser.e(this.listener);
                return;
            }
            default: {
                TJUser.c(this.listener);
                return;
            }
        }
    }
}
