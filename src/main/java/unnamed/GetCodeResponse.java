/*
 * A deserialized response that holds one loginUrl string; equality, hash code and text form all
 * depend only on that field.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class GetCodeResponse {

    @NotNull
    public static final GetCodeResponseCompanion Companion = new GetCodeResponseCompanion();
    public final String loginUrl;

    // Used by the generated serializer; the first bit of seenFields marks loginUrl as present.
    public GetCodeResponse(int seenFields, String loginUrl) {
        // A seenFields value of 0 fails the check, and throwMissingFields is called with the
        // required mask 1; any odd value passes and the URL is stored.
        if (1 != (seenFields & 1)) {
            SerializationErrors.throwMissingFields(seenFields, 1, GetCodeResponseSerializer.descriptor);
            throw null;
        }
        this.loginUrl = loginUrl;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GetCodeResponse)) {
            return false;
        }
        GetCodeResponse getCodeResponse = (GetCodeResponse) obj;
        return Checks.objectsEqual(this.loginUrl, getCodeResponse.loginUrl);
    }

    @Override
    public int hashCode() {
        return this.loginUrl.hashCode();
    }

    @Override
    public String toString() {
        // Builds the text from the class-name prefix, the URL and a closing parenthesis.
        return StringHelper.appendAndClose(new StringBuilder("GetCodeResponse(loginUrl="), this.loginUrl, ')');
    }
}
