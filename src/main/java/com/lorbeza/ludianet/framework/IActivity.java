package com.lorbeza.ludianet.framework;

/**
 * An activity that forwards its lifecycle events to a callback.
 */
public interface IActivity {
    void setActivityCallback(IActivityCallback callback);
}
