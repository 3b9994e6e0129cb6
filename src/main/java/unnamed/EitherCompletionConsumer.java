/*
 * Consumer that takes an Either result and settles a CompletableFuture with it. The handlerIndex
 * fixed at construction decides which handler receives the future and the result.
 */
package unnamed;

import com.privonor.android.mobile.Either;
import com.privonor.mobile.unity.PrivonorStoreClientNativeAndroid;

import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

public final class EitherCompletionConsumer implements Consumer {
  public final int handlerIndex;
  public final CompletableFuture future;

  public EitherCompletionConsumer(CompletableFuture future, int handlerIndex) {
    this.handlerIndex = handlerIndex;
    this.future = future;
  }

  @Override
  public final void accept(Object result) {
    int index = this.handlerIndex;
    CompletableFuture future = this.future;
    Either either = (Either) result;
    // Index 0 completes the future with the Either unchanged. Indexes 1 and 2 pass both to
    // PrivonorStoreClientNativeAndroid.V0 and T. Any other index, negatives included, goes to F.
    switch (index) {
      case 0:
        {
          future.complete(either);
          return;
        }
      case 1:
        {
          PrivonorStoreClientNativeAndroid.V0(future, either);
          return;
        }
      case 2:
        {
          PrivonorStoreClientNativeAndroid.T(future, either);
          return;
        }
      default:
        {
          PrivonorStoreClientNativeAndroid.F(future, either);
          return;
        }
    }
  }
}
