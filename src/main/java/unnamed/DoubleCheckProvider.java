/*
 * Wraps a zzy delegate so its zza result is computed once and then reused, with double-checked
 * locking on volatile fields. of is the entry point: it rejects null and returns an existing
 * wrapper unchanged instead of wrapping twice. zza returns the cached object, or on the first call
 * runs the delegate under the lock, stores its result and drops the delegate.
 */
package unnamed;

import com.google.android.play.integrity.internal.zzaa;
import com.google.android.play.integrity.internal.zzy;

public final class DoubleCheckProvider implements zzaa
{
    /**
     * Marks the not-yet-computed state, so a delegate may itself return null and that null is
     * still cached.
     */
    public static final Object UNINITIALIZED = new Object();
    public volatile zzy delegate;
    public volatile Object instance;

    public static zzaa of(final zzy delegate)
    {
        // Throws NullPointerException for a null delegate before any wrapper is built.
        delegate.getClass();
        if ((Object) delegate instanceof DoubleCheckProvider) {
            return delegate;
        }
        final DoubleCheckProvider provider = new DoubleCheckProvider();
        provider.instance = UNINITIALIZED;
        provider.delegate = delegate;
        return provider;
    }

    @Override
    public final Object zza()
    {
        final Object cached = (this.instance);
        // The unlocked fast path; instance is volatile, so a value stored by another thread is
        // seen fully formed.
        if (cached == UNINITIALIZED)
        {
            synchronized (this)
            {
                Object element = this.instance;
                if (element == UNINITIALIZED)
                {
                    // The delegate may call back into this provider on the same thread, because
                    // the lock is reentrant, so instance can already be set when this returns.
                    element = this.delegate.zza();
                    Object stored = this.instance;
                    // A recursive call that stored the same object is accepted; a different one
                    // throws.
                    if (stored != UNINITIALIZED && stored != element)
                    {
                        String previous = String.valueOf(stored);
                        String current = String.valueOf(element);
                        throw new IllegalStateException(
                                (new
                                        StringBuilder(previous.length() + 118 + current.length())).append(
                                        "Scoped provider was invoked recursively returning different results: "
                                ).append(previous)
                                .append(" & ").append(current)
                                .append(". This is likely due to a circular dependency.").toString()
                        );
                    }

                    this.instance = element;
                    // Releases the delegate once the result is cached, since it is never called
                    // again.
                    this.delegate = null;
                }

                return element;
            }
        }
        else
        {
            return cached;
        }
    }
}
