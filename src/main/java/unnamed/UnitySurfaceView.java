/*
 * SurfaceView for a Unity player that forwards pointer, touch and generic motion events to the
 * player and can size itself to a fixed aspect ratio. A positive aspectRatio enables both
 * ratio-aware measuring and touch and generic-motion forwarding; at zero or below, measuring uses
 * the default and those events go unhandled.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import com.unity3d.player.UnityPlayerForActivityOrService;

public final class UnitySurfaceView extends SurfaceView {
    public final UnityPlayerForActivityOrService player;
    public float aspectRatio;

    public UnitySurfaceView(UnityPlayerForActivityOrService player) {
        super(player.getContext());
        this.player = player;
    }

    @Override
    public final boolean onCapturedPointerEvent(MotionEvent motionEvent) {
        // Captured pointer events are forwarded whatever the aspectRatio.
        return this.player.injectEvent(motionEvent);
    }

    @Override
    public final boolean onGenericMotionEvent(MotionEvent motionEvent) {
        return this.aspectRatio > 0.0f ? this.player.injectEvent(motionEvent) : false;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(this.aspectRatio <= 0.0f) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        // The ratio is applied only when both bounds are AT_MOST and positive.
        if(width > 0 && height > 0 && View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.AT_MOST && View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.AT_MOST) {
            // Example: AT_MOST bounds of 1000x1000 give ratio 1.0; with aspectRatio 1.5 the width
            // limits, so height becomes 666 after truncation; with 0.5 the height limits and width
            // becomes 500.
            float boundsRatio = ((float)width) / (((float)height));
            if(boundsRatio < this.aspectRatio) {
                height = (int)(((float)width) / this.aspectRatio);
            }
            else {
                width = (int)(this.aspectRatio * (((float)height)));
            }
            this.setMeasuredDimension(width, height);
            return;
        }
        // Exact or unspecified modes, or a zero bound, ignore the ratio and fall back to default
        // measuring.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return this.aspectRatio > 0.0f ? this.player.injectEvent(motionEvent) : false;
    }
}
