/*
 * Continuation that carries a suspending call's state across suspension. invokeSuspend stores the
 * resumed value and re-enters SuspendOperations.execute with this same object.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SuspendingCallState
  extends Continuation2
{
  public Object result;
  public int label;
  public SuspendSource source;
  public SuspendTarget target;
  
  public SuspendingCallState(Continuation continuation)
  {
    super(continuation);
  }
  
  @Override
  public final Object invokeSuspend(Object obj)
  {
    result = obj;
    // Sign bit marks that the call is being resumed
    label |= Integer.MIN_VALUE;
    return SuspendOperations.execute(null, this);
  }
}
