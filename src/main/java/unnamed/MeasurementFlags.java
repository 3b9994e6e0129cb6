package unnamed;

import com.google.android.gms.internal.measurement.zzpf;

/**
 * The measurement flag values that ConfigSupplier hands out (none of their getters is called here).
 */
public final class MeasurementFlags implements zzpf {
}
