/*
 * Continuation that carries a request's state across suspension for RequestExecutor.execute. On
 * resumption, invokeSuspend stores the incoming result, sets the sign bit of stateBits and calls
 * execute again with itself, passing null for the other two arguments.
 */
package unnamed;

import io.ktor.client.engine.HttpClientEngine;

import kotlin.coroutines.Continuation;

public final class EngineRequestContinuation extends ContinuationBase {
    public int stateBits;
    public Object result;
    public HttpClientEngine engine;
    public TimeoutConfig pipeline;

    public EngineRequestContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.stateBits |= Integer.MIN_VALUE;
        return RequestExecutor.execute(null, null, this);
    }
}
