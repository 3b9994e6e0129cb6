/*
 * Runs one of two UnityAds static calls with the stored token listener on whatever thread executes
 * it, and kind chooses the call.
 */
package unnamed;

import com.unity3d.ads.IUnityAdsTokenListener;
import com.unity3d.ads.UnityAds;

public final class TokenListenerRunnable implements Runnable {

    // selects which of the merged lambda bodies runs
    public final int kind;
    public final IUnityAdsTokenListener listener;

    public TokenListenerRunnable(IUnityAdsTokenListener iUnityAdsTokenListener, int i) {
        this.kind = i;
        this.listener = iUnityAdsTokenListener;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                UnityAds.b(this.listener);
                return;
            // Every kind other than 0, negative values included, takes the f call.
            default:
                UnityAds.f(this.listener);
                return;
        }
    }
}
