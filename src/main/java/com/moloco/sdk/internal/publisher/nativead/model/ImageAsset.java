package com.moloco.sdk.internal.publisher.nativead.model;

import android.net.Uri;

import unnamed.Intrinsics;

public final class ImageAsset extends PreparedAsset {
    public final Uri uri;

    /**
     * Only the spec is checked for null; uri may be null.
     */
    public ImageAsset(ImageAssetSpec originAsset, Uri uri) {
        Intrinsics.checkNotNullParameter(originAsset, "originAsset");
        super(originAsset);
        this.uri = uri;
    }
}
