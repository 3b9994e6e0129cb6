/*
 * Stores two strings and an int selector, then, when run against a handler, passes both strings
 * and that handler to a static ActivityHandler method chosen by the selector.
 */
package unnamed;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.IRunActivityHandler;

/**
 * Runs one of two {@link ActivityHandler} actions, chosen by {@code kind}.
 */
public final class ActivityHandlerRunnable implements IRunActivityHandler {

    public final int kind;

    public final String firstArg;

    public final String secondArg;

    @Override
    public final void run(ActivityHandler handler) {
        switch (kind) {
            case 0: ActivityHandler.z(firstArg, secondArg, handler); return;
            // Any kind other than 0, negatives included, takes this branch and calls t.
            default: ActivityHandler.t(firstArg, secondArg, handler); return;
        }
    }

    public ActivityHandlerRunnable(String firstArg, String secondArg, int kind) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }
}
