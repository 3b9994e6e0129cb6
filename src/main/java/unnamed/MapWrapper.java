/*
 * Passes the given map straight to the ov constructor and adds nothing else.
 */
package unnamed;

import java.util.Map;

public final class MapWrapper extends ads_mobile_sdk.ov {
    public MapWrapper(Map delegate) {
        super(delegate);
    }
}
