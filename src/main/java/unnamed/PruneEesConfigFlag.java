/*
 * Exposes one boolean measurement flag, read through a content-URI flag factory with a default of
 * false, through zza().
 */
package unnamed;

import android.net.Uri;

import com.google.android.gms.internal.measurement.zzpx;

public final class PruneEesConfigFlag implements zzpx {
    public static final ConfigFlag PRUNE_EES_CONFIG;

    static {
        Uri uri = FlagUris.contentUri();
        InstallStateHolder factory = new InstallStateHolder(uri, true, true);
        factory.newLongValue(0L, "measurement.id.prune_ees_config");
        PRUNE_EES_CONFIG = factory.newBooleanValue("measurement.fix_high_memory.prune_ees_config", false);
    }

    @Override
    public final boolean zza() {
        // Reads the flag on every call through get(); the cast expects the flag to yield a
        // Boolean.
        return ((Boolean) PRUNE_EES_CONFIG.get()).booleanValue();
    }
}
