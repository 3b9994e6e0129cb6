package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** okhttp's Request.Builder as the shrinker renamed it. */
public final class RequestBuilder {
    public RequestUrl url;
    public String method = "GET";
    public HeaderList.Builder headers = new HeaderList.Builder();
    public RequestPayload body;
    public Map tags = new LinkedHashMap<>();

    public RequestBuilder() {}

    /** The shrinker's no-op overload of the constructor. */
    public RequestBuilder(int unused) {
        this();
    }

    /** Sets the body and makes the request a POST. */
    public RequestBuilder body(RequestPayload body) {
        this.body = body;
        this.method = "POST";
        return this;
    }

    public RequestBuilder addHeader(String name, String value) {
        headers.add(name, value);
        return this;
    }

    public HttpRequest2 build() {
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        return new HttpRequest2(url, method, headers.build(), body, new LinkedHashMap<>(tags));
    }
}
