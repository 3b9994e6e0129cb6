package unnamed;

import java.util.List;

/**
 * Value record for one exit-info entry. equals and hashCode cover all nine fields; traceFile and
 * buildIdMappingForArch may be null.
 */
public final class ApplicationExitInfoRecord extends AbstractApplicationExitInfo {

    public final int importance;

    public final long pss;

    public final long rss;

    public final long timestamp;

    public final int pid;

    public final String processName;

    public final int reasonCode;

    public final String traceFile;

    public final List buildIdMappingForArch;

    public ApplicationExitInfoRecord(int pid, String processName, int reasonCode, int importance, long pss, long rss, long timestamp, String traceFile, List buildIdMappingForArch) {
        this.pid = pid;
        this.processName = processName;
        this.reasonCode = reasonCode;
        this.importance = importance;
        this.pss = pss;
        this.rss = rss;
        this.timestamp = timestamp;
        this.traceFile = traceFile;
        this.buildIdMappingForArch = buildIdMappingForArch;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AbstractApplicationExitInfo) {
            ApplicationExitInfoRecord exitInfoRecord = (ApplicationExitInfoRecord) obj;
            // processName must be non-null, because equals and hashCode dereference it without a
            // check.
            if (this.pid == exitInfoRecord.pid && this.processName.equals(exitInfoRecord.processName) && this.reasonCode == exitInfoRecord.reasonCode && this.importance == exitInfoRecord.importance && this.pss == exitInfoRecord.pss && this.rss == exitInfoRecord.rss && this.timestamp == exitInfoRecord.timestamp) {
                String str = exitInfoRecord.traceFile;
                String str2 = this.traceFile;
                // A null traceFile or mapping list equals only another null.
                if (str2 == null ? str == null : str2.equals(str)) {
                    List list = exitInfoRecord.buildIdMappingForArch;
                    List list2 = this.buildIdMappingForArch;
                    if (list2 == null ? list == null : list2.equals(list)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = this.pid;
        int hashCode = this.processName.hashCode();
        int i2 = this.reasonCode;
        int i3 = this.importance;
        long j = this.pss;
        long j2 = this.rss;
        long j3 = this.timestamp;
        String str = this.traceFile;
        int hashCode2 = str == null ? 0 : str.hashCode();
        List list = this.buildIdMappingForArch;
        // Each field is XORed into the running value, which is then multiplied by 1000003. Each
        // long is folded to an int by XORing its halves, e.g. pss 0x1_00000002 folds to 3. A null
        // traceFile or list contributes 0.
        return ((((((((((((((((i ^ 1000003) * 1000003) ^ hashCode) * 1000003) ^ i2) * 1000003) ^ i3) * 1000003) ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^ ((int) (j2 ^ (j2 >>> 32)))) * 1000003) ^ ((int) (j3 ^ (j3 >>> 32)))) * 1000003) ^ hashCode2) * 1000003) ^ (list != null ? list.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Produces "ApplicationExitInfo{pid=..., ..., buildIdMappingForArch=...}", listing the
        // fields in declaration order.
        return new StringBuilder("ApplicationExitInfo{pid=").append(this.pid).append(", processName=").append(this.processName)
                .append(", reasonCode=").append(this.reasonCode).append(", importance=").append(this.importance).append(", pss=").append(this.pss)
                .append(", rss=").append(this.rss).append(", timestamp=").append(this.timestamp).append(", traceFile=").append(this.traceFile)
                .append(", buildIdMappingForArch=").append(this.buildIdMappingForArch).append("}").toString();
    }
}
