package com.lorbeza.ludianet.framework;

/**
 * Lifecycle events of an {@link IActivity}.
 */
public interface IActivityCallback {
    void onNewIntent();

    void onPause();

    void onResume();

    void onStart();

    void onStop();
}
