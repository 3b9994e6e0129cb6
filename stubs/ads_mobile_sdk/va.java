// Stand-in for the Google Mobile Ads SDK's internal (shrunk) class ads_mobile_sdk.va, which ExpiringMapUtils only passes on (no members are called).
package ads_mobile_sdk;

public class va {
}
