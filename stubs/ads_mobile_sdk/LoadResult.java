// Stand-in for the Google Mobile Ads SDK's signal load result (no members are called).
package ads_mobile_sdk;

public class LoadResult {
}
