/*
 * Creates at class load the single static composable instance that wraps the
 * PlaybackControlButtonLambda singleton.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import unnamed.LayoutModifier2;
import unnamed.StreamUtils;

public abstract class NativeAdComposables {
    public static final LayoutModifier2 playbackControlButton = StreamUtils.composableLambdaInstance(1019496058, false, PlaybackControlButtonLambda.INSTANCE);
}
