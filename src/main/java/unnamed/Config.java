/*
 * Holds a header, an entry list, a handler and a label, each set once in the constructor. The
 * entries list is stored exactly as passed, so its contents can still change through other
 * references to it.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Config {
    public static final int NONE;
    public final ConfigHeader header;
    public final List entries;
    public final String label;
    public final ConfigHandler handler;

    static {
        NONE = 0;
        Collections.unmodifiableList(new ArrayList<>());
    }

    public Config(ConfigHeader header, List entries, ConfigHandler handler, String label) {
        this.header = header;
        this.entries = entries;
        this.handler = handler;
        this.label = label;
    }
}
