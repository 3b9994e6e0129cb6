/*
 * Runnable that turns a captured Throwable into an error InitResult via DynamicLoaderFactory and
 * hands it to the AudienceNetworkAds init listener when run. This lets the failure report be run
 * later or on another thread.
 */
package unnamed;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;

public final class InitErrorNotifier implements Runnable {
    public final AudienceNetworkAds.InitListener listener;
    public final Throwable error;

    public InitErrorNotifier(AudienceNetworkAds.InitListener listener, Throwable error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public final void run() {
        AudienceNetworkAds.InitResult result = DynamicLoaderFactory.createErrorInitResult(error);
        listener.onInitialized(result);
    }
}
