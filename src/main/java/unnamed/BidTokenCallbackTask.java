/*
 * Runnable that hands its stored listener and message to a static method of com.applovin.impl.x2:
 * operation 0 goes to i and every other value goes to x. Both values are fixed at construction, so
 * each run repeats the same call.
 */
package unnamed;

import com.applovin.sdk.AppLovinBidTokenCollectionListener;

public final class BidTokenCallbackTask implements Runnable {
    public final int operation;
    public final AppLovinBidTokenCollectionListener listener;
    public final String message;

    public BidTokenCallbackTask(AppLovinBidTokenCollectionListener listener, String message, int flag) {
        operation = flag;
        this.listener = listener;
        this.message = message;
    }

    @Override
    public final void run() {
        int operation = this.operation;
        String message = this.message;
        AppLovinBidTokenCollectionListener listener = this.listener;
        switch (operation) {
            case 0:
                com.applovin.impl.x2.i(listener, message);
                return;
            default:
                com.applovin.impl.x2.x(listener, message);
        }
    }
}
