package unnamed;

/** A signal StateHolder holds until it is handled; no file reads a member of it. */
public abstract class PendingSignal {
}
