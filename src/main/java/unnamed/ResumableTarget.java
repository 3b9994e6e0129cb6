package unnamed;

import kotlin.coroutines.Continuation;

/** The owner whose suspend resume ResumableCall re-enters. */
public interface ResumableTarget {
    Object resume(Object argument, Continuation continuation);
}
