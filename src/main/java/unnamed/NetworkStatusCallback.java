/*
 * Network callback that maps connectivity events onto NetworkMonitor.state: 1 when the changed
 * capabilities include transport 0, 2 for any other capabilities change, and 0 when a network is
 * lost or none is available.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkStatusCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkMonitor monitor;

    public NetworkStatusCallback(NetworkMonitor networkMonitor) {
        super();
        this.monitor = networkMonitor;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
        // The state is overwritten on every callback, so with several networks the last change
        // wins.
        boolean hasTransport = networkCapabilities.hasTransport(0);
        NetworkMonitor networkMonitor = this.monitor;
        if (hasTransport) {
            networkMonitor.state = 1;
        } else {
            networkMonitor.state = 2;
        }
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onLost(Network network) {
        super.onLost(network);
        // Sets 0 without checking whether another network is still connected.
        this.monitor.state = 0;
    }

    @Override // android.net.ConnectivityManager.NetworkCallback
    public final void onUnavailable() {
        super.onUnavailable();
        this.monitor.state = 0;
    }
}
