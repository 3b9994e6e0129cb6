/*
 * Serializes each SerializableEnum as one JSON string primitive. The string starts with the enum's
 * name and " (", and appendSuffix builds the rest from the code, ")" and that prefix. Values of
 * any other type fail the cast.
 */
package unnamed;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import java.lang.reflect.Type;

public final class EnumSerializer implements JsonSerializer {
    @Override // com.google.gson.JsonSerializer
    public final JsonElement serialize(Object obj, Type type, JsonSerializationContext context) {
        SerializableEnum serializableEnum = (SerializableEnum) obj;
        StringBuilder startBuilder = new StringBuilder(serializableEnum.name()).append(" (");
        return new JsonPrimitive(FloatHashUtils.appendSuffix(serializableEnum.code, ")", startBuilder));
    }
}
