package unnamed;

/** The request-lifecycle logger; it keeps the tag it is made with, and no file built reads more of it. */
public final class RequestLogger {
    public final String tag;

    public RequestLogger(String tag) {
        this.tag = tag;
    }
}
