package unnamed;

import android.media.AudioDeviceInfo;

import androidx.annotation.DoNotInline;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.audio.AudioSink;

public abstract class AudioSinkHelper {
    @DoNotInline
    public static void setPreferredDevice(AudioSink audiosink, @Nullable Object device)
    {
        // device must be an AudioDeviceInfo or null. Any other type throws ClassCastException.
        audiosink.setPreferredDevice((AudioDeviceInfo) device);
    }
}
