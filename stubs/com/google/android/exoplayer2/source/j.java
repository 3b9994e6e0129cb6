// Stand-in for ExoPlayer's shrunk media period com.google.android.exoplayer2.source.j (the media engine is not rebuilt):
// its released flag K, its deferred-retry flag E, its loading callback p, and its step x, which does nothing here.
package com.google.android.exoplayer2.source;

public class j implements SequenceableLoader {
    public boolean E;
    public boolean K;
    public SequenceableLoader.Callback p;

    public void x() {
    }
}
