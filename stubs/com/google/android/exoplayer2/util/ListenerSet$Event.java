// Stand-in for ExoPlayer's ListenerSet.Event under the binary name the code imports (the media engine is not rebuilt):
// one event handed to each listener.
package com.google.android.exoplayer2.util;

public interface ListenerSet$Event<T> {
    void invoke(T listener);
}
