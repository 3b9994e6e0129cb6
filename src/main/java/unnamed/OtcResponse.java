/*
 * Serializable holder of one code string with value equality, hashing and a readable toString.
 */
package unnamed;

import kotlinx.serialization.Serializable;

import org.jetbrains.annotations.NotNull;

@Serializable
public final class OtcResponse {
    @NotNull
    public static final OtcResponseCompanion Companion = new OtcResponseCompanion();
    public final String code;

    /**
     * Deserialization constructor: the int is a field-presence mask, and a clear bit 0 raises a
     * missing-field error built from OtcResponseSerializer.descriptor.
     */
    public OtcResponse(int i, String str) {
        // bit 0 of the mask marks that "code" was present
        if (1 == (i & 1)) {
            this.code = str;
        } else {
            SerializationErrors.throwMissingFieldException(i, 1, OtcResponseSerializer.descriptor);
            throw null;
        }
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtcResponse)) {
            return false;
        }
        OtcResponse otcResponse = (OtcResponse) obj;
        return ObjectsEqualsHelper.areEqual(this.code, otcResponse.code);
    }

    public int hashCode() {
        // Calls code.hashCode directly, so code must be non-null here.
        return this.code.hashCode();
    }

    public String toString() {
        return StringHelpers.appendWithSuffix(new StringBuilder("OtcResponse(code="), this.code, ')');
    }
}
