// Stand-in for the Google Mobile Ads SDK's signal loader.
package ads_mobile_sdk;

import com.google.common.util.concurrent.ListenableFuture;

public interface SignalLoader {
    ListenableFuture load();
}
