package com.moloco.sdk.internal.publisher.nativead.model;

import unnamed.Intrinsics;

public final class TextAsset extends PreparedAsset {
    public final String text;

    /**
     * The null check runs right after super (Java puts super first), and the text is read from the
     * spec once.
     */
    public TextAsset(TextAssetSpec originAsset) {
        super(originAsset);
        Intrinsics.checkNotNullParameter(originAsset, "originAsset");
        this.text = originAsset.text;
    }
}
