/*
 * A Gson adapter skeleton that reads and writes objects field by field through bound fields,
 * leaving instance creation, finishing and per-field reading to subclasses. Reading creates an
 * instance and fills it from matching JSON names. It then returns whatever finishInstance gives
 * back. Writing emits every bound field in list order inside one JSON object.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.reflect.ReflectionHelper;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.util.List;
import java.util.Map;

public abstract class ReflectiveTypeAdapter extends TypeAdapter {
   public final BoundFieldMap boundFields;

   public ReflectiveTypeAdapter(BoundFieldMap boundFields) {
      this.boundFields = boundFields;
   }

   @Override
   public final Object read(JsonReader reader) {
      try {
         // A JSON null becomes a Java null without calling createInstance.
         if (reader.peek() == JsonToken.NULL) {
            reader.nextNull();
            return null;
         }
         Object instance = createInstance();
         Map fieldsByName = this.boundFields.fieldsByName;
         try {
            reader.beginObject();
            while (reader.hasNext()) {
               BoundField field = (BoundField) fieldsByName.get(reader.nextName());
               // Names with no bound field are skipped along with their whole value, so unknown
               // keys do not fail the read.
               if (field == null) {
                  reader.skipValue();
                  continue;
               }
               readField(instance, reader, field);
            }
         } catch (IllegalStateException e) {
            // A token of the wrong kind, such as a value where a name is expected, surfaces as a
            // JsonSyntaxException.
            throw new JsonSyntaxException(e);
         } catch (IllegalAccessException e) {
            // Touches the reflection helper's static state before failing.
            throw ReflectionHelper.createExceptionForUnexpectedIllegalAccess(e);
         }
         reader.endObject();
         return finishInstance(instance);
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void write(JsonWriter writer, Object value) {
      try {
         if (value == null) {
            writer.nullValue();
            return;
         }
         writer.beginObject();
         try {
            // fieldList fixes the output order, while fieldsByName is used only for lookups when
            // reading.
            for (BoundField field : (List<BoundField>) this.boundFields.fieldList) {
               field.write(writer, value);
            }
         } catch (IllegalAccessException e) {
            // Touches the reflection helper's static state before failing.
            throw ReflectionHelper.createExceptionForUnexpectedIllegalAccess(e);
         }
         writer.endObject();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public abstract Object createInstance();

   public abstract Object finishInstance(Object instance);

   public abstract void readField(Object instance, JsonReader reader, BoundField field) throws IllegalAccessException;

   // Rethrows any throwable, checked or not, without wrapping it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
