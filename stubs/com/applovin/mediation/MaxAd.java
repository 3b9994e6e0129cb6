// Stand-in for the AppLovin SDK's MaxAd (no member is called); the ad SDK is not rebuilt here, so its internal steps do nothing.
package com.applovin.mediation;

public interface MaxAd {
}
