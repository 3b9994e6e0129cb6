package unnamed;

import com.google.android.gms.internal.measurement.zzaim;

/**
 * The measurement flag values that LazySupplier hands out (none of their getters is called here).
 */
public final class Factory implements zzaim {
}
