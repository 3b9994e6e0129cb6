/*
 * Value object for one consent decision on a TCF special feature, identified by id. Equality and
 * hashing use both id and the nullable consent.
 */
package unnamed;

import com.usercentrics.sdk.services.tcf.interfaces.BaseTCFUserDecision;

public final class TcfSpecialFeatureDecision implements BaseTCFUserDecision {
    public int id;
    public Boolean consent;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        boolean result = false;
        if (other instanceof TcfSpecialFeatureDecision) {
            TcfSpecialFeatureDecision decision = (TcfSpecialFeatureDecision) other;
            // Consent is compared null-aware, so two null consents with the same id are equal.
            if (this.id == decision.id && Intrinsics.areEqual(this.consent, decision.consent)) {
                result = true;
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        // For example, id 5 with null consent hashes to 155, and with consent true to 155 + 1231 =
        // 1386.
        int result = Integer.hashCode(this.id) * 31;
        Boolean consent = this.consent;
        return result + (consent == null ? 0 : consent.hashCode());
    }

    @Override
    public String toString() {
        return "TCFUserDecisionOnSpecialFeature(id=" + this.id + ", consent=" + this.consent + ")";
    }

    @Override
    public Boolean b() {
        throw null;
    }

    @Override
    public int getId() {
        throw null;
    }
}
