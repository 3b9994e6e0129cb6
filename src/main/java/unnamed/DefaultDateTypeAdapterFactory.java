/*
 * Gson factory that serves only java.util.Date by delegating to Gson's DATE adapter factory;
 * toString gives a fixed name.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.bind.DefaultDateTypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.util.Date;

public class DefaultDateTypeAdapterFactory implements TypeAdapterFactory {

    @Override // com.google.gson.TypeAdapterFactory
    public final TypeAdapter create(Gson gson, TypeToken typeToken) {
        // Only an exact Date raw type matches, so a subclass such as java.sql.Date falls through.
        if (typeToken.getRawType() == Date.class) {
            // Gson keeps the adapter's constructor private: its DATE factory at styles (2, 2) makes it.
            return DefaultDateTypeAdapter.DateType.DATE.createAdapterFactory(2, 2).create(gson, typeToken);
        }
        // Returning null tells Gson this factory does not handle the type, so Gson tries the next
        // factory.
        return null;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "DefaultDateTypeAdapter#DEFAULT_STYLE_FACTORY";
    }
}
