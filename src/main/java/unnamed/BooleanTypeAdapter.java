/*
 * Reads a JSON boolean and also accepts its string form; JSON null reads as null, and the writer
 * outputs the Boolean, or null, as given.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class BooleanTypeAdapter extends TypeAdapter {
    @Override
    public final Object read(JsonReader jsonReader) {
        try {
            JsonToken peek = jsonReader.peek();
            if (peek == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            } else if (peek == JsonToken.STRING) {
                // Boolean.parseBoolean returns true only for "true", ignoring case, so "yes", "1"
                // or "" all read as false.
                return Boolean.valueOf(Boolean.parseBoolean(jsonReader.nextString()));
            } else {
                // Any other token goes to nextBoolean, which throws for a number or an object;
                // rethrow passes that exception on unchanged.
                return Boolean.valueOf(jsonReader.nextBoolean());
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) {
        try {
            jsonWriter.value((Boolean) obj);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
