/*
 * Holds a tag as optional API options whose equality depends on the tag alone, with two null tags
 * counting as equal.
 */
package unnamed;

import com.google.android.gms.common.api.Api;

import java.util.Arrays;
import java.util.Objects;

public final class WorkTag implements Api.ApiOptions.Optional {
    public final String tag;

    public WorkTag(String tag) {
        this.tag = tag;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (obj == null) return false;
        if (obj == this) return true;
        if (!(obj instanceof WorkTag)) {
            return false;
        }
        WorkTag workTag = (WorkTag) obj;
        return Objects.equals(this.tag, workTag.tag);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Mixes the constant 9 with the tag, so a null tag hashes as (31 * 1 + 9) * 31 + 0 = 1240.
        return Arrays.hashCode(new Object[]{Integer.valueOf(9), this.tag});
    }
}
