/*
 * Runs a two-argument suspending block as a one-shot state machine. The first resume calls the
 * block with the stored completion and this object as its continuation. If the block suspends, a
 * second resume returns the delivered result.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.ResultKt;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class CoroutineBlockContinuation extends ContinuationImpl {
    public int label;
    public final Continuation completion;
    public final Function2 block;

    public CoroutineBlockContinuation(Continuation continuation, CoroutineContext coroutineContext, Function2 block, Continuation completion) {
        super(continuation, coroutineContext);
        this.block = block;
        this.completion = completion;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.label;
        // Label becomes 1 before the call, so a resume after suspension takes the result path
        // below.
        if (i == 0) {
            this.label = 1;
            ResultKt.throwOnFailure(obj);
            Function2 block = this.block;
            block.getClass();
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
            return block.invoke(this.completion, this);
        }
        // Any other label means the result was already returned once.
        if (i != 1) {
            CoroutineErrors.fail("This coroutine had already completed");
            return null;
        }
        this.label = 2;
        ResultKt.throwOnFailure(obj);
        return obj;
    }
}
