/*
 * Immutable value object for a batch of log events, with request timestamps, client info and an
 * optional source id or name. equals, hashCode and toString cover the six stored fields plus the
 * constant QualityOfServiceTier.DEFAULT. That tier is not a field, so it never makes two requests
 * differ.
 */
package unnamed;

import java.util.ArrayList;

public final class LogRequest
        extends LogRequestBase {
    public final long requestTimeMs;
    public final long requestUptimeMs;
    public final LogClientInfo clientInfo;
    public final Integer logSource;
    public final String logSourceName;
    public final ArrayList logEvents;

    public LogRequest(long requestTimeMs, long requestUptimeMs, LogClientInfo clientInfo, Integer logSource, String logSourceName, ArrayList logEvents) {
        this.requestTimeMs = requestTimeMs;
        this.requestUptimeMs = requestUptimeMs;
        this.clientInfo = clientInfo;
        this.logSource = logSource;
        this.logSourceName = logSourceName;
        this.logEvents = logEvents;
    }

    @Override
    public final boolean equals(Object object) {
        boolean result = true;
        if (object == this) {
            return true;
        }
        // Accepts any LogRequestBase and casts it to LogRequest. clientInfo and logEvents are
        // compared with equals directly, while logSource and logSourceName treat two nulls as
        // equal.
        if (object instanceof LogRequestBase) {
            LogRequest other = (LogRequest) object;
            if (this.requestTimeMs == other.requestTimeMs && this.requestUptimeMs == other.requestUptimeMs && this.clientInfo.equals(other.clientInfo) && (this.logSource == null ? other.logSource == null : this.logSource.equals(other.logSource)) && (this.logSourceName == null ? other.logSourceName == null : this.logSourceName.equals(other.logSourceName)) && this.logEvents.equals(other.logEvents) && QualityOfServiceTier.DEFAULT.equals(QualityOfServiceTier.DEFAULT)) {
                return result;
            }
        }
        result = false;
        return result;
    }

    @Override
    public final int hashCode() {
        long requestTime = this.requestTimeMs;
        long requestUptime = this.requestUptimeMs;
        // Uses the multiply-and-XOR pattern with 1000003; the seed 0xF4243 is 1000003 in hex. Each
        // long is folded to an int by XORing its high and low 32 bits. A null logSource or
        // logSourceName adds 0, so equal requests hash equally.
        int hash = ((((int) (requestTime ^ requestTime >>> 32) ^ 0xF4243) * 1000003 ^ (int) (requestUptime >>> 32 ^ requestUptime)) * 1000003 ^ this.clientInfo.hashCode()) * 1000003;
        int logSourceHash = this.logSource == null ? 0 : this.logSource.hashCode();
        hash = (hash ^ logSourceHash) * 1000003;
        int logSourceNameHash = this.logSourceName == null ? 0 : this.logSourceName.hashCode();
        return ((hash ^ logSourceNameHash) * 1000003 ^ this.logEvents.hashCode()) * 1000003 ^ QualityOfServiceTier.DEFAULT.hashCode();
    }

    @Override
    public final String toString() {
        String requestTime = String.valueOf(this.requestTimeMs);
        long requestUptime = this.requestUptimeMs;
        String clientInfoText = String.valueOf(this.clientInfo);
        String logSourceText = String.valueOf(this.logSource);
        String sourceName = this.logSourceName;
        String logEventsText = String.valueOf(this.logEvents);
        String qosTierText = String.valueOf(QualityOfServiceTier.DEFAULT);
        // requestUptimeMs is concatenated as a raw long, while the other fields go through
        // String.valueOf, which prints null fields as the text null.
        return "LogRequest{requestTimeMs=" + requestTime + ", requestUptimeMs=" + requestUptime + ", clientInfo=" + clientInfoText + ", logSource=" + logSourceText + ", logSourceName=" + sourceName + ", logEvents=" + logEventsText + ", qosTier=" + qosTierText + "}";
    }
}
