package com.moloco.sdk.internal.publisher.nativead.model;

/** The ad response's text asset that a TextAsset is prepared from: its text. */
public final class TextAssetSpec {
    public final String text;

    public TextAssetSpec(String text) {
        this.text = text;
    }
}
