package com.privonor.android.mobile;

/** Parameters of a billing config query (it takes none). */
public final class GetBillingConfigParams {
}
