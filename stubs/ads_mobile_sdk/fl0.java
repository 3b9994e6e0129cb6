// Stand-in for the Google Mobile Ads SDK's internal (shrunk) event id enum ads_mobile_sdk.fl0.
package ads_mobile_sdk;

public enum fl0 {
    EVENT_ID_UNSPECIFIED
}
