/*
 * Tink Mac implementation that keeps a primary and a secondary monitoring logger, both supplied by
 * the constructor.
 */
package unnamed;

import com.google.crypto.tink.Mac;
import com.google.crypto.tink.internal.MonitoringClient;

public final class LoggingMac implements Mac {

  public final MonitoringClient.Logger primaryLogger;
  public final MonitoringClient.Logger secondaryLogger;

  public LoggingMac(MacPrimitives primitives, MonitoringClient.Logger logger, MonitoringClient.Logger secondaryLogger) {
    this.primaryLogger = logger;
    this.secondaryLogger = secondaryLogger;
  }

}
