/*
 * Zero-argument function that, on invoke, forwards a stored ad object to the matching per-format
 * handler chosen by type.
 */
package com.unity3d.ads;

import kotlin.jvm.functions.Function0;

public final class AdResultFunction implements Function0 {
    public final int type;
    public final Object target;

    public AdResultFunction(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int type = this.type;
        Object target = this.target;
        // Type 0 is banner, 1 interstitial, 2 rewarded and any other value rewarded offers; target
        // must be of that class, or the cast throws ClassCastException.
        switch (type) {
            case 0:
                return BannerAd$1$1$2.invokeFor((BannerAd) target);
            case 1:
                return InterstitialAd$1$1$2.invokeFor((InterstitialAd) target);
            case 2:
                return RewardedAd$1$1$2.invokeFor((RewardedAd) target);
            default:
                return RewardedOffersAd$1$1$2.invokeFor((RewardedOffersAd) target);
        }
    }
}
