/*
 * Remembers whether a cache bypass was requested and reports it through b().
 */
package unnamed;

import com.usercentrics.sdk.v2.settings.service.ICacheBypassResolver;

public final class CacheBypassState implements ICacheBypassResolver {
    public boolean cacheBypassed;

    @Override
    public final void a(boolean ignoreVersion, boolean ignoreTenant) {
        // Each call overwrites the flag, so a(false, false) clears an earlier bypass.
        cacheBypassed = ignoreVersion || ignoreTenant;
    }

    @Override
    public final boolean b() {
        return cacheBypassed;
    }
}
