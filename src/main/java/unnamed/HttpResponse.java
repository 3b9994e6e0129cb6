package unnamed;

/** okhttp's Response as the shrinker renamed it: the status, headers and body of a reply. */
public final class HttpResponse {
    public final HttpRequest2 request;
    public final int code;
    public final String message;
    public final HeaderList headers;
    public final AutoCloseableHolder body;

    public HttpResponse(HttpRequest2 request, int code, String message, HeaderList headers, AutoCloseableHolder body) {
        this.request = request;
        this.code = code;
        this.message = message;
        this.headers = headers;
        this.body = body;
    }

    @Override
    public String toString() {
        return "Response{code=" + code + ", message=" + message + ", url=" + request.url + '}';
    }
}
