/*
 * Immutable value pairing an additional-consent string with a list of ad-tech providers. Equality,
 * hashing and text output are all derived from both fields.
 */
package unnamed;

import java.util.List;

public final class AdditionalConsentModeData {
    public final String acString;
    public final List adTechProviders;

    public AdditionalConsentModeData(String acString, List adTechProviders) {
        // Both arguments are rejected if null, so equals, hashCode and toString can read the
        // fields without null guards.
        Intrinsics.checkNotNullParameter(acString, "acString");
        Intrinsics.checkNotNullParameter(adTechProviders, "adTechProviders");
        this.acString = acString;
        this.adTechProviders = adTechProviders;
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(!(other instanceof AdditionalConsentModeData)) {
            return false;
        }
        String acString = ((AdditionalConsentModeData)other).acString;
        if(!Intrinsics.areEqual(this.acString, acString)) {
            return false;
        }
        if(!Intrinsics.areEqual(this.adTechProviders, ((AdditionalConsentModeData)other).adTechProviders)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as acString hash times 31 plus the list hash; for example,
        // hashes 2 and 5 give 2*31+5 = 67. Int overflow simply wraps.
        return this.adTechProviders.hashCode() + this.acString.hashCode() * 0x1F;
    }

    @Override
    public final String toString() {
        return "AdditionalConsentModeData(acString=" + this.acString + ", adTechProviders=" + this.adTechProviders + ")";
    }
}
