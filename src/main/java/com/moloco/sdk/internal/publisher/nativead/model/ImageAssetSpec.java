package com.moloco.sdk.internal.publisher.nativead.model;

/** The ad response's image asset that an ImageAsset is prepared from; no file reads a member of it. */
public final class ImageAssetSpec {
}
