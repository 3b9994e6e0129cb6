package unnamed;

/** The work manager a WorkContinuationRequest is made with; the file uses it as a type only. */
public abstract class WorkManagerHandle {
}
