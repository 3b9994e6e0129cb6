/*
 * Builds a Handler on the given looper whose messages are asynchronous and skip sync barriers.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.DoNotInline;

public abstract class AsyncHandlerCompat {
  @DoNotInline
  public static Handler createAsyncHandler(Looper looper) {
    return Handler.createAsync(looper);
  }
}
