/*
 * Gson adapter with three modes chosen by $index: 0 reads and writes doubles, 1 reads and writes
 * floats, and any other value discards input and writes null. JSON null maps to Java null in the
 * number modes, and any Throwable from the reader or writer is rethrown unchanged through
 * rethrow$.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public final class NumberTypeAdapter extends TypeAdapter {
    public final int $index;

    public NumberTypeAdapter(int n) {
        super();
        this.$index = n;
    }

    @Override
    public final Object read(JsonReader jsonReader) {
        try {
            switch (this.$index) {
                case 0: {
                    // The null token must be consumed with nextNull; otherwise the reader would
                    // stay on it.
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        return null;
                    }
                    return jsonReader.nextDouble();
                }
                case 1: {
                    if (jsonReader.peek() == JsonToken.NULL) {
                        jsonReader.nextNull();
                        return null;
                    }
                    // The double is narrowed to float, so 1e40 reads as Float infinity and digits
                    // beyond float precision are lost.
                    return (float) jsonReader.nextDouble();
                }
                default: {
                    // Other modes read nothing into the result; skipValue drops the whole value,
                    // including any nested arrays or objects.
                    jsonReader.skipValue();
                    return null;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    @Override
    public String toString() {
        switch (this.$index) {
            case 2: {
                // Only mode 2 has a fixed name; modes 0 and 1 and any other index use the
                // inherited toString.
                return "AnonymousOrNonStaticLocalClassAdapter";
            }
            default: {
                return super.toString();
            }
        }
    }

    @Override
    public final void write(JsonWriter out, Object object) {
        try {
            switch (this.$index) {
                case 0: {
                    Number number = (Number) object;
                    if (number == null) {
                        out.nullValue();
                    } else {
                        double value = number.doubleValue();
                        // NaN and infinite values throw IllegalArgumentException instead of being
                        // written.
                        checkValidFloatingPoint(value);
                        out.value(value);
                    }
                    return;
                }
                case 1: {
                    Number number = (Number) object;
                    if (number == null) {
                        out.nullValue();
                    } else {
                        float value = number.floatValue();
                        checkValidFloatingPoint(value);
                        // Writing a Float rather than a widened double keeps its short text: 0.1f
                        // is written as 0.1, while as a double it would read 0.10000000149011612.
                        out.value(!(number instanceof Float) ? Float.valueOf(value) : number);
                    }
                    return;
                }
                default: {
                    // These modes write null whatever value is given.
                    out.nullValue();
                    return;
                }
            }
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    // Gson's own check, which Gson keeps package-private.
    private static void checkValidFloatingPoint(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            throw new IllegalArgumentException(value + " is not a valid double value as per JSON specification. To override this behavior, use GsonBuilder.serializeSpecialFloatingPointValues() method.");
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as it is; the
        // return type only lets callers write throw.
        throw (T) thrown;
    }
}
