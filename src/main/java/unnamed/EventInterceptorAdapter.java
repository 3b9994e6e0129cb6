/*
 * Forwards measurement events to an interceptor: onEvent passes origin, name, extras and time
 * unchanged to the interceptor's b method. zzf returns the interceptor's identity hash, so
 * adapters wrapping the same interceptor object report the same value.
 */
package unnamed;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.measurement.internal.zzjp;

public final class EventInterceptorAdapter extends EventListenerBinder {
  public final zzjp interceptor;

  public EventInterceptorAdapter(AppMeasurementSdk.EventInterceptor interceptor) {
    this.interceptor = interceptor;
  }

  @Override
  public final void onEvent(String targetOrigin, String name, Bundle extras, long eventTime) {
    interceptor.b(targetOrigin, name, extras, eventTime);
  }

  @Override
  public final int zzf() {
    return System.identityHashCode(interceptor);
  }
}
