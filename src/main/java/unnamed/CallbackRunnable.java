/*
 * Packs a callback and a kind number into a no-argument Kotlin function that calls one of two
 * methods on the callback when invoked, then returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CallbackRunnable extends Lambda implements Function0 {

    // selects which of the merged lambda bodies runs
    public final int kind;
    public final androidx.activity.c callback;

    public CallbackRunnable(androidx.activity.c callback, int kind) {
        // Arity 0 matches Function0.invoke taking no arguments.
        super(0);
        this.kind = kind;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.c();
                return Unit.INSTANCE;
            case 1:
                this.callback.b();
                return Unit.INSTANCE;
            // Any kind other than 0 or 1, negative values included, behaves exactly like kind 0.
            default:
                this.callback.c();
                return Unit.INSTANCE;
        }
    }
}
