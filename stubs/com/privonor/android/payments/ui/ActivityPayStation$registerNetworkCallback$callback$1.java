// Stand-in for the Privonor Payments SDK's network callback of the pay station (the Kotlin object
// in ActivityPayStation.registerNetworkCallback). It tells the pay station on its UI thread, through
// the shrunk StationCallbackTask, when the network comes (a) or goes (b).
package com.privonor.android.payments.ui;

import android.net.ConnectivityManager;
import android.net.Network;

import unnamed.StationCallbackTask;

public final class ActivityPayStation$registerNetworkCallback$callback$1 extends ConnectivityManager.NetworkCallback {
    private final ActivityPayStation station;

    public ActivityPayStation$registerNetworkCallback$callback$1(ActivityPayStation station) {
        this.station = station;
    }

    @Override
    public void onAvailable(Network network) {
        station.runOnUiThread(new StationCallbackTask(station, true, 0));
    }

    @Override
    public void onLost(Network network) {
        station.runOnUiThread(new StationCallbackTask(station, false, 1));
    }

    public static void a(ActivityPayStation station, boolean online) {
        station.setOnline(online);
    }

    public static void b(ActivityPayStation station, boolean online) {
        station.setOnline(online);
    }
}
