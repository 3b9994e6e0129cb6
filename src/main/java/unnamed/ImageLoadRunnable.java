/*
 * Runs one of three ImageViewUtils calls with a Uri and an ImageView once the Runnable executes,
 * and kind picks which call. The two-argument constructor fixes kind to 1. The three-argument one
 * takes kind explicitly and lists ImageView before Uri.
 */
package unnamed;

import android.net.Uri;
import android.widget.ImageView;

import com.applovin.impl.sdk.utils.ImageViewUtils;

public final class ImageLoadRunnable implements Runnable {

    // selects which of the merged lambda bodies runs
    public final int kind;
    public final ImageView imageView;
    public final Uri uri;

    public ImageLoadRunnable(Uri uri, ImageView imageView) {
        this.kind = 1;
        this.uri = uri;
        this.imageView = imageView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ImageView imageView = this.imageView;
        Uri uri = this.uri;
        switch (this.kind) {
            case 0:
                ImageViewUtils.e(uri, imageView);
                return;
            case 1:
                // Kind 1 is the branch every instance built with the two-argument constructor
                // takes.
                ImageViewUtils.g(uri, imageView);
                return;
            // Any kind other than 0 or 1 runs the d call.
            default:
                ImageViewUtils.d(uri, imageView);
                return;
        }
    }

    /**
     * The parameter order here is imageView then uri, the reverse of the other constructor, so
     * arguments can be swapped unnoticed only if both are null.
     */
    public ImageLoadRunnable(ImageView imageView, Uri uri, int kind) {
        this.kind = kind;
        this.imageView = imageView;
        this.uri = uri;
    }
}
