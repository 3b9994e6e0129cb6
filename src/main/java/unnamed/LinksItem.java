/*
 * Pairs an auth URL with a provider platform as an immutable value with equals, hashCode and
 * toString. Its constructor takes a field-presence bitmask from deserialization.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public final class LinksItem {

    @NotNull
    public static final LinksItemCompanion Companion = new LinksItemCompanion();
    public final String authUrl;
    public final Platform provider;

    public LinksItem(int i, String str, Platform platform) {
        // Both fields are required: only a mask with bits 0 and 1 set, such as 3 or 7, skips the
        // error path.
        if (3 != (i & 3)) {
            SerializationErrors.throwMissingFields(i, 3, LinkSerializer.descriptor);
            throw null;
        }
        this.authUrl = str;
        this.provider = platform;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LinksItem)) {
            return false;
        }
        LinksItem linksItem = (LinksItem) obj;
        return Intrinsics.g(this.authUrl, linksItem.authUrl) && this.provider == linksItem.provider;
    }

    public final int hashCode() {
        int hashCode = this.authUrl.hashCode() * 31;
        // A null provider hashes as 0, so authUrl "a" with no provider gives 97 * 31 = 3007.
        Platform platform = this.provider;
        return hashCode + (platform == null ? 0 : platform.hashCode());
    }

    public final String toString() {
        return "LinksItem(authUrl=" + this.authUrl + ", provider=" + this.provider + ")";
    }
}
