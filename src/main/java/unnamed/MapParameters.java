package unnamed;

import io.ktor.http.Parameters;

import java.util.Map;

public final class MapParameters extends StringValuesBase implements Parameters {
    public MapParameters(Map map) {
        super(map);
    }

    @Override
    public final String toString() {
        // Prints "Parameters " followed by the entries from StringValuesBase.
        return "Parameters " + getEntries();
    }
}
