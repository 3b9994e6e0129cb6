package unnamed;

/** Base of ThreadInfo; it adds nothing the files use. */
public abstract class ExecutionThread {
}
