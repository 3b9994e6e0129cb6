// Stand-in for Firebase Performance's GaugeManager (CPU and memory sampling): one per process; it
// samples nothing here.
package com.google.firebase.perf.session.gauges;

public class GaugeManager {
    private static final GaugeManager instance = new GaugeManager();

    public static GaugeManager getInstance() {
        return instance;
    }
}
