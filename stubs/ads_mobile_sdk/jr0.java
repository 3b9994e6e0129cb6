// Stand-in for the Google Mobile Ads SDK's internal (shrunk) class ads_mobile_sdk.jr0: the delegate an ov wraps.
package ads_mobile_sdk;

public class jr0 {
}
