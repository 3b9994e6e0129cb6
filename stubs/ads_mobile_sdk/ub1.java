// Stand-in for the Google Mobile Ads SDK's internal (shrunk) converter ads_mobile_sdk.ub1: maps a stored int to its value.
package ads_mobile_sdk;

public interface ub1 {
    Object a(int value);
}
