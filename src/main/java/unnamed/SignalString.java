/*
 * Wraps a signal string that is checked for null when the object is constructed.
 */
package unnamed;

public final class SignalString {
    public final String signalString;

    public SignalString(String signalString) {
        NullChecks.checkNotNull(signalString, "signalString");
        this.signalString = signalString;
    }
}
