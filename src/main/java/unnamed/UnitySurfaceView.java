package unnamed;

import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;

import com.unity3d.player.UnityPlayerForActivityOrService;

public final class UnitySurfaceView extends SurfaceView {
    public final UnityPlayerForActivityOrService player;
    /**
     * A value of zero or less means no aspect constraint: default measuring is used and touch and
     * motion input are ignored.
     */
    public float aspectRatio;

    public UnitySurfaceView(UnityPlayerForActivityOrService unityPlayerForActivityOrService) {
        super(unityPlayerForActivityOrService.getContext());
        this.player = unityPlayerForActivityOrService;
    }

    @Override
    public final boolean onCapturedPointerEvent(MotionEvent motionEvent) {
        return this.player.injectEvent(motionEvent);
    }

    @Override
    public final boolean onGenericMotionEvent(MotionEvent motionEvent) {
        // Events are forwarded to the player only while a positive aspect ratio is set.
        return this.aspectRatio > 0.0f ? this.player.injectEvent(motionEvent) : false;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(this.aspectRatio <= 0.0f) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int size = View.MeasureSpec.getSize(widthMeasureSpec);
        int size1 = View.MeasureSpec.getSize(heightMeasureSpec);
        // 0x80000000 is MeasureSpec.AT_MOST. The ratio is applied only when both bounds are
        // AT_MOST and positive.
        if(size > 0 && size1 > 0 && View.MeasureSpec.getMode(widthMeasureSpec) == 0x80000000 && View.MeasureSpec.getMode(heightMeasureSpec) == 0x80000000) {
            float aspectRatio1 = ((float)size) / (((float)size1));
            // Example: bounds 1000x1000 and ratio 1.78. Since 1.0 < 1.78, the height becomes
            // 1000/1.78 = 562, giving 1000x562.
            if(aspectRatio1 < this.aspectRatio) {
                size1 = (int)(((float)size) / this.aspectRatio);
            }
            else {
                size = (int)(this.aspectRatio * (((float)size1)));
            }
            this.setMeasuredDimension(size, size1);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        return this.aspectRatio > 0.0f ? this.player.injectEvent(motionEvent) : false;
    }
}
