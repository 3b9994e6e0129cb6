/*
 * Immutable result that holds a name, a mediated flag and three optional consent values, with
 * equals, hashCode and toString covering all five fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentApplyResult {

    public final String name;

    public final boolean mediated;

    public final String templateId;

    public final Boolean consent;

    public final MediationGranularConsent granularConsent;

    /**
     * defaultsMask picks which optional arguments are replaced by null whatever was passed: bit 4
     * clears templateId, bit 8 clears consent and bit 16 clears granularConsent. For example, a
     * mask of 24 keeps templateId and nulls the other two. Lower bits are not checked, and name is
     * checked for null only after the mask is applied.
     */
    public ConsentApplyResult(String name, boolean mediated, String templateId, Boolean consent, MediationGranularConsent granularConsent, int defaultsMask) {
        templateId = (defaultsMask & 4) != 0 ? null : templateId;
        consent = (defaultsMask & 8) != 0 ? null : consent;
        granularConsent = (defaultsMask & 16) != 0 ? null : granularConsent;
        Intrinsics.checkNotNull(name, "name");
        this.name = name;
        this.mediated = mediated;
        this.templateId = templateId;
        this.consent = consent;
        this.granularConsent = granularConsent;
    }

    /**
     * Two results match only when every field matches; Intrinsics.areEqual treats two nulls as
     * equal, so two results whose optional fields are all null can still be equal.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConsentApplyResult)) {
            return false;
        }
        ConsentApplyResult consentApplyResult = (ConsentApplyResult) obj;
        if (!Intrinsics.areEqual(this.name, consentApplyResult.name) || this.mediated != consentApplyResult.mediated || !Intrinsics.areEqual(this.templateId, consentApplyResult.templateId) || !Intrinsics.areEqual(this.consent, consentApplyResult.consent) || !Intrinsics.areEqual(this.granularConsent, consentApplyResult.granularConsent)) {
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in declaration order with the multiplier 31 and counts each null optional
     * field as 0, which keeps it consistent with equals.
     */
    public final int hashCode() {
        int hash = (this.name.hashCode() * 31 + Boolean.hashCode(this.mediated)) * 31;
        String templateId = this.templateId;
        int result = 0;
        int hashCode = (hash + (templateId == null ? 0 : templateId.hashCode())) * 31;
        Boolean consent = this.consent;
        int hashCode2 = (hashCode + (consent == null ? 0 : consent.hashCode())) * 31;
        MediationGranularConsent granularConsent = this.granularConsent;
        if (granularConsent != null) {
            result = granularConsent.hashCode();
        }
        return hashCode2 + result;
    }

    public final String toString() {
        return "ConsentApplyResult(name=" + this.name + ", mediated=" + this.mediated + ", templateId=" + this.templateId + ", consent=" + this.consent + ", granularConsent=" + this.granularConsent + ")";
    }
}
