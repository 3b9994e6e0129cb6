/*
 * Holds one process-wide LazyLocation built from StateInitializers.DEFAULT_STATE in the static
 * initializer.
 */
package unnamed;

public abstract class GlobalStateHolder {
   public static final LazyLocation lazyState;

   static {
      lazyState = new LazyLocation(StateInitializers.DEFAULT_STATE);
   }
}
