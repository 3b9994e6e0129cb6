// Stand-in for ExoPlayer's Clock as the shrinker renamed its members (the media engine is not rebuilt):
// b elapsed real time, c uptime, d a handler on a looper.
package com.google.android.exoplayer2.util;

import android.os.Handler;
import android.os.Looper;

public interface Clock {
    long b();

    long c();

    c d(Looper looper, Handler.Callback callback);
}
