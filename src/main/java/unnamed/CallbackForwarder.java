/*
 * Forwards each non-null value to the task dispatcher of the current SDK's application as a
 * DispatchedAction with code 18 that also carries this forwarder. A null value, or a null
 * instance, application or dispatcher along that chain, drops the value without any error.
 */
package unnamed;

import com.usercentrics.sdk.core.application.Application;

import kotlin.jvm.functions.Function1;

public final class CallbackForwarder {
   /**
    * Stored only. forward never calls it, but it travels to the dispatcher inside each action.
    */
   public final Function1 callback;

   public CallbackForwarder(Function1 callback) {
      this.callback = callback;
   }

   public final void forward(Object value) {
      if (value != null) {
         SdkInstance instance = SdkInstance.current;
         if (instance != null) {
            Application application = instance.application;
            if (application != null) {
               TaskDispatcher session = application.v();
               if (session != null) {
                  session.dispatch(new DispatchedAction(18, this, value));
               }
            }
         }
      }

   }
}
