/*
 * Zero-argument function that passes a stored ad object to one of four per-ad-type e handlers
 * chosen by variant and returns that handler's result.
 */
package com.unity3d.ads;

import kotlin.jvm.functions.Function0;

public final class AdResultSupplier implements Function0 {

    public final int variant;
    public final Object observed;

    public AdResultSupplier(Object obj, int i) {
        this.variant = i;
        this.observed = obj;
    }

    @Override
    public final Object invoke() {
        // 0 is banner, 1 interstitial, 2 rewarded and any other value rewarded offers; observed
        // must match that class or the cast throws ClassCastException.
        switch (this.variant) {
            case 0:
                return BannerAd$1$1$2.e((BannerAd) this.observed);
            case 1:
                return InterstitialAd$1$1$2.e((InterstitialAd) this.observed);
            case 2:
                return RewardedAd$1$1$2.e((RewardedAd) this.observed);
            default:
                return RewardedOffersAd$1$1$2.e((RewardedOffersAd) this.observed);
        }
    }
}
