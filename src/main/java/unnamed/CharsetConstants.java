/*
 * Holds a shared UTF-8 Charset that is looked up once when the class loads.
 */
package unnamed;

import java.nio.charset.Charset;

public abstract class CharsetConstants {
    public static final Charset UTF_8;

    static {
        UTF_8 = Charset.forName("UTF-8");
    }
}
