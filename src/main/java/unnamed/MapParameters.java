package unnamed;

import io.ktor.http.Parameters;
import io.ktor.util.StringValuesImpl;

import java.util.Map;

public final class MapParameters extends StringValuesImpl implements Parameters {
    public MapParameters(Map map) {
        super(true, map);
    }

    @Override
    public final String toString() {
        // Prints "Parameters " followed by the entries from StringValuesImpl.
        return "Parameters " + entries();
    }
}
