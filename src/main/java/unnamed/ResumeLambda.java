/*
 * Single-argument suspend lambda bound to a ResumeOwner. Running it calls ResumeOwner.resume on
 * that target and returns ta5.a.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ResumeLambda extends cq4 implements Function1 {
    public final ResumeOwner target;

    public ResumeLambda(ResumeOwner resumeOwner, Continuation continuation) {
        super(1, continuation);
        this.target = resumeOwner;
    }

    public final Continuation create(Continuation continuation) {
        // A fresh instance is bound to the given continuation, so each invocation gets its own
        // state.
        return new ResumeLambda(this.target, continuation);
    }

    public final Object invoke(Object completion) {
        // Invoking builds that instance first and runs its body with ta5.a as the input.
        return ((ResumeLambda) create((Continuation) completion)).invokeSuspend(ta5.a);
    }

    public final Object invokeSuspend(Object result) {
        wi6.x(result);
        ResumeOwner.resume(this.target);
        return ta5.a;
    }
}
