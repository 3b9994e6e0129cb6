package unnamed;

import com.google.android.gms.measurement.api.AppMeasurementSdk;

/**
 * The measurement event listener that an AnalyticsEventListener registers for itself.
 */
public final class MeasurementEventListener implements AppMeasurementSdk.OnEventListener {
    public final AnalyticsEventListener owner;

    public MeasurementEventListener(AnalyticsEventListener owner) {
        this.owner = owner;
    }
}
