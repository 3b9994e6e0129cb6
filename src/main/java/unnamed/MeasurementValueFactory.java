package unnamed;

import com.google.android.gms.internal.measurement.zzahx;

/**
 * The measurement flag values that MeasurementSupplier hands out (none of their getters is called here).
 */
public final class MeasurementValueFactory implements zzahx {
}
