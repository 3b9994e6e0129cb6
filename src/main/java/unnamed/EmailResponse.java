/*
 * Holds one email string read by a serializer, with equality, hash code and text form based only
 * on that string. The constructor receives a bitmask of the fields seen while decoding and passes
 * it to the missing-field error path when bit 0, the email field, is clear.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class EmailResponse {
    @NotNull
    public static final EmailResponseCompanion Companion = new EmailResponseCompanion();
    public final String email;

    public EmailResponse(int seen, String email) {
        if ((seen & 1) == 0) {
            SerializationErrors.throwMissingField(seen, 1, EmailResponseSerializer.descriptor);
            throw null;
        }
        this.email = email;
    }

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other instanceof EmailResponse) {
            EmailResponse that = (EmailResponse) other;
            // Two null emails count as equal, matching hashCode returning 0 for null.
            if (ObjectChecks.areEqual(this.email, that.email)) return true;
            else return false;
        }
        return false;
    }

    public final int hashCode() {
        if (this.email == null) return 0;
        return this.email.hashCode();
    }

    public final String toString() {
        return StringHelper.closeWith(new StringBuilder("EmailResponse(email="), this.email, ')');
    }
}
