/*
 * Pairs a SignalCode with a non-null message, and defines value equality, hashing and a readable
 * string over both.
 */
package unnamed;

public final class SignalError extends SignalBase {
    public final SignalCode code;
    public final String message;

    public SignalError(SignalCode code, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.code = code;
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SignalError)) {
            return false;
        }
        SignalError that = (SignalError) other;
        // Codes are compared by reference and messages by value through areEqual.
        if (this.code != that.code) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, that.message)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, with code hash c and message hash m the result is m + 31 * c. The code is
        // not null-checked in the constructor, so this call would throw if it were null.
        return this.message.hashCode() + (this.code.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("SignalError(code=");
        sb.append(this.code);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(')');
        return sb.toString();
    }
}
