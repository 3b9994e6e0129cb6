package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Handler helpers the shrinker merged (only the members called here). */
public final class HandlerUtils {
    private HandlerUtils() {}

    /** An asynchronous handler on the looper, as androidx.core's HandlerCompat.createAsync makes. */
    public static Handler createHandler(Looper looper) {
        return Handler.createAsync(looper);
    }
}
