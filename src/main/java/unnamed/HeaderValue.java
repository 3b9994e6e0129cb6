/*
 * Holds one header value with its parameter list, plus a quality weight that the constructor works
 * out once from the "q" parameter.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

import kotlin.text.StringsKt;

public final class HeaderValue {
    public final String value;
    public final List params;
    public final double quality;

    public HeaderValue(String value, List params) {
        value.getClass();
        params.getClass();
        this.value = value;
        this.params = params;
        Iterator iterator = ((Iterable) params).iterator();
        // Stops at the first parameter whose name equals "q", case-sensitive; later "q" entries
        // are ignored, and an empty list leaves found null.
        Object found;
        do {
            if (!iterator.hasNext()) {
                found = null;
                break;
            }
            found = iterator.next();
        } while (!Intrinsics.areEqual(((HeaderParameter) found).name, "q"));

        // The "q" parameter is used only when it parses to a number in [0, 1]; otherwise 1.0.
        HeaderParameter qualityParam = (HeaderParameter) found;
        // Examples: q=0.5 gives 0.5, q=1.5 gives 1.0, q=abc gives 1.0, and no q parameter gives
        // 1.0. Both 0 and 1 are accepted.
        double quality = 1.0;
        if (qualityParam != null) {
            String raw = qualityParam.value;
            if (raw != null) {
                Double parsed = StringsKt.toDoubleOrNull(raw);
                if (parsed != null) {
                    double parsedValue = parsed.doubleValue();
                    if (0.0 <= parsedValue && parsedValue <= 1.0) {
                        quality = parsedValue;
                    }
                }
            }
        }

        this.quality = quality;
    }

    @Override
    public final boolean equals(Object obj) {
        // Quality is not compared, but it comes from params, so equal values and params always
        // mean equal quality.
        if (this == obj) {
            return true;
        } else if (!(obj instanceof HeaderValue)) {
            return false;
        } else {
            HeaderValue other = (HeaderValue) obj;
            if (!Intrinsics.areEqual(this.value, other.value)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.params, other.params);
            }
        }
    }

    @Override
    public final int hashCode() {
        // Matches equals by hashing only value and params.
        return this.params.hashCode() + this.value.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return new StringBuilder("HeaderValue(value=").append(this.value).append(", params=").append(this.params).append(')').toString();
    }
}
