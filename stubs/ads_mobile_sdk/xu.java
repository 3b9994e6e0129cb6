// Stand-in for the Google Mobile Ads SDK's internal (shrunk) ads_mobile_sdk.xu: the owner of a click callback a,
// which its click listeners run.
package ads_mobile_sdk;

import kotlin.jvm.functions.Function0;

public class xu {
    public Function0 a;
}
