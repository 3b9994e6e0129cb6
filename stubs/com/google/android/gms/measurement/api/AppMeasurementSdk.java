// Stand-in for Google Analytics' com.google.android.gms.measurement.api.AppMeasurementSdk (the members called here):
// no measurement service on this machine, so it keeps the registered event listeners itself.
package com.google.android.gms.measurement.api;

import com.google.android.gms.measurement.internal.zzjp;

import java.util.ArrayList;
import java.util.List;

public class AppMeasurementSdk {
    public final List<OnEventListener> eventListeners = new ArrayList<>();

    public void registerOnMeasurementEventListener(OnEventListener listener) {
        eventListeners.add(listener);
    }

    public interface EventInterceptor extends zzjp {
    }

    public interface OnEventListener {
    }
}
