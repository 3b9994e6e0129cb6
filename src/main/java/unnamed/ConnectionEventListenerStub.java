package unnamed;

import android.content.Context;

import com.google.android.gms.common.api.internal.ListenerHolder;

public final class ConnectionEventListenerStub extends BinderStubBase {
   public final Context context;
   public final ListenerHolder listenerHolder;

   public ConnectionEventListenerStub(Context context, ListenerHolder listenerHolder) {
      super("com.google.android.gms.nearby.internal.connection.IConnectionEventListener");
      // Both arguments are checked before assignment, so construction fails on a null context or a
      // null listener holder.
      Preconditions2.checkNotNull(context);
      this.context = context;
      Preconditions2.checkNotNull(listenerHolder);
      this.listenerHolder = listenerHolder;
   }
}
