/*
 * Function0 that calls one of three static methods of A on the stored target, chosen by kind, and
 * returns its result.
 */
package unnamed;

import com.ironsource.A;

import kotlin.jvm.functions.Function0;

public final class ServiceInvoker implements Function0 {
    public final int kind;
    public final A target;

    public ServiceInvoker(A target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return A.l(this.target);
            case 1:
                return A.o(this.target);
            // Any kind other than 0 or 1 falls through to p.
            default:
                return A.p(this.target);
        }
    }
}
