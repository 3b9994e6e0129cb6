// Stand-in for the AppLovin SDK's MaxNativeAdListener (no member is called); the ad SDK is not rebuilt here, so its internal steps do nothing.
package com.applovin.mediation.nativeAds;

public abstract class MaxNativeAdListener {
}
