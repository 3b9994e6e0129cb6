/*
 * Runnable that calls one of two static MaxAdViewImpl methods on the stored view, chosen by
 * $index.
 */
package unnamed;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;

public final class MaxAdViewRunnable implements Runnable {
    public final int $index;
    public final MaxAdViewImpl adView;

    public MaxAdViewRunnable(MaxAdViewImpl maxAdViewImpl, int n) {
        this.$index = n;
        this.adView = maxAdViewImpl;
    }

    @Override
    public final void run() {
        switch (this.$index) {
            default: {
                MaxAdViewImpl.o(this.adView);
                return;
            }
            case 0:
        }
        // Case 0 breaks out of the switch to reach this call to k; every other index returns after
        // calling o.
        MaxAdViewImpl.k(this.adView);
    }
}
