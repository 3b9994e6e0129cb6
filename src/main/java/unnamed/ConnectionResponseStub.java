/*
 * Binder that carries a fixed interface descriptor string and a listener holder; the constructor
 * throws NullPointerException on a null holder before storing it.
 */
package unnamed;

import android.os.Binder;

import com.google.android.gms.common.api.internal.ListenerHolder;

import java.util.Objects;

public final class ConnectionResponseStub extends Binder {
    public final ListenerHolder listenerHolder;

    public ConnectionResponseStub(ListenerHolder listenerHolder) {
        super("com.google.android.gms.nearby.internal.connection.IConnectionResponseListener");
        Objects.requireNonNull(listenerHolder);
        this.listenerHolder = listenerHolder;
    }
}
