/*
 * A Kotlin one-argument function whose result depends on kind. Kind 0 returns whether the argument
 * differs from the owner's state flow value, read at call time. Every other kind ignores the
 * argument and returns a new DerivedEventBus built over the owner.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ConditionalInvoker extends LambdaBase implements Function1 {
   public final int kind;
   public final StateOwner owner;

   public ConditionalInvoker(StateOwner owner, int kind) {
      super(1);
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value) {
      int kind = this.kind;
      StateOwner owner = this.owner;
      switch(kind) {
      case 0:
         // True when the value differs from the current state
         return !ObjectsEqualsHelper.equal(value, owner.stateFlow.getValue());
      default:
         return new DerivedEventBus(owner, 2);
      }
   }
}
