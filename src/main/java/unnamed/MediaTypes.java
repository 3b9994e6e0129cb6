package unnamed;

/** okhttp's MediaType.parse: the media type text, trimmed. */
public final class MediaTypes {
    private MediaTypes() {}

    public static String parse(String mediaType) {
        return mediaType.trim();
    }
}
