/*
 * Passes config.l to the superclass constructor and keeps config itself for subclasses to use.
 */
package unnamed;

public abstract class MeasurementServiceHelper
  extends com.google.android.gms.measurement.internal.q
{
  public final com.google.android.gms.measurement.internal.w config;
  
  public MeasurementServiceHelper(com.google.android.gms.measurement.internal.w config)
  {
    super(config.l);
    this.config = config;
  }
}
