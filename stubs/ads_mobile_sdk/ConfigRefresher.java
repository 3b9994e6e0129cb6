// Stand-in for the Google Mobile Ads SDK's config refresher.
package ads_mobile_sdk;

import com.google.common.util.concurrent.ListenableFuture;

public interface ConfigRefresher {
    ListenableFuture refresh();
}
