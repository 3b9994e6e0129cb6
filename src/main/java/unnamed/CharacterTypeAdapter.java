/*
 * Gson adapter that maps a Character to a one-character JSON string and back, reading JSON null as
 * null. Checked exceptions from the reader and writer are rethrown through sneakyThrow without
 * being wrapped.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class CharacterTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader jsonReader) {
        try {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            String text = jsonReader.nextString();
            // Any other length is rejected, for example "" or "ab", with a JsonSyntaxException
            // that names the text and the reader's previous path.
            if (text.length() == 1) {
                return Character.valueOf(text.charAt(0));
            }
            StringBuilder message = new StringBuilder("Expecting character, got: ");
            message.append(text);
            message.append("; at ");
            message.append(jsonReader.getPreviousPath());
            throw new JsonSyntaxException(message.toString());
        } catch (Throwable thrown) {
            // The JsonSyntaxException thrown just above is caught here too and rethrown unchanged.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) {
        try {
            Character ch = (Character) obj;
            // A null Character writes JSON null; otherwise the single character is written as a
            // string.
            jsonWriter.value(ch == null ? null : String.valueOf(ch));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows I/O exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
