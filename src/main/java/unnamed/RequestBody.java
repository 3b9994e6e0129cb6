/*
 * Keeps a request's media type with its bytes. Text is encoded as UTF-8 and gets a UTF-8 charset
 * added when none is named. Raw bytes are kept with no type.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

/** okhttp's RequestBody factories. */
public class RequestBody extends RequestPayload {
    private final String contentType;
    private final byte[] content;

    protected RequestBody(String contentType, byte[] content) {
        this.contentType = contentType;
        this.content = content;
    }

    /** Text sent as UTF-8 under the given media type. */
    public static RequestBody create(String content, String mediaType) {
        // Only the substring "charset" is looked for, so "text/plain" becomes "text/plain;
        // charset=utf-8" while a type that already names a charset is kept as given.
        String type = mediaType.contains("charset") ? mediaType : mediaType + "; charset=utf-8";
        return new RequestBody(type, content.getBytes(StandardCharsets.UTF_8));
    }

    /** Bytes with no media type. */
    public static RequestBody create(byte[] content) {
        // A null type is what contentType later returns for this body.
        return new RequestBody(null, content);
    }

    @Override
    public String contentType() {
        return contentType;
    }

    @Override
    public byte[] bytes() {
        return content;
    }
}
