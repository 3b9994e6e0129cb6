/*
 * Value object holding a merged service list and settings bundle, together with the updated
 * essential and non-essential services, compared field by field.
 */
package unnamed;

import java.util.ArrayList;

public final class MergedServicesSettings {
    public final ArrayList a;
    public final ServiceBundle b;
    public final ArrayList c;
    public final ArrayList d;

    public MergedServicesSettings(ArrayList mergedServices, ServiceBundle mergedSettings, ArrayList updatedEssentialServices, ArrayList updatedNonEssentialServices) {
        this.a = mergedServices;
        this.b = mergedSettings;
        this.c = updatedEssentialServices;
        this.d = updatedNonEssentialServices;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same object is always equal. Otherwise all four fields must be equal, and a null
        // field on this side throws NullPointerException.
        if (this != obj) {
            if (obj instanceof MergedServicesSettings) {
                MergedServicesSettings mergedServicesSettings = (MergedServicesSettings) obj;
                if (this.a.equals(mergedServicesSettings.a) && this.b.equals(mergedServicesSettings.b) && this.c.equals(mergedServicesSettings.c) && this.d.equals(mergedServicesSettings.d)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the four field hashes in a, b, c, d order. a and b are folded as 31*a+b and
        // scaled by 31 before combineHash adds c, and d's hash is added last.
        return (StringFormat.combineHash(this.c, (this.b.hashCode() + (this.a.hashCode() * 31)) * 31, 31) + this.d.hashCode());
    }

    @Override
    public final String toString() {
        return "MergedServicesSettings(mergedServices=" + this.a + ", mergedSettings=" + this.b + ", updatedEssentialServices=" + this.c + ", updatedNonEssentialServices=" + this.d + ')';
    }
}
