/*
 * Task tied to a measurement service client whose a() acts by kind. Kind 0 calls checkState, then
 * disconnects with an info log about inactivity if the client is still connected, and otherwise
 * does nothing. Any other kind only logs a warning that tasks have been queued for a long time.
 */
package unnamed;

public final class ServiceIdleTask extends com.google.android.gms.measurement.internal.d {
  public final int kind;
  public final MeasurementServiceClient owner;

  public ServiceIdleTask(MeasurementServiceClient serviceClient, com.google.android.gms.measurement.internal.o service, int kind) {
    super(service);
    this.kind = kind;
    this.owner = serviceClient;
  }

  @Override
  public final void a() {
    switch (kind) {
      case 0:
        MeasurementServiceClient client = owner;
        client.checkState();
        if (client.isConnected()) {
          MeasurementLogger logger = client.service.f;
          com.google.android.gms.measurement.internal.o.l(logger);
          logger.infoLog.log("Inactivity, disconnecting from the service");
          client.disconnect();
          return;
        }
        return;
      default:
        MeasurementServiceClient client2 = owner;
        MeasurementLogger logger2 = client2.service.f;
        com.google.android.gms.measurement.internal.o.l(logger2);
        logger2.warnLog.log("Tasks have been queued for a long time");
        return;
    }
  }
}
