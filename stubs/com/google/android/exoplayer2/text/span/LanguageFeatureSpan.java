// Stand-in for ExoPlayer's LanguageFeatureSpan marker interface (the media engine is not rebuilt).
package com.google.android.exoplayer2.text.span;

public interface LanguageFeatureSpan {
}
