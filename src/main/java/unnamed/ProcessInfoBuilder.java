/*
 * Builder for ProcessInfo that refuses to build until all four properties are set. The primitives
 * can't show absence, so each setter must also set its bit in setFlags; processName counts as set
 * when it is non-null.
 */
package unnamed;

public final class ProcessInfoBuilder {

    public String processName;

    public int pid;

    public int importance;

    public boolean defaultProcess;

    /**
     * Битовая маска заданных примитивных свойств: 1 - pid, 2 - importance, 4 - defaultProcess.
     */
    public byte setFlags;

    public final ProcessInfo build() {
        // 7 means all of bits 1, 2 and 4 are set. Otherwise every missing property is listed; for
        // example, setFlags 5 with a null name lists processName and importance.
        if (setFlags == 7) {
            String processName = this.processName;
            if (processName != null) {
                return new ProcessInfo(processName, pid, importance, defaultProcess);
            }
        }
        StringBuilder missing = new StringBuilder();
        if (this.processName == null) {
            missing.append(" processName");
        }
        if ((setFlags & 1) == 0) {
            missing.append(" pid");
        }
        if ((setFlags & 2) == 0) {
            missing.append(" importance");
        }
        if ((setFlags & 4) == 0) {
            missing.append(" defaultProcess");
        }
        throw new IllegalStateException(StringFormat.prepend(missing, "Missing required properties:"));
    }

}
