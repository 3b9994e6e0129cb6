package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapterFactory;

import java.util.Date;

public class DefaultDateTypeAdapterFactory implements TypeAdapterFactory {

    @Override // com.google.gson.TypeAdapterFactory
    public final TypeAdapterBase a(Gson gson, TypeTokenBase typeToken) {
        if (typeToken.getRawType() == Date.class) {
            return new DateStyleAdapter(DateTypeKind.DATE, 2, 2);
        }
        return null;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "DefaultDateTypeAdapter#DEFAULT_STYLE_FACTORY";
    }
}
