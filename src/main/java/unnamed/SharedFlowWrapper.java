/*
 * Exposes a mutable shared flow as a read-only shared flow. Collection and the replay cache come
 * from the wrapped flow, and no emitting methods are offered. Fusing with another context or
 * buffer goes through the library's shared-flow fuse helper, which gets this wrapper rather than
 * the wrapped flow.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import java.util.List;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.flow.CancellableFlow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.internal.FusibleFlow;

public final class SharedFlowWrapper implements SharedFlow, CancellableFlow, FusibleFlow
{
    public final MutableSharedFlow sharedFlow;

    public SharedFlowWrapper(MutableSharedFlow sharedFlow, Job dependencies)
    {
        this.sharedFlow = sharedFlow;
    }

    @Override
    public final Object collect(FlowCollector collector, Continuation continuation)
    {
        // Each collector subscribes directly to the wrapped flow, so it sees the same emissions
        // and replay as any other subscriber.
        return sharedFlow.collect(collector, continuation);
    }

    @Override
    public final List getReplayCache()
    {
        return sharedFlow.getReplayCache();
    }

    @Override
    public final Flow fuse(CoroutineContext coroutineContext, int bufferSize, BufferOverflow onBufferOverflow)
    {
        // Fusing with a context or buffer goes through SharedFlowKt.fuseSharedFlow, not through
        // the wrapped flow.
        return SharedFlowKt.fuseSharedFlow(this, coroutineContext, bufferSize, onBufferOverflow);
    }
}
