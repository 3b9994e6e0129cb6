/*
 * Suspends a coroutine through the Delay held in the continuation's context, or through a default
 * Delay when the context has none. delay converts its millisecond argument with toDelayNanos and
 * hands off to delayNanos. delayNanos returns the suspension marker when the caller really
 * suspends and Unit otherwise.
 */
package unnamed;

import kotlin.NoWhenBranchMatchedException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Delay;

public abstract class DelayKt {
    public static final Object delayNanos(long timeNanos, Continuation continuation) {
        Unit unit = Unit.INSTANCE;
        // A time of zero or less returns Unit at once, with no handle created.
        if (timeNanos > 0) {
            ContinuationHandle handle = new ContinuationHandle(1, ReflectionHelper.intercepted(continuation));
            handle.prepare();
            // At Long.MAX_VALUE no delay callback is scheduled, so the handle stays pending until
            // something else resumes it.
            if (timeNanos < Long.MAX_VALUE) {
                getDelay(handle.context).o(timeNanos, handle);
            }
            Object result = handle.getResult();
            // The marker is passed up unchanged so the caller suspends. Any other result means the
            // handle finished at once.
            if (result == CoroutineSingletons2.COROUTINE_SUSPENDED) {
                return result;
            }
        }
        return unit;
    }

    public static final Object delay(long timeMillis, Continuation continuation) {
        Object result = delayNanos(toDelayNanos(timeMillis), continuation);
        if (result == CoroutineSingletons2.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public static final Delay getDelay(CoroutineContext context) {
        CoroutineContext.Element element = context.get(kotlin.coroutines.d.a);
        Delay delay;
        if (element instanceof Delay) {
            delay = (Delay) element;
        } else {
            delay = null;
        }
        // A context with no element under that key, or whose element is not a Delay, gets the
        // shared default.
        return delay == null ? DefaultDelayHolder.DELAY : delay;
    }

    public static final long toDelayNanos(long timeMillis) {
        int marker = Durations.marker;
        int sign;
        if (timeMillis > 0) {
            sign = 1;
        } else {
            sign = 0;
        }

        // Only positive input takes the rounding path. Zero or negative gives 0, which makes
        // delayNanos return without suspending.
        if (sign == 1) {
            // round up before converting
            return Durations.inWholeMilliseconds(Durations.plus(timeMillis, ReaderUtils.toDuration(999999L, TimeScale.NANOSECONDS)));
        } else if (sign != 0) {
            throw new NoWhenBranchMatchedException();
        }
        return 0L;
    }
}
