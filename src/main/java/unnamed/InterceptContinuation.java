package unnamed;

import coil.intercept.Interceptor;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Coroutine continuation that saves the interceptor call's suspended state and re-enters the
 * owner's proceed when resumed.
 */
public final class InterceptContinuation extends ContinuationImpl {
  public InterceptorOwner owner;
  public Interceptor interceptor;
  public Object result;

  public int label;
  public final InterceptorOwner inputOwner;

  public InterceptContinuation(InterceptorOwner interceptorOwner, Continuation continuationBase) {
    super(continuationBase);
    this.inputOwner = interceptorOwner;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Setting the top bit marks this label as a resume, so proceed knows to continue from saved
    // state rather than start fresh.
    this.label |= Integer.MIN_VALUE;
    return this.inputOwner.proceed(null, this);
  }
}
