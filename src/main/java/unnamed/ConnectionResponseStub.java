package unnamed;

import com.google.android.gms.common.api.internal.ListenerHolder;

public final class ConnectionResponseStub extends ListenerBinderStub {
    public final ListenerHolder listenerHolder;

    public ConnectionResponseStub(ListenerHolder listenerHolder) {
        // Passes a fixed interface descriptor string to the superclass before the holder is
        // stored.
        super("com.google.android.gms.nearby.internal.connection.IConnectionResponseListener");
        SizeResolver.checkNotNull(listenerHolder);
        this.listenerHolder = listenerHolder;
    }
}
