package unnamed;

import android.media.MediaCodecInfo;

/**
 * Builds the platform PerformancePoint (API 29) that VideoPerformanceChecker compares against.
 */
public final class PerformancePoints {
    /** Loading this class is all that is needed before create. */
    public static void ensureLoaded() {
    }

    public static MediaCodecInfo.VideoCapabilities.PerformancePoint create(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }
}
