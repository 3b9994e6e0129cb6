/*
 * Serves two uses, depending on the constructor. With a PreferenceSource and key, it reads and
 * caches a long position from SharedPreferences. With a ClockSource, it acts as a MediaClock:
 * position is baseline plus time elapsed since storedPositionUs, scaled by the PlaybackParameters.
 * Fields are reused by both uses and cast to the type of the active one, so each method only works
 * on an instance built by the matching constructor.
 */
package unnamed;

import android.content.SharedPreferences;
import android.os.SystemClock;

import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.util.MediaClock;

public final class PreferenceMediaClock implements MediaClock {
    /**
     * A String preference key in preference use, a ClockSource in clock use.
     */
    public final Object preferenceKey;

    public boolean isInitialized;
    public long baseline;
    public long storedPositionUs;
    /**
     * The PreferenceSource in preference use, the current PlaybackParameters in clock use.
     */
    public Object player;

    public PreferenceMediaClock(PreferenceSource preferenceSource, String key, long baseline) {
        player = preferenceSource;
        Preconditions2.checkNotNull(key);
        this.preferenceKey = key;
        this.baseline = baseline;
    }

    /**
     * Rebases the clock: the given position becomes the baseline, and if running, the elapsed-time
     * origin restarts at now.
     */
    public void setPositionUs(long positionUs) {
        baseline = positionUs;
        if (isInitialized) {
            ((ClockSource) preferenceKey).getClass();
            storedPositionUs = SystemClock.elapsedRealtime();
        }
    }

    /**
     * Reads the stored value only on the first call, defaulting to baseline when the key is
     * absent. For example, with no key and baseline 0 it returns 0, and later calls return the
     * cached value.
     */
    public long getStoredPositionUs() {
        if (!isInitialized) {
            isInitialized = true;
            storedPositionUs = ((PreferenceSource) player).preferences().getLong((String) preferenceKey, baseline);
        }
        return storedPositionUs;
    }

    /**
     * The cached value is updated right after apply(), so later reads of storedPositionUs see the
     * new position without reading the preferences again.
     */
    public void storePositionUs(long positionUs) {
        SharedPreferences.Editor editor = ((PreferenceSource) player).preferences().edit();
        editor.putLong((String) preferenceKey, positionUs);
        editor.apply();
        storedPositionUs = positionUs;
    }

    @Override
    public PlaybackParameters getPlaybackParameters() {
        return (PlaybackParameters) player;
    }

    @Override
    public void setPlaybackParameters(PlaybackParameters playbackParameters) {
        // Elapsed time at the old speed is folded into the baseline first, so the new parameters
        // only scale time after the switch.
        if (isInitialized) {
            setPositionUs(getPositionUs());
        }
        player = playbackParameters;
    }

    @Override
    public long getPositionUs() {
        long result = baseline;
        if (isInitialized) {
            ((ClockSource) preferenceKey).getClass();
            long elapsedSinceStored = SystemClock.elapsedRealtime() - storedPositionUs;
            PlaybackParameters playbackParams = (PlaybackParameters) player;
            if (playbackParams.speed == 1.0F) {
                result += PlaybackConstants.scaleToPlaybackUs(elapsedSinceStored);
            } else {
                result += elapsedSinceStored * playbackParams.c;
            }
        }
        return result;
    }

    /**
     * Clock use starts with default playback parameters, baseline 0 and isInitialized false, so
     * getPositionUs returns baseline until started.
     */
    public PreferenceMediaClock(ClockSource clock) {
        preferenceKey = clock;
        player = PlaybackParameters.DEFAULT;
    }
}
