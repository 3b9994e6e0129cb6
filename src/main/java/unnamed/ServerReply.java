/*
 * Collects a scheme, host, port, encoded path segments and query pairs. The build method then
 * turns them into a RequestUrl.
 */
package unnamed;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * okhttp's HttpUrl.Builder as the shrinker renamed it. A path segment given with '/' in it adds
 * each of its parts, so "api/oauth2/token" gives the path /api/oauth2/token.
 */
public final class ServerReply {
    private String scheme = "https";
    private String host;
    /**
     * -1 means unset; build then chooses 80 for http and 443 for every other scheme.
     */
    private int port = -1;
    private final List<String> segments = new ArrayList<>();
    private final List<String> query = new ArrayList<>();

    public ServerReply setScheme(String scheme) {
        this.scheme = scheme;
        return this;
    }

    public ServerReply setHost(String host) {
        this.host = host;
        return this;
    }

    public ServerReply setPort(int port) {
        this.port = port;
        return this;
    }

    public ServerReply addPathSegment(String segment) {
        // The limit -1 keeps empty parts and the check below drops them, so "/a//b/" adds just "a"
        // and "b".
        for (String part : segment.split("/", -1)) {
            if (!part.isEmpty()) {
                // URLEncoder writes a space as '+', so '+' is changed to %20 here. A literal '+'
                // was already encoded as %2B, so it stays distinct.
                segments.add(encode(part).replace("+", "%20"));
            }
        }
        return this;
    }

    public ServerReply addQueryParameter(String name, String value) {
        // A null value gives the bare name with no '='.
        query.add(encode(name) + (value == null ? "" : "=" + encode(value)));
        return this;
    }

    public RequestUrl build() {
        if (host == null) {
            throw new IllegalStateException("host == null");
        }
        int effectivePort = port != -1 ? port : (scheme.equals("http") ? 80 : 443);
        // No segments gives the path "/". The query is copied, so later adds on this builder do
        // not reach the built URL.
        return new RequestUrl(scheme, host, effectivePort, "/" + String.join("/", segments), new ArrayList<>(query));
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
