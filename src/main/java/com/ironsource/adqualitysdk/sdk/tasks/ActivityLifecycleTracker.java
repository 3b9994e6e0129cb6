/*
 * Tracks which activities are started and which one is current, and passes each Android activity
 * lifecycle callback on to the registered LifecycleListener instances. attach stores the
 * application on its first call, seeds the current activity and registers this object for
 * callbacks. Started activities are weak keys of a map, and its size moving from zero to one or
 * back to zero drives the first-started and last-stopped notifications, which are held back across
 * a configuration change. Exceptions thrown inside any callback are passed to ErrorReporter
 * instead of reaching the framework.
 */
package com.ironsource.adqualitysdk.sdk.tasks;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.ironsource.adqualitysdk.sdk.StringFog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.WeakHashMap;

/**
 * The entry point for activities lifecycle tracking.
 * <p>
 * It extends {@link com.ironsource.adqualitysdk.sdk.tasks.LifecycleBase} and implements
 * {@link android.app.Application.ActivityLifecycleCallbacks} to track activities changes.
 * Basically, it contains manipulations with started activities set and redirecting
 * events to the {@link LifecycleListener}.
 */
public final class ActivityLifecycleTracker extends LifecycleBase implements Application.ActivityLifecycleCallbacks {

    /**
     * Held weakly so the application is not kept alive; once non-null it marks attach as done, and
     * later attach calls do nothing.
     */
    public WeakReference applicationRef;
    /**
     * The current activity, held weakly so it can still be collected. It is set by attach, by the
     * first created or started callback while empty, and replaced on every resume.
     */
    public WeakReference activityRef;

    /**
     * Keys are the started activities and the value is always TRUE, so only the key count matters.
     * Weak keys let an activity that is collected without a stop callback drop out on its own.
     * Guarded by this.
     */
    public final WeakHashMap startedActivities = new WeakHashMap();


    /**
     * Constructor.
     */
    public ActivityLifecycleTracker() {
    }


    /**
     * Only the first call takes effect. The given activity is recorded before callbacks are
     * registered, because its own started callback may already have fired and would otherwise
     * never be counted.
     */
    @Override
    public final void attach(Application application, Activity activity) {
        synchronized (this) {
            if (applicationRef == null) {
                applicationRef = new WeakReference(application);
                if (activity != null) {
                    activityRef = new WeakReference(activity);
                    TaskRunner.execute(new ActivityUpdate(activity));
                    synchronized (this) {
                        // Counts the seed activity as started, so a later stop of it can bring the
                        // count to zero.
                        startedActivities.put(activity, Boolean.TRUE);
                    }
                }
                // Registered last, so callbacks arriving from now on see the fields already set.
                application.registerActivityLifecycleCallbacks(this);
            }
        }
    }

    @Override
    public final Activity getCurrentActivity() {
        // Null if no activity was ever recorded or the recorded one has been collected.
        return activityRef != null ? (Activity) activityRef.get() : null;
    }

    @Override
    public final synchronized boolean hasStartedActivity() {
        // True while at least one started activity key remains.
        return startedActivities.size() > 0;
    }

    /**
     * Notifies listeners about first activity was started.
     *
     * @param activity the activity that was started
     */
    public final void notifyFirstActivityStarted(Activity activity) {
        ArrayList listeners;
        synchronized (this) {
            // The copy is taken under the lock and iterated outside it, so listeners added or
            // removed during a callback do not disturb the loop.
            listeners = new ArrayList(this.listeners);
        }
        int i = 0;
        for (int size = listeners.size(); i < size; i++) {
            LifecycleListener listener = (LifecycleListener) listeners.get(i);
            listener.notifyFirstActivityStarted(activity);
        }
    }

    /**
     * Notifies listeners about last activity stopped.
     *
     * @param activity the activity that was stopped
     */
    public final void notifyLastActivityStopped(Activity activity) {
        ArrayList listeners;
        synchronized (this) {
            listeners = new ArrayList(this.listeners);
        }
        int i = 0;
        for (int size = listeners.size(); i < size; i++) {
            LifecycleListener listener = (LifecycleListener) listeners.get(i);
            listener.notifyLastActivityStopped(activity);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        try {
            // Uses the LifecycleBase class monitor, and notifyAll below wakes any threads waiting
            // on that monitor once the first activity is known.
            synchronized (LifecycleBase.class) {
                // Only fills an empty slot; later created activities do not replace the current
                // one, since resume does that.
                if (activityRef == null) {
                    activityRef = new WeakReference(activity);
                    TaskRunner.execute(new ActivityUpdate(activity));
                    LifecycleBase.class.notifyAll();
                }
            }
            ArrayList listeners = getListeners();
            int i = 0;
            for (int size = listeners.size(); i < size; i++) {
                LifecycleListener listener = (LifecycleListener) listeners.get(i);
                listener.onActivityCreated(activity, bundle);
            }
        } catch (Exception exception) {
            ErrorReporter.report(StringFog.decrypt("", ""), StringFog.decrypt("", ""), exception, false);
        }
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        try {
            ArrayList listeners;
            synchronized (this) {
                listeners = new ArrayList(this.listeners);
            }
            int i = 0;
            for (int size = listeners.size(); i < size; i++) {
                LifecycleListener listener = (LifecycleListener) listeners.get(i);
                listener.onActivityDestroyed(activity);
            }
        } catch (Exception exception) {
            ErrorReporter.report(StringFog.decrypt("", ""), StringFog.decrypt("", ""), exception, false);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        try {
            ArrayList listeners;
            synchronized (this) {
                listeners = new ArrayList(this.listeners);
            }
            int i = 0;
            for (int size = listeners.size(); i < size; i++) {
                LifecycleListener listener = (LifecycleListener) listeners.get(i);
                listener.onActivityPaused(activity);
            }
        } catch (Exception exception) {
            ErrorReporter.report(StringFog.decrypt("", ""), StringFog.decrypt("", ""), exception, false);
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        try {
            // A resumed activity is in the foreground, so it always becomes the current activity.
            activityRef = new WeakReference(activity);
            TaskRunner.execute(new ActivityUpdate(activity));
            ArrayList listeners;
            synchronized (this) {
                listeners = new ArrayList(this.listeners);
            }
            int i = 0;
            for (int size = listeners.size(); i < size; i++) {
                LifecycleListener listener = (LifecycleListener) listeners.get(i);
                listener.onActivityResumed(activity);
            }
        } catch (Exception exception) {
            ErrorReporter.report(StringFog.decrypt("", ""), StringFog.decrypt("", ""), exception, false);
        }
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        try {
            ArrayList listeners;
            synchronized (this) {
                listeners = new ArrayList(this.listeners);
            }
            int i = 0;
            for (int size = listeners.size(); i < size; i++) {
                LifecycleListener listener = (LifecycleListener) listeners.get(i);
                listener.onActivitySaveInstanceState(activity, bundle);
            }
        } catch (Exception exception) {
            ErrorReporter.report(StringFog.decrypt("", ""), StringFog.decrypt("", ""), exception, false);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        try {
            // Covers the case where attach got no activity and no created callback has recorded
            // one.
            if (activityRef == null) {
                activityRef = new WeakReference(activity);
                TaskRunner.execute(new ActivityUpdate(activity));
            }
            synchronized (this) {
                // Putting an activity that is already a key leaves the size unchanged, so a
                // repeated start does not count twice.
                startedActivities.put(activity, Boolean.TRUE);
            }
            ArrayList listeners = getListeners();
            int i = 0;
            for (int size = listeners.size(); i < size; i++) {
                LifecycleListener listener = (LifecycleListener) listeners.get(i);
                listener.onActivityStarted(activity);
            }
            // An activity whose local class name equals the fixed excluded name is still counted
            // as started but never triggers the first-started notification.
            if (activity.getLocalClassName().equals(StringFog.decrypt("", ""))) {
                return;
            }
            // A size of one means this start took the set from empty to one.
            // changingConfigurations comes from the last stop, so on a rotation (stop A with it
            // true, size 0; start A', size 1) neither notification fires.
            synchronized (this) {
                // If this is the first activity started:
                if (startedActivities.size() == 1 && !changingConfigurations) {
                    // Notify listeners:
                    notifyFirstActivityStarted(activity);
                }
            }
        } catch (Exception exception) {
            ErrorReporter.report(StringFog.decrypt("", ""), StringFog.decrypt("", ""), exception, false);
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        try {
            ArrayList listeners = getListeners();
            int i = 0;
            for (int size = listeners.size(); i < size; i++) {
                LifecycleListener listener = (LifecycleListener) listeners.get(i);
                listener.onActivityStopped(activity);
            }
            // Stored before the removal so that both the check below and the next
            // onActivityStarted see it.
            changingConfigurations = activity.isChangingConfigurations();
            int activityStartedCounter;
            synchronized (this) {
                // -1 means "not counted": the activity was not in the set, or it is the excluded
                // class.
                activityStartedCounter = -1;
                // Remove started activity; it counts only if it is not the excluded activity class:
                if (startedActivities.remove(activity) != null && !activity.getLocalClassName().equals(StringFog.decrypt("", ""))) {
                    activityStartedCounter = startedActivities.size();
                }
            }
            // Example: A and B started; stopping A leaves 1 and nothing fires; stopping B leaves 0
            // and, with no configuration change, listeners get the last-stopped call.
            if (activityStartedCounter > -1) {
                // If this is the last activity stopped:
                if (activityStartedCounter == 0 && !changingConfigurations) {
                    // Notify listeners:
                    notifyLastActivityStopped(activity);
                    return;
                }
                return;
            }
            return;
        } catch (Exception exception) {
            ErrorReporter.report(StringFog.decrypt("", ""), StringFog.decrypt("", ""), exception, false);
        }
    }
}
