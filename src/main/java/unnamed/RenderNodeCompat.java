/*
 * Collects single-call static wrappers over platform APIs: setting the notification delegate on a
 * NotificationManager, setting RenderNode properties and building a MediaCodec performance point.
 * Each method forwards its arguments directly to the platform call.
 */
package unnamed;

import android.app.NotificationManager;
import android.graphics.RenderNode;
import android.media.MediaCodecInfo;

public abstract class RenderNodeCompat {

    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }

    public static void enableGmsNotificationDelegate(NotificationManager notificationManager) {
        // Names the Google Play services package as the notification delegate;
        // clearNotificationDelegate removes it by passing null.
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    /**
     * Unlike the void wrappers, this one returns the platform setter's boolean result.
     */
    public static boolean enableOverlappingRendering(RenderNode renderNode) {
        return renderNode.setHasOverlappingRendering(true);
    }

    public static void noOp() {
    }

    public static void offsetNodeLeftAndRight(RenderNode renderNode, int offset) {
        renderNode.offsetLeftAndRight(offset);
    }

    public static void resetRotationX(RenderNode renderNode) {
        renderNode.setRotationX(0.0f);
    }

    public static void setAlpha(RenderNode renderNode, float alpha) {
        renderNode.setAlpha(alpha);
    }

    public static void setCameraDistance(RenderNode renderNode, float distance) {
        renderNode.setCameraDistance(distance);
    }

    public static void setScaleX(RenderNode renderNode, float scale) {
        renderNode.setScaleX(scale);
    }

    public static void setScaleY(RenderNode renderNode, float scale) {
        renderNode.setScaleY(scale);
    }

    public static void setSpotShadowColor(RenderNode renderNode, int color) {
        renderNode.setSpotShadowColor(color);
    }

    /**
     * Builds a performance point from a frame width, a height and a frame rate, in the order the
     * platform constructor takes them.
     */
    public static MediaCodecInfo.VideoCapabilities.PerformancePoint createPerformancePoint(int width, int height, int frameRate) {
        return new MediaCodecInfo.VideoCapabilities.PerformancePoint(width, height, frameRate);
    }
}
