/*
 * A Runnable that passes a bid-token listener and a string to one of two static x2 methods when it
 * runs. The method is picked by an integer option that is fixed at construction.
 */
package unnamed;

import com.applovin.sdk.AppLovinBidTokenCollectionListener;

public final class BidTokenRunnable implements Runnable {
    public final int option;
    public final AppLovinBidTokenCollectionListener listener;
    public final String value;

    public BidTokenRunnable(AppLovinBidTokenCollectionListener listener, String value, int option) {
        this.option = option;
        this.listener = listener;
        this.value = value;
    }

    @Override
    public final void run() {
        // Option 0 calls x2.i. Every other value, including negative ones, falls to x2.x.
        switch (this.option) {
            case 0:
                com.applovin.impl.x2.i(this.listener, this.value);
                return;
            default:
                com.applovin.impl.x2.x(this.listener, this.value);
        }
    }
}
