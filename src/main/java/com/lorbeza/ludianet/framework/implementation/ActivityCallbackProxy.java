/*
 * Wraps an IActivityCallback so that lifecycle events reach it later through a message queue
 * rather than inline in the caller. The constructor prepares one Runnable per event, and each on*
 * method only enqueues its Runnable. The callback therefore sees each event after the caller's
 * method has returned, in the order the events were posted.
 */
package com.lorbeza.ludianet.framework.implementation;

import android.os.Handler;

import com.lorbeza.ludianet.framework.IActivityCallback;

/**
 * Forwards each activity callback to the given callback by posting it to the handler of the creating thread.
 * With a null callback nothing is forwarded.
 */
public class ActivityCallbackProxy implements IActivityCallback {
    /**
     * Null exactly when the callback was null, and each on* method tests only this field to decide
     * whether there is a target.
     */
    private final Handler _handler;
    private final Runnable _runnableNewIntent;
    private final Runnable _runnablePause;
    private final Runnable _runnableResume;
    private final Runnable _runnableStart;
    private final Runnable _runnableStop;

    /**
     * new Handler() with no argument binds to the current thread's Looper, so the proxy must be
     * built on a thread that has one or construction throws.
     */
    public ActivityCallbackProxy(final IActivityCallback callback) {
        if (callback == null) {
            _handler = null;
            _runnableNewIntent = null;
            _runnablePause = null;
            _runnableResume = null;
            _runnableStart = null;
            _runnableStop = null;
        }
        else {
            _handler = new Handler();
            // Each Runnable is created once and reused for every post, so repeated events allocate
            // nothing new.
            _runnableNewIntent = new Runnable() {
                @Override
                public void run() {
                    callback.onNewIntent();
                }
            };
            _runnablePause = new Runnable() {
                @Override
                public void run() {
                    callback.onPause();
                }
            };
            _runnableResume = new Runnable() {
                @Override
                public void run() {
                    callback.onResume();
                }
            };
            _runnableStart = new Runnable() {
                @Override
                public void run() {
                    callback.onStart();
                }
            };
            _runnableStop = new Runnable() {
                @Override
                public void run() {
                    callback.onStop();
                }
            };
        }
    }

    @Override
    public void onNewIntent() {
        if (_handler != null) {
            // post only enqueues; the callback runs when the looper reaches it, after any events
            // posted before.
            _handler.post(_runnableNewIntent);
        }
    }

    @Override
    public void onPause() {
        if (_handler != null) {
            _handler.post(_runnablePause);
        }
    }

    @Override
    public void onResume() {
        if (_handler != null) {
            _handler.post(_runnableResume);
        }
    }

    @Override
    public void onStart() {
        if (_handler != null) {
            _handler.post(_runnableStart);
        }
    }

    @Override
    public void onStop() {
        if (_handler != null) {
            _handler.post(_runnableStop);
        }
    }
}
