// Stand-in for ExoPlayer's Player (the media engine is not rebuilt): only its Listener, with the shrunk state callback B.
package com.google.android.exoplayer2;

public interface Player {
    interface Listener {
        default void B(int reason, int state) {
        }
    }
}
