// Stands in for the Usercentrics SDK's com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization,
// the legal basis texts (kept and handed on; no member is read here).
package com.usercentrics.sdk.v2.translation.data

public class LegalBasisLocalization
