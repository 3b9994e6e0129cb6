/*
 * Immutable record of a process's name, pid, importance and default-process flag, with
 * field-by-field equality, a matching hash and a readable string.
 */
package unnamed;

public final class ProcessDetails {
  public final String processName;
  public final int pid;
  public final int importance;
  public final boolean isDefaultProcess;

  public ProcessDetails(String processName, int pid, int importance, boolean isDefaultProcess) {
    this.processName = processName;
    this.pid = pid;
    this.importance = importance;
    this.isDefaultProcess = isDefaultProcess;
  }

  @Override
  public final boolean equals(Object obj) {
    // The same reference is equal at once; otherwise the object must be a ProcessDetails with all
    // four fields matching, and null or any other type is unequal.
    if (this != obj) {
      if (obj instanceof ProcessDetails) {
        ProcessDetails processDetails = (ProcessDetails) obj;
        if (this.processName.equals(processDetails.processName) &&
          this.pid == processDetails.pid &&
          this.importance == processDetails.importance &&
          this.isDefaultProcess == processDetails.isDefaultProcess) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // The hash feeds name, pid, importance and the flag into FloatHashUtils.combine with 31, in
    // that order, so equal records hash alike; a null processName throws here and in equals.
    int hashThroughPid = FloatHashUtils.combine(this.pid, this.processName.hashCode() * 31, 31);
    int hashThroughImportance = FloatHashUtils.combine(this.importance, hashThroughPid, 31);
    return Boolean.hashCode(this.isDefaultProcess) + hashThroughImportance;
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder("ProcessDetails(processName=");
    sb.append(this.processName);
    sb.append(", pid=");
    sb.append(this.pid);
    sb.append(", importance=");
    sb.append(this.importance);
    sb.append(", isDefaultProcess=");
    // The boolean and the closing parenthesis are handed to appendTail to finish the string.
    return StringBuilders.appendTail(sb, this.isDefaultProcess, ')');
  }
}
