package unnamed;

/** The collector SuspendContinuation2 keeps across a suspension; the file uses it as a type only. */
public abstract class Collector {
}
