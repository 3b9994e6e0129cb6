// Stand-in for the Google Mobile Ads SDK's ads service base: keeps the parts it is built from.
package ads_mobile_sdk;

import android.content.Context;
import kotlinx.coroutines.CoroutineScope;

public class AdsServiceBase {
    public final Context context;
    public final CoroutineScope scope;
    public final AdsConfig config;
    public final AdsLogger logger;
    public final AdsStorage storage;
    public final AdsRequestHelper requestHelper;
    public final AdsValidator validator;
    public final AdsTracker tracker;
    public final AdsAppInfo appInfo;

    public AdsServiceBase(Context context, CoroutineScope scope, AdsConfig config, AdsLogger logger, AdsStorage storage,
            AdsRequestHelper requestHelper, AdsValidator validator, AdsTracker tracker, AdsAppInfo appInfo) {
        this.context = context;
        this.scope = scope;
        this.config = config;
        this.logger = logger;
        this.storage = storage;
        this.requestHelper = requestHelper;
        this.validator = validator;
        this.tracker = tracker;
        this.appInfo = appInfo;
    }
}
