/*
 * Continuation frame that saves the resume result, sets the top bit of flags, and re-enters the
 * host's process method with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeWrapper extends ContinuationImpl {
  public Object result;
  public final SuspendHandler host;
  public int flags;
  public SuspendHandler handler;

  public ResumeWrapper(SuspendHandler suspendHandler, ContinuationImpl completion) {
    super(completion);
    this.host = suspendHandler;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    this.flags |= Integer.MIN_VALUE;
    return this.host.process(this);
  }
}
