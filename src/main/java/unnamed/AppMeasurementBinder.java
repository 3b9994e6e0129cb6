/*
 * Adds no members: it only hands its n argument to the l superclass constructor.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzafd;

public final class AppMeasurementBinder extends com.google.android.gms.internal.measurement.l implements zzafd {

  public AppMeasurementBinder(com.google.android.gms.internal.measurement.n base) {
    super(base);
  }
}
