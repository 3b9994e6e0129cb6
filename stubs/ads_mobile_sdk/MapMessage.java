// Stand-in for the Google Mobile Ads SDK's (shrunk protobuf) message with a string-keyed map field.
package ads_mobile_sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public class MapMessage extends BaseMessage {
    private final Map<String, MapValue> entries = new LinkedHashMap<>();

    public Map<String, MapValue> getMutableEntries() {
        return entries;
    }

    public static Map<String, MapValue> getEntries(MapMessage message) {
        return message.entries;
    }
}
