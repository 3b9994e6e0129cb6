/*
 * Keeps the Handler.createAsync call in its own method, returning an asynchronous Handler bound to
 * the given Looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.DoNotInline;

public abstract class HandlerCompatApi {

    @DoNotInline
    public static Handler createAsyncHandler(Looper looper) {
        return Handler.createAsync(looper);
    }

}
