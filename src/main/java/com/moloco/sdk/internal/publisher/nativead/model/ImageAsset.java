/*
 * Pairs an image spec, which goes to the PreparedAsset superclass, with a Uri. Only the spec is
 * passed to the null check.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

import android.net.Uri;

import unnamed.Intrinsics;

public final class ImageAsset extends PreparedAsset {
    public final Uri uri;

    public ImageAsset(ImageAssetSpec originAsset, Uri uri) {
        super(originAsset);
        Intrinsics.checkNotNullParameter(originAsset, "originAsset");
        this.uri = uri;
    }
}
