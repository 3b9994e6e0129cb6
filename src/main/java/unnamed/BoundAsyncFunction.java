/*
 * Step for Guava future chains that ignores the value it receives and starts the next asynchronous
 * job, chosen by the kind fixed at construction. Kind 1 takes a LoadResult and returns the config
 * refresher's refresh future. Kinds 0, 2 and any other value take a Boolean and return the signal
 * loader's load future.
 */
package unnamed;

import ads_mobile_sdk.ConfigRefresher;
import ads_mobile_sdk.LoadResult;
import ads_mobile_sdk.LoaderComponents;
import ads_mobile_sdk.SignalLoader;

import com.google.common.util.concurrent.AsyncFunction;
import com.google.common.util.concurrent.ListenableFuture;

public final class BoundAsyncFunction implements AsyncFunction {
  public final int kind;
  public final LoaderComponents providers;

  public BoundAsyncFunction(LoaderComponents providers, int kind) {
    this.kind = kind;
    this.providers = providers;
  }

  @Override
  public final ListenableFuture apply(Object obj) {
    switch (kind) {
      case 0:
        Boolean bool = (Boolean) obj;
        // The loader is fetched from its provider when apply runs, not at construction.
        return ((SignalLoader) providers.signalLoaderProvider.get()).load();
      case 1:
        LoadResult result = (LoadResult) obj;
        return ((ConfigRefresher) providers.configRefresherProvider.get()).refresh();
      case 2:
        Boolean bool2 = (Boolean) obj;
        return ((SignalLoader) providers.signalLoaderProvider.get()).load();
      default:
        Boolean bool3 = (Boolean) obj;
        return ((SignalLoader) providers.signalLoaderProvider.get()).load();
    }
  }
}
