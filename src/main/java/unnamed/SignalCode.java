package unnamed;

/** A signal error's code, compared by reference (SignalError); no file reads a member of it. */
public final class SignalCode {
}
