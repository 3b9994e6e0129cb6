// Stand-in for Firebase Performance's Trace, with the member names the app's shrunk code uses
// (d name, e counters, g sessions, h subtraces, k start, l end). A stopped trace is sent once, as a
// trace_metric, through the transport manager it was given.
package com.google.firebase.perf.metrics;

import com.google.firebase.perf.session.gauges.GaugeManager;
import com.google.firebase.perf.util.Timer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.AndroidLogger;
import unnamed.AttributeValidator;
import unnamed.PerfSessionProvider;
import unnamed.TraceClock;
import unnamed.TransportManager;

/**
 * Records start and end times, counters and up to five attributes between start and stop, then
 * logs them once as a plain map rather than Firebase's protobuf message.
 */
public class Trace {
    private static final AndroidLogger logger = AndroidLogger.getInstance();
    private static final int MAX_NAME_LENGTH = 100;
    private static final int MAX_ATTRIBUTES = 5;

    public final String d;
    public final Map<String, Counter> e = new ConcurrentHashMap<>();
    @SuppressWarnings("rawtypes")
    public final List g = Collections.synchronizedList(new ArrayList<>());
    public final ArrayList<Trace> h = new ArrayList<>();
    public Timer k;
    public Timer l;

    private final Map<String, String> attributes = new ConcurrentHashMap<>();
    private final TransportManager transportManager;
    private final TraceClock clock;
    private final PerfSessionProvider sessions;
    /**
     * Stored but never read here, while Firebase's trace uses its gauge manager to collect CPU and
     * memory samples for verbose sessions.
     */
    private final GaugeManager gaugeManager;

    public Trace(String name, TransportManager transportManager, TraceClock clock, PerfSessionProvider sessions, GaugeManager gaugeManager) {
        this.d = name;
        this.transportManager = transportManager;
        this.clock = clock;
        this.sessions = sessions;
        this.gaugeManager = gaugeManager;
    }

    public Map<String, String> getAttributes() {
        return new LinkedHashMap<>(attributes);
    }

    public void putAttribute(String key, String value) {
        try {
            key = key.trim();
            value = value.trim();
            if (l != null) {
                throw new IllegalArgumentException("Trace '" + d + "' has been stopped");
            }
            if (!attributes.containsKey(key) && attributes.size() >= MAX_ATTRIBUTES) {
                throw new IllegalArgumentException("Exceeds max limit of number of attributes - " + MAX_ATTRIBUTES);
            }
            AttributeValidator.validate(key, value);
        } catch (Exception ex) {
            logger.error("Can not set attribute '%s' with value '%s' (%s)", key, value, ex.getMessage());
            return;
        }
        attributes.put(key, value);
    }

    public void incrementMetric(String metricName, long incrementBy) {
        Counter counter = counterFor(metricName, "increment");
        if (counter != null) {
            counter.b.addAndGet(incrementBy);
        }
    }

    public void putMetric(String metricName, long value) {
        Counter counter = counterFor(metricName, "set");
        if (counter != null) {
            counter.b.set(value);
        }
    }

    public void start() {
        String error = nameError(d, "Trace");
        if (error != null) {
            logger.error("Cannot start trace '%s'. Trace name is invalid.(%s)", d, error);
            return;
        }
        if (k != null) {
            logger.error("Trace '%s' has already started, should not start again!", d);
            return;
        }
        k = clock.getTime();
        // Only the session id string is added, whereas Firebase keeps PerfSession objects and also
        // follows later session changes.
        addSession(sessions.sessionId());
    }

    public void stop() {
        if (k == null) {
            logger.error("Trace '%s' has not been started so unable to stop!", d);
            return;
        }
        if (l != null) {
            logger.error("Trace '%s' has already stopped, should not stop again!", d);
            return;
        }
        l = clock.getTime();
        Map<String, Object> metric = new LinkedHashMap<>();
        metric.put("name", d);
        metric.put("client_start_time_us", k.a);
        metric.put("duration_us", k.c(l));
        Map<String, Long> counters = new LinkedHashMap<>();
        for (Counter counter : e.values()) {
            counters.put(counter.a, counter.b.get());
        }
        metric.put("counters", counters);
        metric.put("custom_attributes", getAttributes());
        metric.put("perf_sessions", new ArrayList<>(g));
        // Firebase logs a TraceMetric message with the app's process state; this map is keyed by
        // the stub's own field names.
        transportManager.log("trace_metric", metric);
    }

    private Counter counterFor(String metricName, String action) {
        String error = nameError(metricName, "Metric");
        if (error != null) {
            logger.error("Cannot %s metric '%s'. Metric name is invalid.(%s)", action, metricName, error);
            return null;
        }
        if (k == null) {
            logger.warn("Cannot %s metric '%s' for trace '%s' because it's not started", action, metricName, d);
            return null;
        }
        if (l != null) {
            logger.warn("Cannot %s metric '%s' for trace '%s' because it's been stopped", action, metricName, d);
            return null;
        }
        return e.computeIfAbsent(metricName.trim(), Counter::new);
    }

    @SuppressWarnings("unchecked")
    private void addSession(String sessionId) {
        g.add(sessionId);
    }

    private static String nameError(String name, String what) {
        if (name == null) {
            return what + " name must not be null";
        }
        if (name.length() > MAX_NAME_LENGTH) {
            return what + " name must not exceed " + MAX_NAME_LENGTH + " characters";
        }
        if (name.startsWith("_")) {
            return what + " name must not start with '_'";
        }
        return null;
    }
}
