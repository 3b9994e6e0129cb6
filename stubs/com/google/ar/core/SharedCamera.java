// Stand-in for ARCore's SharedCamera (the AR service is not rebuilt): its shrunk image-available step a, which does nothing here.
package com.google.ar.core;

import android.media.ImageReader;

public class SharedCamera {
    public static void a(ImageReader reader) {
    }
}
