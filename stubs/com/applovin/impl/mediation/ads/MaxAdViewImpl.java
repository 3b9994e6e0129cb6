// Stand-in for the AppLovin SDK's MAX ad view implementation (only its two shrunk steps o and k); the ad SDK is not rebuilt here, so its internal steps do nothing.
package com.applovin.impl.mediation.ads;

public class MaxAdViewImpl {
    public static void o(MaxAdViewImpl adView) {
    }

    public static void k(MaxAdViewImpl adView) {
    }
}
