/*
 * Abstract coroutine scope that holds a required non-null state object set once at construction;
 * subclasses supply the suspending await, emit and process steps and a snapshot.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

public abstract class StateCoroutineScope implements CoroutineScope {
    public final Object state;

    public StateCoroutineScope(Object state) {
        state.getClass();
        this.state = state;
    }

    public abstract Object await(Continuation continuation);

    public abstract Object emit(Object obj, Continuation continuation);

    public abstract Object process(Object obj, StepContinuation continuation);

    public abstract Object snapshot();
}
