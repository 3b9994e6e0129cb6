/*
 * Re-exports the shared playback control composable from NativeAdComposables under another static
 * field.
 */
package com.moloco.sdk.internal.publisher.nativead.ui;

import unnamed.LayoutModifier2;

public abstract class ButtonComposables {
    public static final LayoutModifier2 playbackControl = NativeAdComposables.playbackControlButton;
}
