package unnamed;

import kotlin.coroutines.Continuation;

/** The owner whose suspend process ResumeWrapper re-enters. */
public interface SuspendHandler {
    Object process(Continuation continuation);
}
