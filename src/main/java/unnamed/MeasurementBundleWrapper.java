/*
 * Adds no behaviour of its own: it passes the message to the y0 constructor and carries the zzni
 * interface.
 */
package unnamed;

import com.google.android.gms.internal.measurement.y0;
import com.google.android.gms.internal.measurement.z0;
import com.google.android.gms.internal.measurement.zzni;

public final class MeasurementBundleWrapper extends y0 implements zzni {

    public MeasurementBundleWrapper(z0 message) {
        super(message);
    }
}
