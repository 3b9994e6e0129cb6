/*
 * Clock backed by Android's SystemClock. b gives elapsedRealtime, which counts deep sleep, and c
 * gives uptimeMillis, which does not. d builds a Handler on the given looper and callback and
 * wraps it in the returned object.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.exoplayer2.util.Clock;

public final class ExoClockImpl implements Clock {
    @Override
    public final long b() {
        return SystemClock.elapsedRealtime();
    }

    @Override
    public final long c() {
        return SystemClock.uptimeMillis();
    }

    @Override
    public final com.google.android.exoplayer2.util.c d(Looper looper, Handler.Callback callback) {
        return new com.google.android.exoplayer2.util.c(new Handler(looper, callback));
    }
}
