/*
 * Passes a platform MeasurementManager to MeasurementManagerAdapter and adds no behavior of its
 * own.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;

public final class MeasurementApiImpl extends MeasurementManagerAdapter {

    public MeasurementApiImpl(MeasurementManager measurementManager) {
        super(measurementManager);
    }
}
