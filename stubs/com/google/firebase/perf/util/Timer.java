// Stand-in for Firebase Performance's Timer, with the member names the app's shrunk code uses:
// a = wall-clock start in microseconds, b() = microseconds since start, c(end) = microseconds to end, d() = restart.
package com.google.firebase.perf.util;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;

public class Timer {
    public long a;
    private long elapsedRealtimeMicros;

    public Timer() {
        d();
    }

    public final void d() {
        a = TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis());
        elapsedRealtimeMicros = TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos());
    }

    public final long b() {
        return TimeUnit.NANOSECONDS.toMicros(SystemClock.elapsedRealtimeNanos()) - elapsedRealtimeMicros;
    }

    public final long c(Timer end) {
        return end.elapsedRealtimeMicros - elapsedRealtimeMicros;
    }
}
