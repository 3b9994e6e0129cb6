package unnamed;

import com.google.android.gms.internal.measurement.zzqv;

/**
 * The measurement flag values that ConfigValueSupplier hands out (none of their getters is called here).
 */
public final class FlagValues implements zzqv {
}
