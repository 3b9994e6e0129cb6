/*
 * Wraps a string so that equality ignores letter case while toString keeps the original spelling.
 * The hash comes from the Locale.ROOT lower-cased form and is computed once, in the constructor.
 */
package unnamed;

import java.util.Locale;

public final class CaseInsensitiveString {
    public final String content;
    public final int lowerHash;

    public CaseInsensitiveString(String content) {
        Intrinsics.checkNotNullParameter(content, "content");
        this.content = content;
        String lowered = content.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowered, "this as java.lang.String).toLowerCase(Locale.ROOT)");
        // Caching the hash makes each hashCode call free; "ABC" and "abc" both lower to "abc" and
        // so share a hash, as equal objects must.
        this.lowerHash = lowered.hashCode();
    }

    @Override // java.lang.Object
    public final boolean equals(Object that) {
        CaseInsensitiveString other;
        if (that instanceof CaseInsensitiveString) {
            other = (CaseInsensitiveString) that;
        } else {
            other = null;
        }
        String otherContent;
        if (other != null) {
            otherContent = other.content;
        } else {
            otherContent = null;
        }
        // Values of another type, and null, arrive here as null content and fall through to false.
        if (otherContent == null) {
        } else {
            if (otherContent.equalsIgnoreCase(this.content)) {
                return true;
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.lowerHash;
    }

    @Override // java.lang.Object
    public final String toString() {
        return this.content;
    }
}
