// Stand-in for the Google Mobile Ads SDK's AdsConfig, one of the parts an ads service is built from (no members are called).
package ads_mobile_sdk;

public interface AdsConfig {
}
