/*
 * Holds an HTTP request's URL, method, headers, body and tags. getCacheControl parses the headers
 * once and keeps the result in cachedCacheControl, newBuilder copies the fields into a
 * RequestBuilder, and toString renders them on one line.
 */
package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class HttpRequest2 {
    public CachePolicy cachedCacheControl;
    public final RequestPayload body;
    public final HeaderList headers;
    public final String method;
    public final RequestUrl url;

    public final Map tags;

    /**
     * Only url and method are checked for null here; headers and tags are dereferenced later by
     * getCacheControl, newBuilder and toString.
     */
    public HttpRequest2(RequestUrl url, String method, HeaderList headers, RequestPayload body, Map tags) {
        NullChecks.checkNotNullParameter(url, "url");
        NullChecks.checkNotNullParameter(method, "method");
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.tags = tags;
    }

    public final CachePolicy getCacheControl() {
        CachePolicy cachePolicy = this.cachedCacheControl;
        // After the first call the stored value is returned without parsing the headers again.
        if (cachePolicy != null) {
            return cachePolicy;
        }
        CachePolicy companion = CachePolicy.Companion;
        CachePolicy parsed = Rounding.parseCacheControl(this.headers);
        this.cachedCacheControl = parsed;
        return parsed;
    }

    public final RequestBuilder newBuilder() {
        RequestBuilder builder = new RequestBuilder(0);
        builder.tags = new LinkedHashMap<>();
        builder.url = this.url;
        builder.method = this.method;
        builder.body = this.body;
        Map map = this.tags;
        builder.tags = map.isEmpty() ? new LinkedHashMap<>() : MapUtils.toMutableMap(map);
        builder.headers = this.headers.toBuilder();
        return builder;
    }

    @Override
    public final String toString() {
        // For GET on url U with headers a:1 and b:2 and no tags, the result is
        // "Request{method=GET, url=U, headers=[a:1, b:2]}".
        StringBuilder sb = new StringBuilder();
        sb.append("Request{method=");
        sb.append(this.method);
        sb.append(", url=");
        sb.append(this.url);
        HeaderList headerList = this.headers;
        // With no headers the whole headers section is left out; the tags section below is treated
        // the same way.
        if (headerList.size() != 0) {
            sb.append(", headers=[");
            int index = 0;
            Iterator iterator = headerList.iterator();
            while (iterator.hasNext()) {
                Object item = iterator.next();
                int nextIndex = index + 1;
                // index goes negative only when it overflows past Integer.MAX_VALUE headers,
                // and that throws.
                if (index < 0) {
                    ArrayUtilsKt.throwIndexOverflow();
                    throw null;
                }
                // The headers iterate as Kotlin pairs of name and value.
                kotlin.Pair pair = (kotlin.Pair) item;
                String name = (String) pair.getFirst();
                String value = (String) pair.getSecond();
                // A separator is written before each header except the first, which is why index
                // is tracked.
                if (index > 0) {
                    sb.append(", ");
                }
                sb.append(name);
                sb.append(':');
                sb.append(value);
                index = nextIndex;
            }
            sb.append(']');
        }
        Map map = this.tags;
        if (!map.isEmpty()) {
            sb.append(", tags=");
            // Tags are appended using the map's own toString.
            sb.append(map);
        }
        sb.append('}');
        String text = sb.toString();
        NullChecks.checkNotNullExpressionValue(text, "StringBuilder().apply(builderAction).toString()");
        return text;
    }
}
