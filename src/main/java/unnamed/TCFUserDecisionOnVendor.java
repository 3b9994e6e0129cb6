/*
 * Records one vendor's decision as an id plus two Booleans, consent and legitimate-interest
 * consent, either of which may be null. It exposes them through its interface methods and provides
 * equals, hashCode and toString over all three.
 */
package unnamed;

import com.usercentrics.sdk.services.tcf.interfaces.BaseTCFUserDecision;
import com.usercentrics.sdk.services.tcf.interfaces.TCFConsentWithLegitimateInterestDecision;

public final class TCFUserDecisionOnVendor implements BaseTCFUserDecision, TCFConsentWithLegitimateInterestDecision {
   public final int vendorId;
   public final Boolean consent;
   public final Boolean legitimateInterestConsent;

   public TCFUserDecisionOnVendor(int vendorId, Boolean consent, Boolean legitimateInterestConsent) {
      this.vendorId = vendorId;
      this.consent = consent;
      this.legitimateInterestConsent = legitimateInterestConsent;
   }

   @Override
   public final Boolean a() {
      return this.legitimateInterestConsent;
   }

   @Override
   public final Boolean b() {
      return this.consent;
   }

   @Override
   public final int getId() {
      return this.vendorId;
   }

   @Override
   public final boolean equals(Object obj) {
      if (this == obj) {
         return true;
      } else if (!(obj instanceof TCFUserDecisionOnVendor)) {
         return false;
      } else {
         TCFUserDecisionOnVendor other = (TCFUserDecisionOnVendor)obj;
         // The int ids are compared first, and the two Booleans are compared only when the ids
         // match.
         if (this.vendorId != other.vendorId) {
            return false;
         } else if (!Intrinsics.areEqual(this.consent, other.consent)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.legitimateInterestConsent, other.legitimateInterestConsent);
         }
      }
   }

   @Override
   public final int hashCode() {
      // For example, id 5, consent true and a null legitimate interest give (5*31 + 1231)*31 + 0 =
      // 42966, since Boolean.TRUE hashes to 1231 and null counts as 0.
      int result = Integer.hashCode(this.vendorId) * 31;
      Boolean consentValue = this.consent;
      result = (result + (consentValue == null ? 0 : consentValue.hashCode())) * 31;
      Boolean legitimateInterest = this.legitimateInterestConsent;
      return result + (legitimateInterest != null ? legitimateInterest.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return "TCFUserDecisionOnVendor(id=" + this.vendorId + ", consent=" + this.consent + ", legitimateInterestConsent=" + this.legitimateInterestConsent + ")";
   }
}
