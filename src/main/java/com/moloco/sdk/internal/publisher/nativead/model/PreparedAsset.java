package com.moloco.sdk.internal.publisher.nativead.model;

/**
 * Base of the prepared native assets (image, text, title, video): each keeps the asset spec of the
 * ad response that it was prepared from.
 */
public abstract class PreparedAsset {
    public final Object originAsset;

    public PreparedAsset(Object originAsset) {
        this.originAsset = originAsset;
    }
}
