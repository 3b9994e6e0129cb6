package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Firebase Performance's builder of one network request metric, as the shrinker left it: the setters
 * fill the message; build() adds the perf session and sends it through the transport manager. Times
 * are in microseconds.
 */
public final class NetworkRequestMetricBuilder {
    private static final AndroidLogger logger = AndroidLogger.getInstance();
    private static final Set<String> METHODS = Set.of("GET", "PUT", "POST", "DELETE", "HEAD", "PATCH", "OPTIONS", "TRACE", "CONNECT");
    private static final int MAX_CONTENT_TYPE_LENGTH = 128;

    public final NetworkRequestMetric metric = new NetworkRequestMetric();
    private final TransportManager transportManager;

    public NetworkRequestMetricBuilder(TransportManager transportManager) {
        this.transportManager = transportManager;
    }

    public void setUrl(String url) {
        metric.set("url", url);
    }

    /** A method HTTP does not name is sent as HTTP_METHOD_UNKNOWN. */
    public void setHttpMethod(String method) {
        metric.set("http_method", method != null && METHODS.contains(method) ? method : "HTTP_METHOD_UNKNOWN");
    }

    public void setRequestPayloadSize(long bytes) {
        metric.set("request_payload_bytes", bytes);
    }

    public void setResponsePayloadSize(long bytes) {
        metric.set("response_payload_bytes", bytes);
    }

    public void setHttpResponseCode(int code) {
        metric.set("http_response_code", code);
    }

    /** A content type longer than 128 characters or with characters outside printable ASCII is left out. */
    public void setResponseContentType(String contentType) {
        if (contentType == null) {
            metric.set("response_content_type", null);
            return;
        }
        boolean valid = contentType.length() <= MAX_CONTENT_TYPE_LENGTH;
        for (int i = 0; valid && i < contentType.length(); i++) {
            char c = contentType.charAt(i);
            valid = c >= ' ' && c <= '~';
        }
        if (valid) {
            metric.set("response_content_type", contentType);
        } else {
            logger.warn("The content type of the response is not a valid content-type: %s", contentType);
        }
    }

    public void setRequestStartTime(long micros) {
        metric.set("client_start_time_us", micros);
    }

    public void setTimeToResponseCompleted(long micros) {
        metric.set("time_to_response_completed_us", micros);
    }

    public Map<String, Object> build() {
        metric.set("perf_sessions", List.of(PerfSessionProvider.getInstance().sessionId()));
        Map<String, Object> built = metric.build();
        transportManager.log("network_request_metric", built);
        return built;
    }
}
