// Stand-in for the AppLovin SDK's shrunk internal callback helper com.applovin.impl.x2; the ad SDK is not rebuilt here, so its internal steps do nothing.
package com.applovin.impl;

public class x2 {
    public static void i(com.applovin.sdk.AppLovinBidTokenCollectionListener listener, String value) {
    }

    public static void x(com.applovin.sdk.AppLovinBidTokenCollectionListener listener, String value) {
    }

    public static void z(boolean success, com.applovin.mediation.nativeAds.MaxNativeAdListener listener, com.applovin.mediation.MaxAd ad) {
    }

    public static void F(boolean success, com.applovin.mediation.nativeAds.MaxNativeAdListener listener, com.applovin.mediation.MaxAd ad) {
    }
}
