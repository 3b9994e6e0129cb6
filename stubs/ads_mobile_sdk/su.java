// Stand-in for the Google Mobile Ads SDK's internal (shrunk) listener interface ads_mobile_sdk.su (no members are called).
package ads_mobile_sdk;

public interface su {
}
