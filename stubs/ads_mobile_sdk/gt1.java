// Stand-in for the Google Mobile Ads SDK's internal (shrunk) ad format enum ads_mobile_sdk.gt1 (the two constants a switch map names).
package ads_mobile_sdk;

public enum gt1 {
    BANNER,
    NATIVE
}
