package unnamed;

import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.ReceiveChannel;

/** A worker's state, with the members WorkerLoopLambda uses: its task counter, scope, queue and action. */
public abstract class WorkerState {
    public WorkerCounter counter;
    public CoroutineScope scope;
    public ReceiveChannel producer;
    public Function1 action;
}
