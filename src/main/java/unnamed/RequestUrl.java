package unnamed;

import java.util.List;

/** okhttp's HttpUrl as the shrinker renamed it: a built http(s) URL. */
public final class RequestUrl {
    public final String scheme;
    public final String host;
    public final int port;
    /** The path already encoded, starting with '/'. */
    public final String encodedPath;
    /** Encoded query pairs, or empty. */
    public final List<String> encodedQuery;

    RequestUrl(String scheme, String host, int port, String encodedPath, List<String> encodedQuery) {
        this.scheme = scheme;
        this.host = host;
        this.port = port;
        this.encodedPath = encodedPath;
        this.encodedQuery = encodedQuery;
    }

    /** The path and query, as sent in the request line. */
    public String pathAndQuery() {
        return encodedQuery.isEmpty() ? encodedPath : encodedPath + "?" + String.join("&", encodedQuery);
    }

    @Override
    public String toString() {
        boolean defaultPort = (scheme.equals("https") && port == 443) || (scheme.equals("http") && port == 80);
        return scheme + "://" + host + (defaultPort ? "" : ":" + port) + pathAndQuery();
    }
}
