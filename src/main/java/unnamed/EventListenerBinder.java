package unnamed;

import android.os.Bundle;

/**
 * Base of the measurement event listeners handed to the service: each passes an event on and
 * reports an id for itself.
 */
public abstract class EventListenerBinder {
    public abstract void onEvent(String origin, String name, Bundle params, long timestampMillis);

    public abstract int zzf();
}
