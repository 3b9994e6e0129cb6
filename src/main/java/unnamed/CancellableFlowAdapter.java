/*
 * Adapts a SourceFlow to CancellableFlow by wrapping each downstream collector in a
 * FlowCollectorAdapter before handing collection to the source.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.CancellableFlow;
import kotlinx.coroutines.flow.FlowCollector;

/** Flow that collects the wrapped {@link SourceFlow} through a {@link FlowCollectorAdapter}. */
public final class CancellableFlowAdapter implements CancellableFlow {

  public final SourceFlow collector;

  public CancellableFlowAdapter(SourceFlow baseFlow) {
    this.collector = baseFlow;
  }

  @Override
  public Object collect(FlowCollector flowCollector, Continuation continuation) {
    FlowCollectorAdapter adapter = new FlowCollectorAdapter(flowCollector, 1);
    Object result = this.collector.collect(adapter, continuation);
    // A suspended collection passes the suspension marker up so the caller resumes later; any
    // completed result becomes Unit.
    return result == CoroutineIntrinsics.COROUTINE_SUSPENDED ? result : UnitValue.INSTANCE;
  }
}
