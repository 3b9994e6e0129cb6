// Stand-in for ExoPlayer's shrunk HandlerWrapper com.google.android.exoplayer2.util.c (the media engine is not rebuilt):
// holds the Android handler it wraps.
package com.google.android.exoplayer2.util;

import android.os.Handler;

public final class c {
    public final Handler handler;

    public c(Handler handler) {
        this.handler = handler;
    }
}
