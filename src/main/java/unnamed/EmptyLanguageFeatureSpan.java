/*
 * Implements the ExoPlayer language-feature span marker with no state or behaviour of its own.
 */
package unnamed;

import com.google.android.exoplayer2.text.span.LanguageFeatureSpan;

public final class EmptyLanguageFeatureSpan implements LanguageFeatureSpan {

    public EmptyLanguageFeatureSpan() {
    }
}
