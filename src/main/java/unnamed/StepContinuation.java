package unnamed;

/** The continuation that StateCoroutineScope.process takes; no file reads a member of it. */
public abstract class StepContinuation {
}
