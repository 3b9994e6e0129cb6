// Stands in for com.google.android.exoplayer2.audio.AudioSink (ExoPlayer): where decoded audio goes; only the preferred output
// device is called here.
package com.google.android.exoplayer2.audio;

import android.media.AudioDeviceInfo;

public interface AudioSink {
    void setPreferredDevice(AudioDeviceInfo audioDeviceInfo);
}
