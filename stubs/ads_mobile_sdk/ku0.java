// Stand-in for the Google Mobile Ads SDK's internal (shrunk) message class ads_mobile_sdk.ku0: a plain message the builders hold.
package ads_mobile_sdk;

public class ku0 {
}
