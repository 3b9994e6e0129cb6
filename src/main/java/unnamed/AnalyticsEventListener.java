/*
 * Stores an AnalyticsCallback, then registers a new MeasurementEventListener built around this
 * object with the given AppMeasurementSdk. The callback is set before this object is handed over.
 */
package unnamed;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.firebase.analytics.connector.internal.zza;

public final class AnalyticsEventListener implements zza {
   public final AnalyticsCallback listener;

   public AnalyticsEventListener(AppMeasurementSdk sdk, AnalyticsCallback listener) {
      this.listener = listener;
      sdk.registerOnMeasurementEventListener(new MeasurementEventListener(this));
   }
}
