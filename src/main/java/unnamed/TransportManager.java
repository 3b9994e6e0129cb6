package unnamed;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.Transport;

import java.util.Map;

/**
 * Firebase Performance's transport manager as the shrinker left it: the one instance through which
 * every finished trace and network metric leaves the app, on the "FIREPERF" transport.
 */
public final class TransportManager {
    public static final TransportManager instance = new TransportManager();

    private final Transport<Map<String, Object>> transport = new Transport<>("FIREPERF");

    /** Sends one metric, under its kind ("trace_metric" or "network_request_metric"). */
    public void log(String kind, Map<String, Object> metric) {
        transport.send(Event.ofData(Map.of(kind, metric)));
    }
}
