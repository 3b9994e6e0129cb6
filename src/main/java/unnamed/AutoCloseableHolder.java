package unnamed;

import java.nio.charset.StandardCharsets;

/** okhttp's ResponseBody as the shrinker renamed it: the bytes of a reply, read once. */
public final class AutoCloseableHolder implements AutoCloseable {
    private byte[] content;

    public AutoCloseableHolder(byte[] content) {
        this.content = content;
    }

    public String string() {
        if (content == null) {
            throw new IllegalStateException("closed");
        }
        return new String(content, StandardCharsets.UTF_8);
    }

    @Override
    public void close() {
        content = null;
    }
}
