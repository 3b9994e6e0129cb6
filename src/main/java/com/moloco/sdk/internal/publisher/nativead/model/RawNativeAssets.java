/*
 * Carries unparsed asset, image and video lists with a CrashEventProcessor tracker. The lists are
 * kept as the same references, typed only as Object.
 */
package com.moloco.sdk.internal.publisher.nativead.model;

import java.util.List;

import com.moloco.sdk.acm.eventprocessing.CrashEventProcessor;

public final class RawNativeAssets {
    public final Object assets;
    public final Object images;
    public final CrashEventProcessor tracker;
    public final Object videos;

    public RawNativeAssets(List assets, CrashEventProcessor tracker, List images, List videos) {
        this.assets = assets;
        this.tracker = tracker;
        this.images = images;
        this.videos = videos;
    }
}
