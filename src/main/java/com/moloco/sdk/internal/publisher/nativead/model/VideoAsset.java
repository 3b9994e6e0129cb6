package com.moloco.sdk.internal.publisher.nativead.model;

import unnamed.Intrinsics;

public final class VideoAsset extends PreparedAsset {
    public final com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastAd vastAd;

    /**
     * Both the spec and the VAST ad are checked for null, just after the superclass constructor
     * (Java 17 takes no statement before super).
     */
    public VideoAsset(VideoAssetSpec originAsset, com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.VastAd vastAd) {
        super(originAsset);
        Intrinsics.checkNotNullParameter(originAsset, "originAsset");
        Intrinsics.checkNotNullParameter(vastAd, "vastAd");
        this.vastAd = vastAd;
    }
}
