/*
 * Stateless image-available listener that passes each ready ImageReader to SharedCamera.a; the
 * single INSTANCE can be shared.
 */
package unnamed;

import android.media.ImageReader;

import com.google.ar.core.SharedCamera;

public final class SharedCameraImageListener implements ImageReader.OnImageAvailableListener {
    @Override
    public final void onImageAvailable(ImageReader reader) {
        SharedCamera.a(reader);
    }

    public static final SharedCameraImageListener INSTANCE = new SharedCameraImageListener();
}
