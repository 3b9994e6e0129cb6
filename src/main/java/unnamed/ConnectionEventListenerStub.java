/*
 * Binder stub for the Nearby connection event listener interface that holds the context and
 * listener holder it was built with.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;

import com.google.android.gms.common.api.internal.ListenerHolder;

import java.util.Objects;

public final class ConnectionEventListenerStub extends Binder {
   public final Context context;
   public final ListenerHolder listenerHolder;

   public ConnectionEventListenerStub(Context context, ListenerHolder listenerHolder) {
      super("com.google.android.gms.nearby.internal.connection.IConnectionEventListener");
      // A null context or listener holder throws NullPointerException, so a constructed stub never
      // holds a null in either field.
      Objects.requireNonNull(context);
      this.context = context;
      Objects.requireNonNull(listenerHolder);
      this.listenerHolder = listenerHolder;
   }
}
