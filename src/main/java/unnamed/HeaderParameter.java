package unnamed;

/**
 * One name=value parameter of a header value (HeaderValue reads the "q" one as its quality).
 */
public final class HeaderParameter {
    public final String name;
    public final String value;

    public HeaderParameter(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
