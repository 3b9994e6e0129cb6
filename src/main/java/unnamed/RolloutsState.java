/*
 * Wraps a list of rollout assignments and gives it value semantics by delegating equals and
 * hashCode to that list.
 */
package unnamed;

import java.util.List;

public final class RolloutsState extends vt0 {
  public final List rolloutAssignments;

  public RolloutsState(List rolloutAssignments) {
    this.rolloutAssignments = rolloutAssignments;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof vt0) {
      RolloutsState that = (RolloutsState) o;
      // List equality needs the same elements in the same order; the list must be non-null here
      // and in hashCode.
      return this.rolloutAssignments.equals(that.rolloutAssignments);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.rolloutAssignments.hashCode();
    return h$;
  }

  @Override
  public final String toString() {
    return "RolloutsState{rolloutAssignments=" + rolloutAssignments + "}";
  }

}
