/*
 * Subclass of the measurement l type that also implements zzafd; the constructor passes its
 * argument to the superclass.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzafd;

public final class EventInterceptorStub extends com.google.android.gms.internal.measurement.l implements zzafd {
  public EventInterceptorStub(com.google.android.gms.internal.measurement.n base) {
    super(base);
  }
}
