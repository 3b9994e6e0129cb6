package com.moloco.sdk.internal.publisher.nativead.model;

/** The ad response's video asset that a VideoAsset is prepared from; no file reads a member of it. */
public final class VideoAssetSpec {
}
