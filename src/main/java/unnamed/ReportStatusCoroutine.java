/*
 * Records a status code on a ConsentManager. It dispatches a ConsentActionEvent carrying the code
 * to the owner's consent state, then encodes that state and stores the result through the owner.
 * invoke creates a fresh copy bound to the given continuation and runs its body at once, and the
 * body never suspends.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class ReportStatusCoroutine extends SuspendLambda implements Function2 {
   public final ConsentManager owner;
   public final int statusCode;

   public Object invoke(Object p1, Object p2) {
      return ((ReportStatusCoroutine)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   public ReportStatusCoroutine(ConsentManager owner, int statusCode, Continuation continuation) {
      super(2, continuation);
      this.owner = owner;
      this.statusCode = statusCode;
   }

   public final Continuation create(Object value, Continuation completion) {
      return (Continuation)(new ReportStatusCoroutine(this.owner, this.statusCode, completion));
   }

   public final Object invokeSuspend(Object result) {
      Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // A failed resume result is rethrown before any state is touched.
      ResultKt.throwOnFailure(result);
      ConsentState state = this.owner.consentState;
      if (state != null) {
         state.dispatch(new ConsentActionEvent(this.statusCode));
      }

      ConsentStateEncoder encoder = ConsentStateCompanion.Companion;
      ConsentManager owner = this.owner;
      ConsentState current = owner.consentState;
      // consentState is read again after the dispatch and must be non-null here. A null state
      // skips the dispatch but then fails this check with an exception.
      Intrinsics.checkNotNull(current);
      encoder.getClass();
      owner.store(ConsentStateEncoder.encode(current));
      return Unit.INSTANCE;
   }
}
