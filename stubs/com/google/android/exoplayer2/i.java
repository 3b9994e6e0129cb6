// Stand-in for ExoPlayer's shrunk class com.google.android.exoplayer2.i (the media engine is not rebuilt):
// the fixed sample state that unnamed.TrackSampleState builds, a copy of its fields.
package com.google.android.exoplayer2;

import unnamed.TrackSampleState;

public final class i {
    public final long lastTimeUs;
    public final long offsetUs;
    public final boolean isReadReady;
    public final boolean isEnded;
    public final boolean isDirty;

    public i(TrackSampleState builder) {
        this.lastTimeUs = builder.lastTimeUs;
        this.offsetUs = builder.offsetUs;
        this.isReadReady = builder.isReadReady;
        this.isEnded = builder.isEnded;
        this.isDirty = builder.isDirty;
    }
}
