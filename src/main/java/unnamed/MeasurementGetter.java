/*
 * Function that casts its argument to zzov and returns its g field.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzov;

import java.util.function.Function;

public final class MeasurementGetter implements Function {
    @Override
    public final Object apply(Object obj) {
        return ((zzov) obj).g;
    }
}
