/*
 * Tracks whether the app's main activity is paused, using lifecycle callbacks registered on
 * construction. The first activity to report while no main activity is alive becomes the main one,
 * and only its own events set or clear the paused marker. Each update stores a new immutable State
 * snapshot in an AtomicReference, so isPaused() can be read from any thread. Both activities are
 * held through WeakReferences, so the monitor never keeps an activity alive.
 */
package com.privonor.android.mobile;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicReference;

final class FocusMonitor implements Application.ActivityLifecycleCallbacks {
    @NonNull
    private final AtomicReference<State> state = new AtomicReference<>();

    public FocusMonitor(@NonNull Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        Logger.debug(String.format(Locale.getDefault(), "[FocusMonitor] Activity destroyed (activity=%s)",
                activity.getLocalClassName()));
        // Destruction counts as a pause, so a destroyed main activity leaves the app reported as
        // paused.
        updatePausedState(activity, true);
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        Logger.debug(String.format(Locale.getDefault(), "[FocusMonitor] Activity paused (activity=%s)",
                activity.getLocalClassName()));
        updatePausedState(activity, true);
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        Logger.debug(String.format(Locale.getDefault(), "[FocusMonitor] Activity resumed (activity=%s)",
                activity.getLocalClassName()));
        updatePausedState(activity, false);
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity,
                                            @NonNull Bundle outState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        Logger.debug(String.format(Locale.getDefault(), "[FocusMonitor] Activity started (activity=%s)",
                activity.getLocalClassName()));
        // We consider the activity as resumed in this callback.
        updatePausedState(activity, false);
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @AnyThread
    private static boolean isPaused(@Nullable State state) {
        if (state != null) {
            WeakReference<Activity> mainActivityRef = state.getMainActivity();
            Activity mainActivity = mainActivityRef != null
                    ? mainActivityRef.get()
                    : null;
            WeakReference<Activity> pausedActivityRef = state.getPausedActivity();
            Activity pausedActivity = pausedActivityRef != null
                    ? pausedActivityRef.get()
                    : null;
            return mainActivity == pausedActivity;
        } else {
            // Can occur right before any lifecycle callback is executed.
            return false;
        }
    }

    /**
     * Lifecycle callbacks are delivered on the main thread, so this get-then-set sequence only
     * overlaps with isPaused() readers, and they see either the old snapshot or the new one.
     */
    private void updatePausedState(@NonNull Activity activity, boolean isPaused) {
        State newState;
        State oldState = state.get();

        @Nullable WeakReference<Activity> newMainActivityRef = oldState != null
                ? oldState.getMainActivity()
                : null;
        @Nullable WeakReference<Activity> newPausedActivityRef = oldState != null
                ? oldState.getPausedActivity()
                : null;

        // A main activity that has been garbage-collected is replaced as well as a missing one.
        // Example: once A is destroyed and collected, the next event from B makes B the main
        // activity.
        if (newMainActivityRef == null || newMainActivityRef.get() == null) {
            Logger.debug("[FocusMonitor] Updated the main activity to '"
                    + activity.getLocalClassName() + "'");
            newMainActivityRef = new WeakReference<>(activity);
        }
        // Only the main activity changes the paused state.
        if (newMainActivityRef.get() == activity) {
            // A pause records the activity and a resume or start clears the marker.
            newPausedActivityRef = isPaused
                    ? new WeakReference<>(activity)
                    : null;
        }

        // A fresh State object replaces the old one instead of being changed in place, so readers
        // never see the main and paused references out of step.
        newState = new State(newMainActivityRef, newPausedActivityRef);
        state.set(newState);
        // The old and new paused flags are computed only to log a transition, and only when debug
        // logging is allowed.
        if (Logger.isAllowed(LogLevel.DEBUG)) {
            boolean oldIsPaused = isPaused(oldState);
            boolean newIsPaused = isPaused(newState);

            if (oldIsPaused != newIsPaused) {
                Logger.debug(String.format(Locale.getDefault(), "[FocusMonitor] Paused state changed '%s' -> '%s'",
                        oldIsPaused,
                        newIsPaused));
            }
        }
    }

    @AnyThread
    public boolean isPaused() {
        return isPaused(state.get());
    }

    /**
     * An immutable pair of weak references; either one may be null or may have been cleared.
     */
    public static final class State {
        @Nullable
        private final WeakReference<Activity> mainActivity;
        @Nullable
        private final WeakReference<Activity> pausedActivity;

        private State(@Nullable WeakReference<Activity> mainActivity,
                      @Nullable WeakReference<Activity> pausedActivity) {
            this.mainActivity = mainActivity;
            this.pausedActivity = pausedActivity;
        }

        @Nullable
        public WeakReference<Activity> getMainActivity() {
            return mainActivity;
        }

        @Nullable
        public WeakReference<Activity> getPausedActivity() {
            return pausedActivity;
        }
    }
}
