// Stand-in for the Usercentrics SDK's TCFConsentWithLegitimateInterestDecision: a TCF decision that
// also carries a legitimate interest consent (a).
package com.usercentrics.sdk.services.tcf.interfaces;

public interface TCFConsentWithLegitimateInterestDecision extends BaseTCFUserDecision {
    Boolean a();
}
