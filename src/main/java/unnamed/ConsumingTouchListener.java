/*
 * Touch listener that returns true for every event and every type value, so it consumes all
 * touches on the view it is set on.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumingTouchListener implements View.OnTouchListener {
    public final int type;

    public ConsumingTouchListener(int type) {
        this.type = type;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (this.type) {
            case 0:
                return true;
            default:
                return true;
        }
    }

}
