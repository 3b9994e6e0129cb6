package unnamed;

/** Base of SignalError; it adds nothing the files use. */
public abstract class SignalBase {
}
