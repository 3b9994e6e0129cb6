package com.moloco.sdk.internal.publisher.nativead.model;

import unnamed.Intrinsics;

public final class TextAsset extends PreparedAsset {
    public final String text;

    /**
     * The null check runs before super, and the text is read from the spec once.
     */
    public TextAsset(TextAssetSpec originAsset) {
        Intrinsics.checkNotNullParameter(originAsset, "originAsset");
        super(originAsset);
        this.text = originAsset.text;
    }
}
