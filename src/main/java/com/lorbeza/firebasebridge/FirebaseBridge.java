package com.lorbeza.firebasebridge;

import com.google.firebase.FirebaseApp;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.gauges.GaugeManager;

import unnamed.AndroidLogger;
import unnamed.FirebasePerfComponent;
import unnamed.PerfSessionProvider;
import unnamed.TraceClock;
import unnamed.TransportManager;

/*
Wraps a Firebase Performance Trace so it can be driven by name, attributes and metrics.
*/
public class FirebaseBridge {
    private final Trace _trace;

    public FirebaseBridge(String trace_name) {
        AndroidLogger logger = FirebasePerfComponent.logger;
        // The performance component is resolved, then the trace is built directly from its parts
        FirebaseApp.getInstance().get(FirebasePerfComponent.class);
        _trace = new Trace(trace_name, TransportManager.instance, new TraceClock(23), PerfSessionProvider.getInstance(), GaugeManager.getInstance());
    }

    public void addAttribute(String key, String value) {
        _trace.putAttribute(key, value);
    }

    public void incrementMetric(String key, int increment) {
        _trace.incrementMetric(key, increment);
    }

    public void setMetric(String key, int value) {
        _trace.putMetric(key, value);
    }

    public void start() {
        _trace.start();
    }

    public void stop() {
        _trace.stop();
    }
}
