/*
 * Serializable request body holding a single username, with equality and hashing based on that
 * field.
 */
package unnamed;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class ResetPasswordBody {
    @NotNull
    public static final ResetPasswordBodyCompanion Companion = new ResetPasswordBodyCompanion();
    public final String username;

    /**
     * Deserialization constructor: bit 0 of the seen-fields mask must be set. For example, i=1 or
     * i=3 proceeds, while i=0 or i=2 reports the missing field against the serializer descriptor.
     * The throw null stops the constructor from continuing past that report.
     */
    public ResetPasswordBody(int i, String str) {
        if (1 != (i & 1)) {
            SerializationChecks.throwMissingField(i, 1, ResetPasswordBodySerializer.descriptor);
            throw null;
        }
        this.username = str;
    }

    public ResetPasswordBody(@NotNull String username) {
        this.username = username;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResetPasswordBody)) {
            return false;
        }
        if (!ObjectsEqualsHelper.areEqual(this.username, ((ResetPasswordBody) obj).username)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.username.hashCode();
    }

    @Override
    public final String toString() {
        // Builds ResetPasswordBody(username=...) with the closing parenthesis appended as the
        // suffix.
        return StringConcat.appendWithSuffix(new StringBuilder("ResetPasswordBody(username="), this.username, ')');
    }
}
