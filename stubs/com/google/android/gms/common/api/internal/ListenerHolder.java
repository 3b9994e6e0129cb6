// Stand-in for Google Play services' com.google.android.gms.common.api.internal.ListenerHolder (its Notifier interface).
package com.google.android.gms.common.api.internal;

public final class ListenerHolder {
    private ListenerHolder() {
    }

    public interface Notifier<L> {
        void notifyListener(L listener);

        void onNotifyListenerFailed();
    }
}
