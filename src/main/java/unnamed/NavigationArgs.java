/*
 * Immutable holder for a key, a flag, a NavigationSource and a Bundle of extras, all set once in
 * the constructor.
 */
package unnamed;

import android.os.Bundle;

public final class NavigationArgs {
    public final String key;
    public final boolean flag;
    public final NavigationSource source;
    public final Bundle extras;

    public NavigationArgs(String key, boolean flag, NavigationSource source, Bundle extras) {
        this.key = key;
        this.flag = flag;
        this.source = source;
        this.extras = extras;
    }
}
