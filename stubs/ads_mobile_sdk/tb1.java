// Stand-in for the Google Mobile Ads SDK's internal (shrunk) int list interface ads_mobile_sdk.tb1.
package ads_mobile_sdk;

public interface tb1 {
}
