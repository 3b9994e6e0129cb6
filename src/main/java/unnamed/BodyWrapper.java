/*
 * Wraps a response body whose media type is kept either as a raw string or as an already parsed
 * value, with kind choosing between them. The type, length and byte source are then exposed
 * through the base holder's overridden accessors.
 */
package unnamed;

import okio.BufferedSource;

public final class BodyWrapper extends AutoCloseableHolder {
   public final int kind;
   public final Object content;
   public final long length;
   public final BufferedSource source;

    public BodyWrapper(final Object content, final long length, BufferedSource source, int kind) {
        super();
        this.kind = kind;
        this.content  = content;
        this.length = length;
        this.source = source;
    }

    @Override
    public final long contentLength() {
        switch (this.kind) {
            case 0:
                return this.length;
            default:
                return this.length;
        }
    }

    @Override
    public final MimeType contentType() {
        Object content = this.content;
        // Kind 0 stores the type as a String and parses it on every call, returning null when none
        // was given. Any other kind stores a MimeType and returns it as is.
        switch (this.kind) {
            case 0:
                return content != null ? MimeTypeParser.parse((String) content) : null;
            default:
                return (MimeType) content;
        }
    }

    @Override
    public final BufferedSource source() {
        switch (this.kind) {
            case 0:
                return (ReadBuffer) source;
            default:
                return source;
        }
    }
}
