/*
 * Adapts JSON to Java objects in two modes chosen by the constructor. Kind 0 reads a JSON array
 * into a collection built by an ObjectConstructor, reading each item with the element adapter's
 * delegate, and writes a collection back as an array. Kind 1 wraps a HierarchyAdapterFactory's
 * typeAdapter and checks on read that a non-null result is an instance of the stored Class. The
 * two Object fields swap roles between the modes, so each must be cast according to kind.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.util.Collection;

public final class ArrayOrCastAdapter extends TypeAdapter {
   /**
    * 0 selects the collection mode; 1 and any other value reach the default branch, the
    * cast-checked mode.
    */
   public final int kind;
   public final Object elementAdapterOrType;
   public final Object constructorOrFactory;

   public ArrayOrCastAdapter(ElementTypeAdapter elementAdapter, ObjectConstructor objectConstructor) {
      super();
      this.kind = 0;
      this.elementAdapterOrType = elementAdapter;
      this.constructorOrFactory = objectConstructor;
   }

   public ArrayOrCastAdapter(HierarchyAdapterFactory factory, Class type) {
      super();
      this.kind = 1;
      this.constructorOrFactory = factory;
      this.elementAdapterOrType = type;
   }

   @Override
   public final Object read(JsonReader jsonReader) {
      try {
         switch(this.kind) {
            case 0: {
               // A JSON null gives a null collection rather than an empty one.
               if(jsonReader.peek() == JsonToken.NULL) {
                  jsonReader.nextNull();
                  return null;
               }

               // A fresh collection comes from the constructor on each read, so results are never
               // shared between reads.
               Collection collection = (Collection)((ObjectConstructor)this.constructorOrFactory).construct();
               jsonReader.beginArray();
               while(jsonReader.hasNext()) {
                  collection.add(((ElementTypeAdapter)this.elementAdapterOrType).delegate.read(jsonReader));
               }

               jsonReader.endArray();
               return collection;
            }
            default: {
               Class type = (Class)this.elementAdapterOrType;
               Object value = ((HierarchyAdapterFactory)this.constructorOrFactory).typeAdapter.read(jsonReader);
               // Null passes through unchecked; any other value of the wrong class fails. For
               // example, a String where Integer was expected reports "Expected a
               // java.lang.Integer but was java.lang.String" plus the reader's previous path.
               if(value != null && !type.isInstance(value)) {
                  throw new JsonSyntaxException("Expected a " + type.getName() + " but was " + value.getClass().getName() + "; at path " + jsonReader.getPreviousPath());
               }

               return value;
            }
         }
      }
      catch(Throwable undeclared) {
         // Lets checked I/O exceptions from the reader escape unwrapped, since read declares none.
         throw rethrow(undeclared);
      }
   }

   @Override
   public final void write(JsonWriter jsonWriter, Object value) {
      try {
         switch(this.kind) {
            case 0: {
               if(((Collection)value) == null) {
                  jsonWriter.nullValue();
               }
               else {
                  jsonWriter.beginArray();
                  // Each element is written through ElementTypeAdapter.write, whereas reading goes
                  // straight to its delegate.
                  for(Object element: (Collection)value) {
                     ((ElementTypeAdapter)this.elementAdapterOrType).write(jsonWriter, element);
                  }

                  jsonWriter.endArray();
               }

               return;
            }
            default: {
               ((HierarchyAdapterFactory)this.constructorOrFactory).typeAdapter.write(jsonWriter, value);
               return;
            }
         }
      }
      catch(Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   // Rethrows checked exceptions unchanged from a method that cannot declare them.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
