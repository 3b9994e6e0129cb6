package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render;

/** Stands in for the ad renderer's parsed VAST ad, which a native VideoAsset holds; no file reads a member of it. */
public final class VastAd {
}
