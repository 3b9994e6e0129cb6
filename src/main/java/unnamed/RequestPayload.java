package unnamed;

/** okhttp's RequestBody as the shrinker renamed it: the bytes of a request with their media type. */
public abstract class RequestPayload {
    public abstract String contentType();

    public abstract byte[] bytes();
}
