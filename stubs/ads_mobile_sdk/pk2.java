// Stand-in for the Google Mobile Ads SDK's internal (shrunk) list marker interface ads_mobile_sdk.pk2 (no members are called).
package ads_mobile_sdk;

public interface pk2 {
}
