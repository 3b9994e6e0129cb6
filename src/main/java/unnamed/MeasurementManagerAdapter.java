package unnamed;

import android.adservices.measurement.MeasurementManager;

/** Holds the platform MeasurementManager that MeasurementApiImpl is made with. */
public class MeasurementManagerAdapter {
    public final MeasurementManager measurementManager;

    public MeasurementManagerAdapter(MeasurementManager measurementManager) {
        this.measurementManager = measurementManager;
    }
}
