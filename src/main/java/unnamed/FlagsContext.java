/*
 * Immutable value that pairs a Context with an optional overrides Supplier. Equality, hashing and
 * the text form are all built from both fields.
 */
package unnamed;

import android.content.Context;

import com.google.common.base.Supplier;

public final class FlagsContext {
    public final Context context;
    public final Supplier hermeticFileOverrides;

    public FlagsContext(Context context, Supplier hermeticFileOverrides) {
        this.context = context;
        this.hermeticFileOverrides = hermeticFileOverrides;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof FlagsContext) {
            FlagsContext other = (FlagsContext) o;
            if (this.context.equals(other.context)) {
                Supplier otherOverrides = other.hermeticFileOverrides;
                Supplier overrides = this.hermeticFileOverrides;
                // overrides may be null, and two nulls match. context must be non-null, or equals
                // throws.
                if (overrides == null ? otherOverrides == null : overrides.equals(otherOverrides)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int hash = context.hashCode() ^ 0xf4243;
        Supplier overrides = this.hermeticFileOverrides;
        // Mixes the context hash with the overrides hash, using 0 for null overrides, so equal
        // objects hash alike.
        return hash * 1000003 ^ (overrides == null ? 0 : overrides.hashCode());
    }

    @Override
    public final String toString() {
        // Null overrides print as "null" through String.valueOf.
        return String.join("", "FlagsContext{context=", context.toString(), ", hermeticFileOverrides=", String.valueOf(hermeticFileOverrides), "}");
    }
}
