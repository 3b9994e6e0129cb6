package unnamed;

import com.google.gson.stream.JsonWriter;

/** Gson's reflective bound field (package-private there), as ReflectiveTypeAdapter uses it: it writes its field of a value. */
public abstract class BoundField {
    public abstract void write(JsonWriter writer, Object value) throws java.io.IOException, IllegalAccessException;
}
