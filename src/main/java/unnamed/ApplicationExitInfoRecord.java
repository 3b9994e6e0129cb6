/*
 * Holds one process exit record in nine final fields, each set once by the constructor. equals,
 * hashCode and toString cover all nine fields, so records can be compared, used as map keys or set
 * members, and logged. equals and hashCode apply the same null rules to the same fields, so equal
 * records always produce equal hashes.
 */
package unnamed;

import java.util.List;

public final class ApplicationExitInfoRecord extends AbstractApplicationExitInfo {

    public final int importance;

    public final long pss;

    public final long rss;

    public final long timestamp;

    public final int pid;

    public final String processName;

    public final int reasonCode;

    /**
     * May be null; equals, hashCode and toString all accept a null here.
     */
    public final String traceFile;

    /**
     * May be null like traceFile. The list is kept as passed, so changing it later changes this
     * record's equals and hashCode results.
     */
    public final List buildIdMappingForArch;

    /**
     * Stores every argument without checks. processName must be non-null because equals and
     * hashCode call methods on it directly.
     */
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
        // The same reference is equal without comparing any fields.
        if (obj == this) {
            return true;
        }
        if (obj instanceof AbstractApplicationExitInfo) {
            ApplicationExitInfoRecord exitInfoRecord = (ApplicationExitInfoRecord) obj;
            // Primitive fields are compared with == and processName with String.equals. Any
            // mismatch falls through to return false.
            if (this.pid == exitInfoRecord.pid && this.processName.equals(exitInfoRecord.processName) && this.reasonCode == exitInfoRecord.reasonCode && this.importance == exitInfoRecord.importance && this.pss == exitInfoRecord.pss && this.rss == exitInfoRecord.rss && this.timestamp == exitInfoRecord.timestamp) {
                String otherTraceFile = exitInfoRecord.traceFile;
                String traceFile = this.traceFile;
                // Null-safe comparison: two null trace files match, but a null on only one side
                // does not.
                if (traceFile == null ? otherTraceFile == null : traceFile.equals(otherTraceFile)) {
                    List otherMapping = exitInfoRecord.buildIdMappingForArch;
                    List mapping = this.buildIdMappingForArch;
                    // Lists compare by List.equals, so two different list objects with the same
                    // elements in the same order match.
                    if (mapping == null ? otherMapping == null : mapping.equals(otherMapping)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int pid = this.pid;
        int processNameHash = this.processName.hashCode();
        int reasonCode = this.reasonCode;
        int importance = this.importance;
        long pss = this.pss;
        long rss = this.rss;
        long timestamp = this.timestamp;
        String traceFile = this.traceFile;
        int traceFileHash = traceFile == null ? 0 : traceFile.hashCode();
        List mapping = this.buildIdMappingForArch;
        // Each field is XORed into the running value, which is then multiplied by 1000003. Each
        // long is folded to an int by XORing its halves, e.g. pss 0x1_00000002 folds to 3. A null
        // traceFile or mapping contributes 0.
        return ((((((((((((((((pid ^ 1000003) * 1000003) ^ processNameHash) * 1000003) ^ reasonCode) * 1000003) ^ importance) * 1000003) ^ ((int) (pss ^ (pss >>> 32)))) * 1000003) ^ ((int) (rss ^ (rss >>> 32)))) * 1000003) ^ ((int) (timestamp ^ (timestamp >>> 32)))) * 1000003) ^ traceFileHash) * 1000003) ^ (mapping != null ? mapping.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints fields in constructor argument order, e.g. ApplicationExitInfo{pid=12,
        // processName=app, ...}. A null traceFile or mapping prints as null.
        return new StringBuilder("ApplicationExitInfo{pid=").append(this.pid).append(", processName=").append(this.processName)
                .append(", reasonCode=").append(this.reasonCode).append(", importance=").append(this.importance).append(", pss=").append(this.pss)
                .append(", rss=").append(this.rss).append(", timestamp=").append(this.timestamp).append(", traceFile=").append(this.traceFile)
                .append(", buildIdMappingForArch=").append(this.buildIdMappingForArch).append("}").toString();
    }
}
