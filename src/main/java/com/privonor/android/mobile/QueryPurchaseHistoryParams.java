package com.privonor.android.mobile;

/** Parameters of a purchase history query (it takes none). */
public final class QueryPurchaseHistoryParams {
}
