package unnamed;

import com.google.gson.stream.JsonReader;

import java.io.IOException;
import java.io.StringReader;

/**
 * Utilities for checking and parsing JSON text.
 */
public abstract class JsonCodec {

    public static final JsonElementAdapter ADAPTER = new JsonElementAdapter(0);

    /**
     * Returns true if the {@link String} is valid UTF-16.
     */
    public static boolean isValidUtf16(String str) {
        // Every high surrogate must be followed directly by a low one. A lone low surrogate or a
        // trailing high one returns false. An empty string returns true.
        final int length = str.length();
        int i = 0;
        while (i != length) {
            final char c = str.charAt(i++);
            if (Character.isSurrogate(c)) {
                if (Character.isLowSurrogate(c) || i == length || !Character.isLowSurrogate(str.charAt(i++))) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Reads a value from a JSON string in strict (non-lenient) mode.
     */
    public static JsonValue parseJson(String jsonStr) throws IOException {
        try {
            JsonReader reader = new JsonReader(new StringReader(jsonStr));
            // Strict mode rejects input that lenient mode would accept.
            reader.setLenient(false);
            return ADAPTER.read(reader);
        } catch (NumberFormatException e) {
            // Number errors are wrapped, so callers handle IOException alone.
            throw new IOException(e);
        }
    }
}
