// Stand-in for ExoPlayer's SequenceableLoader (the media engine is not rebuilt): its continue-loading callback.
package com.google.android.exoplayer2.source;

public interface SequenceableLoader {
    interface Callback<T extends SequenceableLoader> {
        void onContinueLoadingRequested(T source);
    }
}
