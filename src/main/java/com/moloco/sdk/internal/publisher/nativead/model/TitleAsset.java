/*
 * Wraps a title spec as a PreparedAsset and copies its text into a final field at construction.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

import unnamed.Intrinsics;

public final class TitleAsset extends PreparedAsset {
    public final String text;

    public TitleAsset(TitleAssetSpec originAsset) {
        super(originAsset);
        Intrinsics.checkNotNullParameter(originAsset, "originAsset");
        this.text = originAsset.text;
    }
}
