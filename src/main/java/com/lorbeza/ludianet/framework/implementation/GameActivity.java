package com.lorbeza.ludianet.framework.implementation;

import android.content.Intent;
import android.os.Bundle;

import com.ModPlayerprefs;
import com.android.gma.gma;
import com.lorbeza.ludianet.framework.IActivity;
import com.lorbeza.ludianet.framework.IActivityCallback;
import com.unity3d.player.UnityPlayerActivity;

/**
 * Unity activity that keeps the URL of the launching intent and forwards lifecycle events to an optional callback.
 */
public class GameActivity extends UnityPlayerActivity implements IActivity {
    private IActivityCallback _callback;
    private String _url;

    /**
     * Returns the URL of the last intent and clears it, so later calls return null until a new intent arrives.
     *
     * @return The stored URL, or null
     */
    public final String consumeUrl() {
        String urlConsumed = _url;
        _url = null;
        return urlConsumed;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        gma.Start(this);
        ModPlayerprefs.Modded(GameActivity.this);

        super.onCreate(savedInstanceState);
        _url = getIntent().getDataString();
    }

    @Override
    public void onNewIntent(Intent intent) {
        setIntent(intent);
        _url = intent.getDataString();
        if (_callback != null) {
            _callback.onNewIntent();
        }
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        if (_callback != null) {
            _callback.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (_callback != null) {
            _callback.onResume();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (_callback != null) {
            _callback.onStart();
        }
    }

    @Override
    public void onStop() {
        if (_callback != null) {
            _callback.onStop();
        }
        super.onStop();
    }

    @Override
    public final void setActivityCallback(IActivityCallback callback) {
        _callback = callback;
    }
}
