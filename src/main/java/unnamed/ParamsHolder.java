/*
 * Holds a parameter map; the static nextId counter starts at 0 and is shared by every instance.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class ParamsHolder {
    public static final AtomicLong nextId = new AtomicLong();

    public final Map params;

    public ParamsHolder(Map params) {
        this.params = params;
    }
}
