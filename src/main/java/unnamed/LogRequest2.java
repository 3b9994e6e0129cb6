/*
 * Holds, in final fields, one log upload request: wall-clock and uptime timestamps, client
 * details, an optional numeric or named log source and the list of events. Equality, hashing and
 * the text form cover all six fields plus a quality-of-service tier fixed at DEFAULT.
 */
package unnamed;

import java.util.ArrayList;

public final class LogRequest2
  extends LogRequestBase
{
  public final long requestTimeMs;
  public final long requestUptimeMs;
  public final LogClientInfo clientInfo;
  /**
   * Either source field may be null; equals and hashCode treat null as a value of its own.
   */
  public final Integer logSource;
  public final String logSourceName;
  public final ArrayList logEvents;
  
  public LogRequest2(long requestTimeMs, long requestUptimeMs, LogClientInfo clientInfo, Integer logSource, String logSourceName, ArrayList logEvents)
  {
    this.requestTimeMs = requestTimeMs;
    this.requestUptimeMs = requestUptimeMs;
    this.clientInfo = clientInfo;
    this.logSource = logSource;
    this.logSourceName = logSourceName;
    this.logEvents = logEvents;
  }
  
  @Override
  public final boolean equals(Object object)
  {
    if (object == this) {
      return true;
    }
    if (object instanceof LogRequestBase)
    {
      LogRequest2 other = (LogRequest2)object;
      // clientInfo and logEvents must be non-null, because equals is called on them directly; the
      // first mismatching field ends the check with false.
      if (this.requestTimeMs == other.requestTimeMs && requestUptimeMs == other.requestUptimeMs && clientInfo.equals(other.clientInfo))
      {
        Integer otherSource = other.logSource;
        if (logSource == null ? otherSource == null : logSource.equals(otherSource))
        {
          String otherSourceName = other.logSourceName;
          if ((logSourceName == null ? otherSourceName == null : logSourceName.equals(otherSourceName)) && logEvents.equals(other.logEvents))
          {
            QualityOfServiceTier tier = QualityOfServiceTier.DEFAULT;
            if (tier.equals(tier)) {
              return true;
            }
          }
        }
      }
    }
    return false;
  }
  
  @Override
  public final int hashCode()
  {
    long timeMs = requestTimeMs;
    long uptimeMs = requestUptimeMs;
    // Each field's hash is XORed into the running value, which is then multiplied by 1000003; each
    // long is folded to an int by XORing its high and low 32 bits.
    int hash = ((((int)(timeMs ^ timeMs >>> 32) ^ 0xF4243) * 1000003 ^ (int)(uptimeMs >>> 32 ^ uptimeMs)) * 1000003 ^ clientInfo.hashCode()) * 1000003;
    hash = (hash ^ (logSource == null ? 0 : logSource.hashCode())) * 1000003;
    hash = (hash ^ (logSourceName != null ? logSourceName.hashCode() : 0)) * 1000003;
    // The tier is the same constant for every instance, so it shifts every hash alike and never
    // tells two requests apart.
    return (logEvents.hashCode() ^ hash) * 1000003 ^ QualityOfServiceTier.DEFAULT.hashCode();
  }
  
  @Override
  public final String toString()
  {
    return "LogRequest{requestTimeMs=" + requestTimeMs + ", requestUptimeMs=" + requestUptimeMs + ", clientInfo=" + clientInfo + ", logSource=" + logSource + ", logSourceName=" + logSourceName + ", logEvents=" + logEvents + ", qosTier=" + QualityOfServiceTier.DEFAULT + "}";
  }
}
