/*
 * Runnable that forwards a success flag, a native ad listener and an ad to one of two static
 * methods of com.applovin.impl.x2.
 */
package unnamed;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;

public final class NativeAdCallback implements Runnable { 

    public final int kind;
    public final boolean success;
    public final MaxNativeAdListener listener;
    public final MaxAd ad;

    public NativeAdCallback(boolean success, MaxNativeAdListener listener, MaxAd ad, int kind) {
        this.kind = kind;
        this.success = success;
        this.listener = listener;
        this.ad = ad;
    }

    @Override
    public final void run() {
        // Kind 0 calls z; every other kind, not just 1, calls F, both with the same three values.
        switch(kind){

            case 0: {
                MaxNativeAdListener listener_ = this.listener;
                MaxAd ad_ = this.ad;
                com.applovin.impl.x2.z(success, listener_, ad_);
                break;
            }

            default: {
                MaxNativeAdListener listener_ = this.listener;
                MaxAd ad_ = this.ad;
                com.applovin.impl.x2.F(success, listener_, ad_);
                break;
            }

        }
    }
}
