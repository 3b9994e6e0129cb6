package com.moloco.sdk.internal.publisher.nativead.model;

/** The ad response's title asset that a TitleAsset is prepared from: its text. */
public final class TitleAssetSpec {
    public final String text;

    public TitleAssetSpec(String text) {
        this.text = text;
    }
}
