// Stand-in for the AppLovin SDK's ImageViewUtils (its three shrunk image-loading steps); the ad SDK is not rebuilt here, so its internal steps do nothing.
package com.applovin.impl.sdk.utils;

public class ImageViewUtils {
    public static void e(android.net.Uri uri, android.widget.ImageView imageView) {
    }

    public static void g(android.net.Uri uri, android.widget.ImageView imageView) {
    }

    public static void d(android.net.Uri uri, android.widget.ImageView imageView) {
    }
}
