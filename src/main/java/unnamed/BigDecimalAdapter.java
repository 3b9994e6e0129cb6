/*
 * Converts JSON values to and from BigDecimal for Gson. read returns null for a JSON null;
 * otherwise it takes the token's text and parses it with Gson's limit-checked parser. write emits
 * the value through the writer's Number overload. Both methods pass any throwable through
 * rethrowUnchecked, so checked IOExceptions escape without a throws clause.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.NumberLimits;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.math.BigDecimal;

public class BigDecimalAdapter extends TypeAdapter {

    public BigDecimalAdapter() {
    }

    @Override
    public final Object read(JsonReader jsonReader) {
        try {
            if (jsonReader.peek() == JsonToken.NULL) {
                jsonReader.nextNull();
                return null;
            }
            String text = jsonReader.nextString();
            try {
                return NumberLimits.parseBigDecimal(text);
            } catch (NumberFormatException e) {
                // A parse failure is rewrapped as a JsonSyntaxException that names the offending
                // text and the reader's previous path, which is the location of the value just
                // consumed, and keeps the original exception as its cause.
                StringBuilder message = new StringBuilder("Failed parsing '").append(text).append("' as BigDecimal; at path ");
                message.append(jsonReader.getPreviousPath());
                throw new JsonSyntaxException(message.toString(), e);
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public final void write(JsonWriter jsonWriter, Object obj) {
        try {
            jsonWriter.value((BigDecimal) obj);
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
