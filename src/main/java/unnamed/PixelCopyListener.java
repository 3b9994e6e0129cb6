/*
 * Callback for a PixelCopy request that releases the shared semaphore and, when the copy
 * succeeded, runs a UiTask on the UI thread of the capture's Activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.PixelCopy;

import java.util.concurrent.Semaphore;

public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {
    public final SnapshotCapture activityHolder;
    public final Semaphore copyDone;

    public PixelCopyListener(SnapshotCapture activityHolder, Semaphore copyDone) {
        this.activityHolder = activityHolder;
        this.copyDone = copyDone;
    }

    @Override // android.view.PixelCopy.OnPixelCopyFinishedListener
    public final void onPixelCopyFinished(int copyResult) {
        // The permit is released before the result is checked, so it is released on failure as
        // well.
        this.copyDone.release();
        if (copyResult == 0) {
            Context context = this.activityHolder.callback.context;
            if (context instanceof Activity) {
                ((Activity) context).runOnUiThread(new UiTask(this, 14));
            }
        }
    }
}
