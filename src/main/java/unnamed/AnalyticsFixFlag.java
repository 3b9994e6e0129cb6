/*
 * Exposes one boolean flag, created with a default of false, through the zza method of zzaje; zza
 * reads the flag's current value on each call.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaje;

public final class AnalyticsFixFlag implements zzaje {
    public static final FlagValue updateWithAnalyticsFixFlag = FlagFactory.defaultFactory.createBoolean("measurement.collection.service.update_with_analytics_fix", false);

    
    public final boolean zza() {
        return (Boolean) updateWithAnalyticsFixFlag.get();
    }
}
