package unnamed;

import java.lang.ref.WeakReference;

/**
 * What a CompleterFuture holds, as it reads it: the weak reference to its completer.
 */
public abstract class CompleterHandle {
    public WeakReference reference;
}
