/*
 * Subclass of AdsServiceBase that adds no behavior. The constructor passes the Android context,
 * coroutine scope, configuration, logger, storage, request helper, validator, tracker and app info
 * straight to the base class in that order, so any change to the base constructor's parameters
 * must be made here too.
 */
package unnamed;

import android.content.Context;

import ads_mobile_sdk.AdsAppInfo;
import ads_mobile_sdk.AdsConfig;
import ads_mobile_sdk.AdsLogger;
import ads_mobile_sdk.AdsRequestHelper;
import ads_mobile_sdk.AdsServiceBase;
import ads_mobile_sdk.AdsStorage;
import ads_mobile_sdk.AdsTracker;
import ads_mobile_sdk.AdsValidator;

import kotlinx.coroutines.CoroutineScope;

public final class AdsServiceContext extends AdsServiceBase {
  public AdsServiceContext(
      Context context,
      CoroutineScope coroutineScope,
      AdsConfig config,
      AdsLogger logger,
      AdsStorage storage,
      AdsRequestHelper requestHelper,
      AdsValidator validator,
      AdsTracker tracker,
      AdsAppInfo appInfo) {
    super(
      context, coroutineScope, config, logger, storage, requestHelper, validator, tracker, appInfo
    );
  }
}
