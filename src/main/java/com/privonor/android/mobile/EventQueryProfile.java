/*
 * An immutable description of how an event query repeats: a period, a tick limit and a timeout in
 * milliseconds. The factories use -1 to mean a limit is not set, and isInfinite treats any value
 * of zero or less as no limit. createN and createTimed validate their single limit and report a
 * failure as a left Error. create and the with* copies accept any values unchecked.
 */
package com.privonor.android.mobile;

import androidx.annotation.NonNull;

@SuppressWarnings("unused")
public final class EventQueryProfile {
    /**
     * -1 marks no tick limit in the factories; the public constructor uses 1.
     */
    private final long maxTickCount;
    @NonNull
    private final EventQueryPeriod period;
    private final long timeoutMillis;

    @NonNull
    private static EventQueryProfile createCountLimited(EventQueryPeriod period,
                                                        long maxTickCount) {
        return new EventQueryProfile(period, maxTickCount, -1);
    }

    @NonNull
    private static EventQueryProfile createTimedProfile(EventQueryPeriod period,
                                                        long timeoutMillis) {
        return new EventQueryProfile(period, -1, timeoutMillis);
    }

    public EventQueryProfile(EventQueryPeriod period) {
        // A single tick with no timeout; once() shares an instance built this way.
        this(period, 1, -1);
    }

    private EventQueryProfile(@NonNull EventQueryPeriod period,
                              long maxTickCount,
                              long timeoutMillis) {
        this.period = period;
        this.maxTickCount = maxTickCount;
        this.timeoutMillis = timeoutMillis;
    }

    public long getMaxTickCount() {
        return maxTickCount;
    }

    @NonNull
    public EventQueryPeriod getPeriod() {
        return period;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public boolean isInfinite() {
        // Infinite only when neither limit applies. Example: createInfinite gives (-1, -1), so
        // this is true; createN(p, 3) gives false; createTimed(p, 500) gives false.
        return maxTickCount <= 0 && timeoutMillis <= 0;
    }

    @NonNull
    public static EventQueryProfile once() {
        return OnceProfileHolder.instance;
    }

    @NonNull
    public static Either<Error, EventQueryProfile> create(
            @NonNull EventQueryPeriod period,
            long maxTickCount,
            long timeoutMillis) {
        // No validation is done here, so it always returns right, even when both limits are zero
        // or less.
        EventQueryProfile queryProfile = new EventQueryProfile(
                period, maxTickCount, timeoutMillis);
        return Either.right(queryProfile);
    }

    @NonNull
    public static EventQueryProfile createInfinite(@NonNull EventQueryPeriod period) {
        return new EventQueryProfile(period, -1, -1);
    }

    @NonNull
    public static Either<Error, EventQueryProfile> createN(@NonNull EventQueryPeriod period,
                                                           long maxTickCount) {
        // ofBoolean takes the left supplier first, so the Error is built only when the count is
        // not positive. Example: createN(p, 0) gives left("Maximum period count must be greater
        // than 0").
        return Either.ofBoolean(maxTickCount > 0,
                () -> maxPeriodCountError(),
                () -> createCountLimited(period, maxTickCount));
    }

    @NonNull
    public static Either<Error, EventQueryProfile> createTimed(@NonNull EventQueryPeriod period,
                                                               long timeoutMillis) {
        // Same pattern as createN; createTimed(p, -5) yields the timeout error, while a positive
        // value yields a profile with no tick limit.
        return Either.ofBoolean(timeoutMillis > 0,
                () -> timedTimeoutError(),
                () -> createTimedProfile(period, timeoutMillis));
    }

    @NonNull
    public EventQueryProfile withMaxTickCount(long maxTickCount) {
        // Returns a new profile and leaves this one unchanged, with no range check. Example:
        // once().withTimeoutMillis(500) has 1 tick and a 500 ms timeout.
        return new EventQueryProfile(period, maxTickCount, timeoutMillis);
    }

    @NonNull
    public EventQueryProfile withTimeoutMillis(long timeoutMillis) {
        return new EventQueryProfile(period, maxTickCount, timeoutMillis);
    }

    /**
     * Holds the shared once() profile, created when the holder is first accessed.
     */
    public static final class OnceProfileHolder {
        @NonNull
        public static final EventQueryProfile instance = new EventQueryProfile(
                EventQueryPeriod.one());

        private OnceProfileHolder() {}
    }

    private static Error maxPeriodCountError() {
        // A new Error is built on every call.
        return Error.of("Maximum period count must be greater than 0");
    }

    private static Error timedTimeoutError() {
        return Error.of("Timeout must be greater than 0");
    }
}
