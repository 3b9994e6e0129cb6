/*
 * Thread-safe lazy value. The first getValue call runs the initializer once under a lock and
 * caches the result. Later calls return the cached value without locking.
 */
package unnamed;

import java.io.Serializable;

import kotlin.InitializedLazyImpl;
import kotlin.Lazy;
import kotlin.UNINITIALIZED_VALUE;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SynchronizedLazy implements Lazy, Serializable {
    /**
     * Holds UNINITIALIZED_VALUE until the initializer finishes, and it is volatile so a value
     * written under the lock is seen by the unlocked fast path.
     */
    public volatile Object value;
    public Function0 initializer;
    public final Object lock;

    public SynchronizedLazy(Function0 initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        this.value = UNINITIALIZED_VALUE.INSTANCE;
        // The lock is the object itself, so outside code that synchronizes on this lazy shares its
        // monitor.
        this.lock = this;
    }

    private final Object writeReplace() {
        // Serialization writes an already-initialized lazy instead, forcing evaluation first, so
        // the initializer is never serialized.
        return new InitializedLazyImpl(getValue());
    }

    @Override
    public final Object getValue() {
        // Fast path reads the volatile field without locking; UNINITIALIZED_VALUE marks a value not yet
        // computed.
        Object response = this.value;
        UNINITIALIZED_VALUE uninitialized = UNINITIALIZED_VALUE.INSTANCE;
        if (response != uninitialized) {
            return response;
        }
        synchronized (this.lock) {
            // Re-read under the lock, because another thread may have finished initializing
            // between the fast-path check and taking the lock.
            response = this.value;
            if (response == uninitialized) {
                Function0 initializer = this.initializer;
                Intrinsics.checkNotNull(initializer);
                response = initializer.invoke();
                this.value = response;
                // Cleared only after value is set, so anything the initializer captured can be
                // collected. If invoke throws, both fields stay unchanged and the next call
                // retries.
                this.initializer = null;
            }
        }
        return response;
    }

    @Override
    public final boolean isInitialized() {
        return this.value != UNINITIALIZED_VALUE.INSTANCE;
    }

    @Override
    public final String toString() {
        // Calls getValue only when a value already exists, so toString never triggers the
        // initializer.
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
