/*
 * Wraps a single string key, with equality, hash code and text form based on it.
 */
package unnamed;

public final class OpaqueKey {
    public final String key;
    public OpaqueKey(String key) {
        this.key = key;
    }
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof OpaqueKey)) return false;
        OpaqueKey that = (OpaqueKey) other;
        if (kotlin.jvm.internal.Intrinsics.areEqual(this.key, that.key)) return true;
        return false;
    }
    public final int hashCode() {
        return this.key.hashCode();
    }
    public final String toString() {
        // Text form is OpaqueKey(key=<key>).
        return StringBuilders.appendTail(new StringBuilder("OpaqueKey(key="), this.key, ')');
    }
}
