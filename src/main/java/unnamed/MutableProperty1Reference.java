/*
 * Abstract base for a reference to a mutable property with one receiver. invoke reads the value
 * through get. The delegate, getter and setter all come from the object returned by getReflected,
 * cast to KMutableProperty1. computeReflected returns this after a getClass call on the factory,
 * which throws if the factory is null.
 */
package unnamed;

import kotlin.reflect.KCallable;
import kotlin.reflect.KMutableProperty1;
import kotlin.reflect.KProperty1;

public abstract class MutableProperty1Reference extends kotlin.jvm.internal.MutablePropertyReference implements KMutableProperty1 {
   @Override
   public final KCallable computeReflected() {
      ReflectionSupport.factory.getClass();
      return this;
   }

   @Override
   public final Object getDelegate(Object receiver) {
      return ((KMutableProperty1)this.getReflected()).getDelegate(receiver);
   }

   @Override
   public final Object invoke(Object receiver) {
      return this.get(receiver);
   }

   @Override
   public final KProperty1.Getter getGetter() {
      return ((KMutableProperty1)this.getReflected()).getGetter();
   }

   @Override
   public final KMutableProperty1.Setter getSetter() {
      return ((KMutableProperty1)this.getReflected()).getSetter();
   }

   /**
    * All five arguments go unchanged to the superclass, which keeps the receiver, owner, name,
    * signature and flags.
    */
   public MutableProperty1Reference(Object receiver, Class owner, String name, String signature, int flags) {
      super(receiver, owner, name, signature, flags);
   }
}
