/*
 * Runnable that delivers a load failure, passing the stored LoadListener and Throwable to one ad
 * type's load handler chosen by variant.
 */
package com.unity3d.ads;

public final class AdLoadErrorRunnable implements Runnable {

    public final int variant;
    public final LoadListener handle;
    public final Throwable observed;

    public AdLoadErrorRunnable(LoadListener loadListener, Throwable th, int i) {
        this.variant = i;
        this.handle = loadListener;
        this.observed = th;
    }

    @Override
    public final void run() {
        // 0 goes to the interstitial handler, 1 to rewarded, and any other value, not only 2, to
        // rewarded offers.
        switch (variant) {
            case 0:
                InterstitialAd$Companion$load$1.e(handle, observed);
                return;
            case 1:
                RewardedAd$Companion$load$1.e(handle, observed);
                return;
            default:
                RewardedOffersAd$Companion$load$1.e(handle, observed);
                return;
        }
    }
}
