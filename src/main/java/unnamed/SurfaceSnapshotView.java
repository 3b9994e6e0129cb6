/*
 * View that copies the current pixels of a SurfaceView into a bitmap using PixelCopy. The copy
 * result is delivered on a short-lived handler thread. The calling thread blocks on a semaphore
 * for up to two seconds waiting for completion, and the thread is quit on every path.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.PixelCopy;
import android.view.SurfaceView;
import android.view.View;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public final class SurfaceSnapshotView extends View {

  public final SnapshotHost callback;

  public Bitmap snapshot;

  public SurfaceSnapshotView(SnapshotHost callback, Context context) {
    super(context);
    this.callback = callback;
  }

  public final void captureSurface(SurfaceView surfaceView) {
    // The bitmap takes the surface's current size; a zero width or height makes createBitmap
    // throw.
    snapshot =
        Bitmap.createBitmap(
            surfaceView.getWidth(), surfaceView.getHeight(), Bitmap.Config.ARGB_8888);
    HandlerThread handlerThread = new HandlerThread("PlaceHolderView");
    handlerThread.start();
    // Starts with no permits, so tryAcquire below waits until the PixelCopyListener, which holds
    // this semaphore, releases one.
    Semaphore semaphore = new Semaphore(0);
    try {
      PixelCopy.request(
          surfaceView,
          snapshot,
          new PixelCopyListener(this, semaphore),
          new Handler(handlerThread.getLooper()));
    } catch (RuntimeException e) {
      // Quits the thread before rethrowing, so a failed request does not leave it running.
      handlerThread.quitSafely();
      throw e;
    }
    try {
      // On timeout the method only logs and carries on, so snapshot may still be blank.
      boolean success = semaphore.tryAcquire(2000L, TimeUnit.MILLISECONDS);
      if (!success) {
        LogWriter.write(5, "Timeout while copying surface view.");
      }
    } catch (InterruptedException e) {
      // Interruption is logged and the method then falls through to quit the thread.
      LogWriter.write(6, e.getMessage());
    }
    handlerThread.quitSafely();
  }
}
