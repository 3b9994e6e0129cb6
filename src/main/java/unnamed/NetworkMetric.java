package unnamed;

import com.google.firebase.perf.util.Timer;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Firebase Performance's HttpMetric as the shrinker left it: a manually timed network request. The
 * plug-in drives its fields directly: start and stop times, custom attributes, logged once stopped.
 */
public final class NetworkMetric {
    public static final AndroidLogger logger = AndroidLogger.getInstance();

    public final NetworkRequestMetricBuilder builder;
    public final Timer timer;
    public final ConcurrentHashMap<String, String> attributes = new ConcurrentHashMap<>();
    public boolean logged;
    public boolean disabled;

    public NetworkMetric(String url, String httpMethod, TransportManager transportManager, Timer timer) {
        this.builder = new NetworkRequestMetricBuilder(transportManager);
        this.timer = timer;
        builder.setUrl(url);
        builder.setHttpMethod(httpMethod);
    }
}
