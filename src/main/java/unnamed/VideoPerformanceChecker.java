package unnamed;

import android.media.MediaCodecInfo;

import androidx.annotation.DoNotInline;

import java.util.List;

public abstract class VideoPerformanceChecker {

  /**
   * Returns 0 when the codec reports no performance points, 2 when one of them covers the
   * requested size and frame rate, and 1 otherwise.
   */
  @DoNotInline
  public static int evaluatePerformancePoints(MediaCodecInfo.VideoCapabilities capabilities, int width, int height, double frameRate) {
    List<MediaCodecInfo.VideoCapabilities.PerformancePoint> supportedPerformancePoints = capabilities.getSupportedPerformancePoints();
    int index = 0;
    if (supportedPerformancePoints != null && !supportedPerformancePoints.isEmpty()) {
      // Must run before create builds a point.
      PerformancePoints.ensureLoaded();
      // The frame rate is truncated, not rounded. For example, 29.97 becomes 29.
      MediaCodecInfo.VideoCapabilities.PerformancePoint point = PerformancePoints.create(width, height, (int) frameRate);
      for (; index < supportedPerformancePoints.size(); index++) {
        // Returns on the first point that covers the request, so the remaining points are not
        // checked.
        if (supportedPerformancePoints.get(index).covers(point)) {
          return 2;
        }
      }
      return 1;
    }
    return 0;
  }
}
