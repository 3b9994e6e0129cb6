/*
 * Polls a server for events on a single-thread scheduler, caches the latest event list, hands
 * newly seen events to listeners, and marks events as consumed on request. Callers register query
 * profiles; the shortest profile period decides how often a one-shot query job runs, and each run
 * ticks the profiles, drops expired ones and schedules the next run. Each query result replaces
 * the cache, wakes any getEvents callers that were waiting, and sends events not seen before to a
 * snapshot of the listeners. All mutable state is guarded by stateLock, while server calls and
 * listener callbacks run outside it.
 */
package com.privonor.android.mobile;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONObject;

final class PrivonorEventManager {
    /**
     * Pairs the one-shot query future with the period it was scheduled for, so reschedule can tell
     * when the minimum period has changed and the job must be replaced.
     */
    public final static class ScheduledJob {
        @NonNull
        private final ScheduledFuture<?> future;
        @NonNull
        private final EventQueryPeriod period;

        public ScheduledJob(@NonNull ScheduledFuture<?> future, @NonNull EventQueryPeriod period) {
            this.future = future;
            this.period = period;
        }

        @NonNull
        public ScheduledFuture<?> getFuture() {
            return future;
        }

        @NonNull
        public EventQueryPeriod getPeriod() {
            return period;
        }
    }

    /**
     * Per-profile countdown state. tick is reached only through tickProfile inside stateLock, so
     * the counters are changed only under that lock.
     */
    public final static class QueryProfileHolder {
        @NonNull
        private final String id;
        @NonNull
        private final EventQueryProfile profile;
        private long numTicksLeft;
        private long timeLeftMillis;

        public QueryProfileHolder(@NonNull String id, @NonNull EventQueryProfile profile) {
            this.id = id;
            this.profile = profile;
            // Reapplying a profile with the same id builds a new holder, which restarts both
            // counters from the profile's limits.
            numTicksLeft = profile.getMaxTickCount();
            timeLeftMillis = profile.getTimeoutMillis();
        }

        @NonNull
        public String getId() {
            return id;
        }

        public long getNumTicksLeft() {
            return numTicksLeft;
        }

        @NonNull
        public EventQueryProfile getProfile() {
            return profile;
        }

        public long getTimeLeftMillis() {
            return timeLeftMillis;
        }

        /**
         * A limit of zero or less is ignored, so a profile with neither a tick count nor a timeout
         * never expires and stays until purged.
         */
        public boolean isExpired() {
            // If tick count is specified, check number of ticks left
            if (profile.getMaxTickCount() > 0L && numTicksLeft <= 0L) {
                return true;
            }

            // If timeout is specified, check time left as well
            return profile.getTimeoutMillis() > 0L && timeLeftMillis <= 0L;
        }

        /**
         * Count a tick and check if the profile has expired.
         *
         * @param tickTimeMillis Elapsed time since the previous tick.
         * @return Whether the holder has expired and needs to be deleted.
         */
        public boolean tick(long tickTimeMillis) {
            // If tick count is specified, tick it
            if (profile.getMaxTickCount() > 0L && numTicksLeft > 0L) {
                --numTicksLeft;
            }

            // If timeout is specified, tick it as well
            if (profile.getTimeoutMillis() > 0L && timeLeftMillis > 0L) {
                // Example: a timeout of 1000ms ticked by 600ms leaves 400, then a second 600ms
                // tick gives -200, which is clamped to -1 and reports expired.
                timeLeftMillis -= tickTimeMillis;
                if (timeLeftMillis <= 0L) {
                    // Once the value is negative, the greater-than-zero guard above skips later
                    // subtractions, so the value stays at -1.
                    timeLeftMillis = -1L;
                }
            }

            return isExpired();
        }
    }

    /**
     * Dummy query profile holder used internally to re-query events.
     */
    public final static class ForcedRequeryProfileHolder {
        /**
         * getEvents applies this shared instance, and because the id never changes, repeated
         * forced re-queries replace one holder instead of adding new ones.
         */
        @NonNull
        public static final QueryProfileArgs instance = new QueryProfileArgs(
            "__internal_forced_requery_profile__",
            EventQueryProfile.once()
        );

        private ForcedRequeryProfileHolder() {
        }
    }

    /**
     * Id and profile bundled for the applyQueryProfile and purgeQueryProfile overloads that take a
     * single argument.
     */
    public static final class QueryProfileArgs {
        @NonNull
        private final String id;
        @NonNull
        private final EventQueryProfile profile;

        public QueryProfileArgs(@NonNull String id, @NonNull EventQueryProfile profile) {
            this.id = id;
            this.profile = profile;
        }

        @NonNull
        public String getId() {
            return id;
        }

        @NonNull
        public EventQueryProfile getProfile() {
            return profile;
        }
    }

    /**
     * handleEventsImpl clears and refills the previous cache's list before wrapping it again, so
     * older EventCache objects see the new contents; getEvents therefore hands callers List.copyOf
     * copies.
     */
    public static final class EventCache {
        private final List<PrivonorEvent> events;
        private final long timestampMillis;

        public EventCache(@NonNull List<PrivonorEvent> events, long timestampMillis) {
            this.events = events;
            this.timestampMillis = timestampMillis;
        }

        public List<PrivonorEvent> getEvents() {
            return events;
        }

        public long getTimestampMillis() {
            return timestampMillis;
        }
    }

    public enum ListenerResult {
        // Event has been handled and needs to be consumed.
        CONSUME,
        // Event has been handled; subsequent listeners will not be notified.
        HANDLED
    }

    /**
     * Called through dispatchToListenersImpl in registration order, once per newly seen event. A
     * CONSUME result does not stop the loop, so later listeners still receive the event.
     */
    public interface IListener {
        /**
         * Invoked when a new event arrives.
         *
         * @param   event An event instance that belongs to the manager.
         * @return  An optional {@link ListenerResult} that
         *          describes how you want the pipeline to proceed
         *          after notifying this listener. If unspecified,
         *          the execution proceeds normally and no events
         *          are consumed.
         */
        @NonNull
        Optional<ListenerResult> onEvent(@NonNull PrivonorEvent event);
    }

    @NonNull
    private final ConfigWithoutIntegration.Common commonConfig;
    @NonNull
    private final ThreadPool threadPool;
    @NonNull
    private final FocusMonitor focusMonitor;

    /**
     * Registration order is notification order; only a copy of this list is read outside
     * stateLock.
     */
    @NonNull
    private final List<IListener> listeners = new ArrayList<>();
    @Nullable
    private ProjectId projectId;
    @Nullable
    private AuthToken authToken;
    @Nullable
    private ScheduledExecutorService executorService = null;
    /**
     * The query currently in flight. getEvents returns it to callers, and handleQueryResultImpl
     * clears it when the query finishes.
     */
    @Nullable
    private CompletableFuture<Either<Error, List<PrivonorEvent>>> pendingEventsFuture = null;
    /**
     * Set when getEvents has no usable cache. handleQueryResultImpl completes it with the next
     * query result, whether that result is an error or a list.
     */
    @Nullable
    private CompletableFuture<Either<Error, List<PrivonorEvent>>> eventsRequestFuture = null;
    @Nullable
    private EventCache eventCache = null;
    /**
     * Ids whose consumption has started. They are cleared only when a query result is stored or on
     * shutdown, so an id stays blocked until the next stored result even if its consumption
     * failed.
     */
    @NonNull
    private final HashSet<Integer> pendingConsumedEventIds = new HashSet<>(16);

    /**
     * The next pending one-shot run. It is null when none is queued or when the running job has
     * finished and is about to reschedule.
     */
    @Nullable
    private ScheduledJob scheduledJob = null;
    @NonNull
    private final Map<String, QueryProfileHolder> queryProfileHolders = new HashMap<>();
    /**
     * Cached minimum period across profiles. Null means reschedule must recompute it.
     */
    @Nullable
    private EventQueryPeriod queryPeriod = null;
    /**
     * Reference time for measuring tick length. A value of -1 (or 0) means no reference, so the
     * next tick measures 0ms.
     */
    private long lastTickTimeMillis = -1L;
    @NonNull
    private final Object stateLock = new Object();

    public PrivonorEventManager(@NonNull ConfigWithoutIntegration.Common commonConfig,
                              @NonNull FocusMonitor focusMonitor,
                              @NonNull ThreadPool threadPool) {
        this.commonConfig = commonConfig;
        this.focusMonitor = focusMonitor;
        this.threadPool = threadPool;
    }

    @Nullable
    public AuthToken getAuthToken() {
        return authToken;
    }

    @Nullable
    public ProjectId getProjectId() {
        return projectId;
    }

    /**
     * Adding a listener that is already registered has no effect, so each listener is notified at
     * most once per event.
     */
    @AnyThread
    public void addListener(@NonNull IListener listener) {
        synchronized (stateLock) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    @AnyThread
    public void removeListener(@NonNull IListener listener) {
        synchronized (stateLock) {
            listeners.remove(listener);
        }
    }

    /**
     * Listeners and projectId are kept, so a later start only needs new credentials. Once
     * executorService is null, any reschedule or consumeEvent call returns early or fails.
     */
    @AnyThread
    public void shutdown() {
        ExecutorService stoppedService = null;

        synchronized (stateLock) {
            authToken = null;
            eventCache = null;
            pendingConsumedEventIds.clear();
            // The executor is taken out under the lock but shut down after the lock is released;
            // shutdownNow interrupts a query that is running, and cancel(true) below interrupts
            // the queued job.
            stoppedService = executorService;
            executorService = null;
            if (scheduledJob != null) {
                scheduledJob.getFuture().cancel(true);
                scheduledJob = null;
            }
            queryPeriod = null;
            queryProfileHolders.clear();
            lastTickTimeMillis = -1L;
        }

        if (stoppedService != null) {
            stoppedService.shutdownNow();
        }
    }

    /**
     * Calling start again while the manager is running replaces the project and token but keeps
     * the existing executor and job. A job that is already queued keeps the values captured when
     * it was created, until it runs and reschedules.
     */
    @AnyThread
    @NonNull
    public Either<Error, Void> start(@NonNull ProjectId projectId,
                                     @NonNull AuthToken authToken) {
        Logger.debug("[PrivonorEventManager] Starting (project_id=%s auth_token=%s)", projectId.value, authToken);

        synchronized (stateLock) {
            this.projectId = projectId;
            this.authToken = authToken;

            if (executorService == null) {
                // One thread means query runs never overlap. Because of the remove-on-cancel
                // policy, cancelled jobs leave the queue at once.
                ScheduledThreadPoolExecutor scheduledThreadPoolExecutor = new ScheduledThreadPoolExecutor(1);
                scheduledThreadPoolExecutor.setRemoveOnCancelPolicy(true);

                executorService = scheduledThreadPoolExecutor;
                scheduledJob = null;
                queryPeriod = null;
                lastTickTimeMillis = -1L;
            }
        }

        // Passing false schedules the first query with zero delay, if any profile exists.
        reschedule(false);
        return Either.rightUnit();
    }

    @AnyThread
    public void purgeQueryProfile(@NonNull String id) {
        synchronized (stateLock) {
            QueryProfileHolder holder = queryProfileHolders.remove(id);
            // Only a removed profile whose period matches the cached minimum forces a recompute.
            // Removing a slower profile leaves the cached minimum in place.
            if (queryPeriod != null && holder != null && queryPeriod.equals(holder.getProfile().getPeriod())) {
                queryPeriod = null;
            }
        }

        reschedule(false);
    }

    /**
     * Adds or replaces a profile by id, then reschedules, which may cancel the current job if the
     * minimum period drops.
     */
    @AnyThread
    public void applyQueryProfile(@NonNull String id, @NonNull EventQueryProfile profile) {
        synchronized (stateLock) {
            if (queryProfileHolders.isEmpty()) {
                // Resetting the reference when the first profile arrives keeps idle time before it
                // from counting toward its timeout.
                lastTickTimeMillis = -1L;
            }

            queryProfileHolders.put(id, new QueryProfileHolder(id, profile));
            // When the cached period is greater than the new profile's period, it is cleared so
            // reschedule picks the new minimum.
            if (queryPeriod != null && queryPeriod.greater(profile.getPeriod())) {
                queryPeriod = null;
            }
        }

        Logger.debug(
            "[PrivonorEventManager] Applying a query profile:\n"
            + "\tPeriod: %dms\n"
            + "\tMaxTickCount: %s\n"
            + "\tTimeout: %s",

            profile.getPeriod().getPeriodMillis(),
            profile.getMaxTickCount() > 0L ? profile.getMaxTickCount() : "n/a",
            profile.getTimeoutMillis() > 0L ? (profile.getTimeoutMillis() + "ms") : "n/a"
        );
        reschedule(false);
    }

    /**
     * Consumption waits for a getEvents result, checks that the id is present in it, then marks it
     * on the server with retries.
     */
    @AnyThread
    @NonNull
    public CompletableFuture<Either<Error, Void>> consumeEvent(int eventId) {
        Logger.debug("[PrivonorEventManager] Consuming an event (id=%d)", eventId);

        synchronized (stateLock) {
            if (executorService == null || authToken == null) {
                return FutureUtils.completedAsLeft(Error.of("" +
                    "The manager needs to be running to be able to consume events (id=%d)", eventId));
            } else if (pendingConsumedEventIds.contains(eventId)) {
                return FutureUtils.completedAsLeft(Error.of("" +
                    "Event is already being consumed (id=%d)", eventId));
            }

            // The id is recorded before the lock is released, so a concurrent second call for the
            // same id is rejected above.
            pendingConsumedEventIds.add(eventId);
        }

        // getEvents() has no age limit: it returns a copy of the cache, the in-flight query, or a
        // future that waits for the first query.
        return FutureUtils.flatMapRight(this.getEvents(), (events) -> handleEventList(this, eventId, events),
            threadPool.getExecutorService());
    }

    /**
     * Precedence is a waiting request, then an in-flight query, then the cache. A negative
     * maxAgeMillis turns off the age check.
     */
    @AnyThread
    @NonNull
    public CompletableFuture<Either<Error, List<PrivonorEvent>>> getEvents(long maxAgeMillis) {
        boolean forceRequery = false;
        CompletableFuture<Either<Error, List<PrivonorEvent>>> future;

        synchronized (stateLock) {
            // Do we already have an active request?
            // If so - reuse it.
            if (eventsRequestFuture != null) {
                // Every caller that arrives while a request is waiting shares this one future, so
                // all of them are resolved by the same query result.
                return eventsRequestFuture;
            }

            // Is an active query running?
            // If so - re-use this future.
            if ((future = pendingEventsFuture) != null) {
                return future;
            }

            // If currently have no cache to read from,
            // then we have to defer this particular request
            // until after the first query completion.
            if (eventCache == null) {
                Logger.debug(
                    "[PrivonorEventManager] Received a request, but the events cache hasn't been allocated yet; " +
                    "deferring the result until after the first query completion."
                );
                // A re-query is forced only when no profiles exist. Otherwise a scheduled query
                // will already complete the waiting future.
                forceRequery = queryProfileHolders.isEmpty();
                // Setting the request future disables cache fetches
                // and forces cache reads to be deferred until after
                // the request completion.
                future = (eventsRequestFuture = new CompletableFuture<>());
            } else {
                // If we have the cache but it's too old,
                // then we also have to defer this particular
                // request until after the re-query is completed.
                forceRequery = maxAgeMillis >= 0L
                    && System.currentTimeMillis() - eventCache.getTimestampMillis() > maxAgeMillis;

                // Can simply return the cache's result directly.
                if (!forceRequery) {
                    // The copy protects callers from later cache refills, which reuse and clear
                    // the cached list.
                    future = FutureUtils.completedAsRight(List.copyOf(eventCache.getEvents()));
                } else {
                    Logger.debug(
                        "[PrivonorEventManager] Received a request, but the events " +
                        "cache is too old and needs to be forcefully re-queried; " +
                        "delaying the result until after the cache refresh."
                    );
                    // The cache is suitable to be used after
                    // we force a re-query.
                    future = (eventsRequestFuture = new CompletableFuture<>());
                }
            }
        }

        // If we need to re-query the events,
        // do this request as a one-off process
        // and resolve all cached futures.
        if (forceRequery) {
            // Runs outside stateLock because applyQueryProfile takes the lock itself and then
            // reschedules.
            applyQueryProfile(ForcedRequeryProfileHolder.instance);
        }
        return future;
    }

    @AnyThread
    @NonNull
    public CompletableFuture<Either<Error, List<PrivonorEvent>>> getEvents() {
        return getEvents(-1L);
    }

    @AnyThread
    @NonNull
    public CompletableFuture<Either<Error, Void>> consumeEvent(@NonNull PrivonorEvent event) {
        return consumeEvent(event.getId());
    }

    /**
     * Forwarding overload so a QueryProfileArgs such as the forced re-query instance can be
     * applied directly.
     */
    public void applyQueryProfile(@NonNull QueryProfileArgs args) {
        applyQueryProfile(args.getId(), args.getProfile());
    }

    public void purgeQueryProfile(@NonNull QueryProfileArgs args) {
        purgeQueryProfile(args.getId());
    }

    /**
     * Events are matched by id alone; their other fields are not compared.
     */
    static boolean sameEventId(@NonNull PrivonorEvent event, @NonNull PrivonorEvent rhsEvent) {
        return rhsEvent.getId() == event.getId();
    }

    /**
     * Static bridge used where a function object needs the manager passed in explicitly.
     */
    static void consumeQueried(PrivonorEventManager manager, PrivonorEvent queryEvent) {
        manager.consumeEventAndNotify(queryEvent);
    }

    /**
     * Consumption started from listener results is fire-and-forget; its outcome is only logged
     * through the two helpers below.
     */
    private void consumeEventAndNotify(@NonNull PrivonorEvent queryEvent) {
        FutureUtils.voidFold(
            this.consumeEvent(queryEvent),
            (e) -> logDeferredConsumeFailure(queryEvent, e),
            (result) -> logDeferredConsumeSuccess(queryEvent, result),
            threadPool.getExecutorService()
        );
    }

    /**
     * Linear scan over the cached list for each query event, so matching costs cache size times
     * query size.
     */
    static boolean isEventAbsent(@NonNull List<PrivonorEvent> events, @NonNull PrivonorEvent event) {
        return events.stream().noneMatch((storedEvent) -> sameEventId(event, storedEvent));
    }

    /**
     * Logs at error level, including the event id and the error text.
     */
    private static void logDeferredConsumeFailure(@NonNull PrivonorEvent queryEvent, @NonNull Error error) {
        Logger.error(
            Error.of("[PrivonorEventManager] Deferred event consumption on query failed (id=%d): %s",
                queryEvent.getId(),
                error.toString()
            )
        );
    }

    private static void logDeferredConsumeSuccess(@NonNull PrivonorEvent queryEvent, @Nullable Void result) {
        Logger.debug(String.format(Locale.getDefault(),
            "[PrivonorEventManager] Successfully consumed an event on query (id=%d)",
            queryEvent.getId())
        );
    }

    /**
     * Runs on the main thread using snapshots taken under stateLock, so listener changes made
     * during dispatch do not affect this pass.
     */
    private void dispatchToListenersImpl(
            List<PrivonorEvent> eventsToNotify,
            List<IListener> localListenersCopy) {
        List<PrivonorEvent> alreadyConsumed = null;

        for (PrivonorEvent queryEvent : eventsToNotify) {
            // Notify all listeners in order for this event
            // while it's actively pending consumption.
            for (IListener listener : localListenersCopy) {
                Optional<ListenerResult> maybeResult = listener.onEvent(queryEvent);
                if (maybeResult.isPresent()) {
                    ListenerResult result = maybeResult.get();
                    // HANDLED stops notifying the rest of the listeners for this event only; the
                    // outer loop continues with the next event.
                    if (result == ListenerResult.HANDLED) {
                        break;
                    } else if (result == ListenerResult.CONSUME) {
                        if (alreadyConsumed == null) {
                            alreadyConsumed = new ArrayList<>(eventsToNotify.size());
                        }
                        alreadyConsumed.add(queryEvent);
                    }
                }
            }
        }

        // Consumption starts only after every event has gone to every listener, so a listener
        // never sees consumption already under way during dispatch.
        if (alreadyConsumed != null) {
            alreadyConsumed.forEach(this::consumeEventAndNotify);
        }
    }

    /**
     * Works out which events are new, stores the result as the cache, notifies listeners about the
     * new events and completes the query future with the full list.
     */
    private void handleEventsImpl(
            long timestampMillis,
            CompletableFuture<Either<Error, List<PrivonorEvent>>> eventsFuture,
            List<PrivonorEvent> queryEvents) {
        final List<PrivonorEvent> eventsToNotify;
        final List<IListener> localListenersCopy;

        synchronized (stateLock) {
            // Collect all new events that
            // haven't been stored yet in the cache.
            //
            List<PrivonorEvent> cachedEvents = (
                eventCache != null
                ? eventCache.getEvents()
                : new ArrayList<>(32)
            );
            // Example: cached ids {1, 2}, queried ids {2, 3}; only event 3 is sent to listeners,
            // and the cache becomes {2, 3}.
            eventsToNotify = queryEvents.stream()
                .filter((event) -> isEventAbsent(cachedEvents, event))
                .collect(Collectors.toList());

            // Replace existing events
            // with the latest values.
            //
            if (executorService != null) {
                cachedEvents.clear();
                cachedEvents.addAll(List.copyOf(queryEvents));
                eventCache = new EventCache(cachedEvents, timestampMillis);
                // A fresh list replaces the set consumption checks against, so ids pending before
                // this result can be consumed again.
                pendingConsumedEventIds.clear();
            }

            if (!eventsToNotify.isEmpty() && !listeners.isEmpty()) {
                // Taken only when there is something to deliver, and read later on the main thread
                // without the lock.
                localListenersCopy = List.copyOf(listeners);
            } else {
                localListenersCopy = null;
            }
        }

        // Notify all listeners if there are any
        // new events to consume.
        if (localListenersCopy != null) {
            MainThreadScheduler.schedule(() -> dispatchToListenersImpl(eventsToNotify, localListenersCopy));
        }

        // Completes without waiting for the listener dispatch scheduled above.
        FutureUtils.completeAsRight(eventsFuture, queryEvents);
    }

    /**
     * The query future is completed first, through handleEventsImpl or logAndFailFuture; only then
     * is a waiting getEvents request resolved, so by that point the cache has already been updated
     * on success.
     */
    private void handleQueryResultImpl(
            CompletableFuture<Either<Error, List<PrivonorEvent>>> eventsFuture,
            long timestampMillis,
            Either<Error, List<PrivonorEvent>> result) {
        result.voidFold(
            // If request has failed,
            // then log the error and complete as left.
            (error) -> logAndFailFuture(eventsFuture, error),

            // Otherwise, store the parsed events
            // and notify the listeners.
            (events) -> handleEventsImpl(
                timestampMillis,
                eventsFuture,
                events
            )
        );

        synchronized (stateLock) {
            if (eventsRequestFuture != null) {
                Logger.debug("[PrivonorEventManager] Have an early events request, completing it..");

                CompletableFuture<Either<Error, List<PrivonorEvent>>> requestFuture = eventsRequestFuture;
                eventsRequestFuture = null;
                requestFuture.complete(result);
            }

            // A result delivered for a future other than the in-flight one is only logged; the
            // in-flight reference is still cleared.
            if (pendingEventsFuture != eventsFuture) {
                Logger.errorD("[PrivonorEventManager] Expected an event query future, but it's either missing or invalid");
            }
            pendingEventsFuture = null;
        }
    }

    /**
     * Passing true delays the new job by a full period and false runs it at once, which is why the
     * log prints the negated flag as start_immediately.
     */
    @AnyThread
    private void reschedule(boolean forceImmediateQueryOnUpdate) {
        Logger.debug("[PrivonorEventManager] Trying to re-schedule the query job (start_immediately=%b)",
            !forceImmediateQueryOnUpdate);

        synchronized (stateLock) {
            if (executorService == null) {
                return;
            }

            // Re-evaluate current minimum query period
            if (queryPeriod == null) {
                if (!queryProfileHolders.isEmpty()) {
                    // Example: holders with periods of 5000ms and 1000ms give a minimum of 1000ms.
                    queryPeriod = queryProfileHolders.values().stream()
                        .map(PrivonorEventManager::holderPeriod)
                        .min(Comparator.comparingLong(EventQueryPeriod::getPeriodMillis))
                        .orElse(null);

                    Logger.debug("[PrivonorEventManager] Re-evaluated current query period: %s.",
                        queryPeriod != null ? (queryPeriod.getPeriodMillis() + "ms") : "n/a");
                }
            }

            // If there's an existing job,
            // and the period has changed,
            // cancel it.
            // We will either create a new one
            // right after this or not create anything at all.
            if (scheduledJob != null) {
                if (queryPeriod == null || !queryPeriod.equals(scheduledJob.getPeriod())) {
                    Logger.debug("[PrivonorEventManager] The query period has changed, trying to stop current query job..");

                    // cancel(false) fails if the job is already running; the job is then kept, and
                    // when it finishes it clears scheduledJob and reschedules with the new period.
                    if (scheduledJob.getFuture().cancel(false)) {
                        // If cancelled gracefully,
                        // cleanup the job so we can recreate it later.
                        scheduledJob = null;
                        Logger.debug("[PrivonorEventManager] Gracefully cancelled current pending job.");
                    }
                }
            }

            // If we don't have a job,
            // but do have profiles available,
            // create and queue one.
            if (scheduledJob == null && queryPeriod != null && projectId != null && authToken != null) {
                Logger.debug("[PrivonorEventManager] Starting a new query job (period=%dms project_id=%s auth_token=%s)",
                    queryPeriod.getPeriodMillis(), projectId.value, authToken);

                // A scheduling failure is logged and leaves scheduledJob null; nothing retries
                // until the next reschedule call.
                scheduledJob = createJob(projectId, authToken, queryPeriod, executorService, forceImmediateQueryOnUpdate)
                    .getRightOr(PrivonorEventManager::scheduleErrorToNull);
                return;
            } else if (queryPeriod == null) {
                Logger.debug("[PrivonorEventManager] No query profiles available to schedule a new query job.");
                return;
            } else if (projectId == null || authToken == null) {
                Logger.error("[PrivonorEventManager] Scheduling a new query job requires a project ID and/or an authentication token.");
                return;
            }
        }
    }

    /**
     * Schedules a single run rather than a repeating one; each run schedules its own successor
     * through reschedule.
     */
    @AnyThread
    @NonNull
    private Either<Error, ScheduledJob> createJob(
            @NonNull ProjectId projectId,
            @NonNull AuthToken authToken,
            @NonNull EventQueryPeriod queryPeriod,
            @NonNull ScheduledExecutorService executorService,
            boolean forceImmediateQueryOnUpdate) {
        try {
            // The task captures projectId and authToken as passed here, not the fields, so a later
            // start only takes effect from the next job.
            ScheduledFuture<?> future = executorService.schedule(
                () -> queryEventsImpl(projectId, authToken),
                forceImmediateQueryOnUpdate ? queryPeriod.getPeriodMillis() : 0L,
                TimeUnit.MILLISECONDS);

            return Either.right(new ScheduledJob(future, queryPeriod));
        } catch (Exception e) {
            return Either.left(Error.of(e, "Failed to create a new query job"));
        }
    }

    /**
     * Static bridge for the flatMapRight step in consumeEvent.
     */
    static CompletableFuture handleEventList(PrivonorEventManager manager, int eventId, List<PrivonorEvent> events) {
        return manager.consumeEventFromList(eventId, events);
    }

    /**
     * Every failure maps to code 6 through Error.toBillingResult, which BillingResult counts as
     * recoverable, so the retry policy retries it. Errors pass through BillingResult and come back
     * as its debug message, and the success value is dropped to give Void.
     */
    @AnyThread
    @NonNull
    private CompletableFuture consumeEventFromList(int eventId, List<PrivonorEvent> events) {
        // Check if the event exists in the latest query result.
        if (events.stream().anyMatch((event) -> event.getId() == eventId)) {
            // Build the retry policy for external event consuming requests: the config's default
            // profile, else the default one.
            AsyncRetryScheduler.RetryPolicy retryPolicy = AsyncRetryScheduler.RetryPolicy.fromRetryPolicies(
                commonConfig.getRetryPolicies(),
                RetryPolicies::getDefaultRetryProfileOverride,
                RetryProfile::getDefault
            );

            // Run consumption until complete and map any consumption errors out
            return FutureUtils.dropRight(
                FutureUtils.mapLeft(
                    FutureUtils.runWithRetry(
                        () -> FutureUtils.mapLeft(
                            Server.markEventAsync(authToken, eventId, threadPool.getExecutorService()),
                            Error::toBillingResult,
                            threadPool.getExecutorService()
                        ),
                        retryPolicy,
                        threadPool.getExecutorService()
                    ),
                    PrivonorEventManager::fromBillingResult,
                    threadPool.getExecutorService()
                ),
                threadPool.getExecutorService()
            );
        } else {
            // The id stays in pendingConsumedEventIds after this failure, so retrying the same id
            // is refused until the next stored query result.
            return FutureUtils.completedAsLeft(Error.of(
                "Failed to consume a non-existent event (id=%d)", eventId));
        }
    }

    /**
     * Body of every scheduled run. It issues or reuses a query, ticks the profiles by the elapsed
     * time, and always ends by scheduling the next run, even after an exception.
     */
    @AnyThread
    private void queryEventsImpl(@NonNull ProjectId projectId, @NonNull AuthToken authToken) {
        CompletableFuture<Either<Error, List<PrivonorEvent>>> issuedFuture = null;
        try {
            final Long tickTimeMillis;

            // If the app isn't in focus,
            // chill out and don't do anything.
            if (focusMonitor.isPaused()) {
                // While paused, the tick reference is reset, so the paused time is never charged
                // to profile timeouts, but the loop keeps rescheduling.
                lastTickTimeMillis = -1L;
                tickTimeMillis = null;
            } else {
                long requestTimestampMillis = System.currentTimeMillis();
                final CompletableFuture<Either<Error, List<PrivonorEvent>>> eventsFuture;

                // Before firing a query event,
                // check if we already have a pending future
                // and re-use it.
                synchronized (stateLock) {
                    // When a previous query is still in flight, no new request is sent, but this
                    // run still counts as a tick.
                    if (pendingEventsFuture == null) {
                        Logger.debug("[PrivonorEventManager] No pending events query future found, creating a new one..");
                        pendingEventsFuture = (eventsFuture = new CompletableFuture<>());
                        issuedFuture = eventsFuture;
                    } else {
                        Logger.debug("[PrivonorEventManager] Already have a pending events query future, re-using it..");
                        eventsFuture = null;
                    }

                    // Compute tick time
                    if (lastTickTimeMillis <= 0L) {
                        lastTickTimeMillis = requestTimestampMillis;
                    }
                    // Example: last tick at 10000 and now 10500 gives 500ms; the first tick after
                    // a reset gives 0.
                    tickTimeMillis = requestTimestampMillis - lastTickTimeMillis;
                    lastTickTimeMillis = requestTimestampMillis;
                }

                // If we actually issue a query,
                // set it up and chain its result.
                if (eventsFuture != null) {
                    // Chains the server query, event parsing and then handleQueryResultImpl on the
                    // thread pool, without blocking the scheduler thread.
                    FutureUtils.ifCompleted(

                        // Query the events and parse the result.
                        FutureUtils.flatMapRight(
                            Server.queryEventsAsync(
                                projectId,
                                authToken,
                                threadPool.getExecutorService()
                            ),
                            PrivonorEventManager::parseEvents,
                            threadPool.getExecutorService()
                        ),

                        // Chain our event handler here.
                        (result) -> handleQueryResultImpl(eventsFuture, requestTimestampMillis, (Either) result),
                        threadPool.getExecutorService()
                    );
                    // Cleared once the chain is attached, so the catch block never fails a future
                    // whose handler is already set up.
                    issuedFuture = null;
                }
            }

            Logger.debug("[PrivonorEventManager] The query job has been completed.");

            synchronized (stateLock) {
                // Apply time tick to
                // all existing query holders.
                if (tickTimeMillis != null) {
                    Logger.debug("[PrivonorEventManager] Updating stored query profiles (count=%d)..",
                        queryProfileHolders.size());

                    // Expired holders are removed here, and tickProfile clears queryPeriod when
                    // one of them set the minimum, so the reschedule below recomputes it.
                    queryProfileHolders.values().removeIf((holder) -> tickProfile(tickTimeMillis, holder));
                }
                // This run was the job; clearing it lets reschedule create the successor, delayed
                // by one full period.
                scheduledJob = null;
            }

            reschedule(true);
        } catch (Exception e) {
            Error error = Error.of(e, "[PrivonorEventManager] Event querying has failed");
            Logger.error(error);
            // Fails a future created in this run whose chain was never attached, so waiting
            // getEvents callers are not left hanging.
            if (issuedFuture != null) {
                handleQueryResultImpl(issuedFuture, System.currentTimeMillis(), Either.left(error));
            }
            synchronized (stateLock) {
                scheduledJob = null;
            }
            reschedule(true);
        }
    }

    /**
     * Static bridge; a null tickTimeMillis throws NullPointerException when it is unboxed.
     */
    static boolean tickProfile(PrivonorEventManager manager, Long tickTimeMillis, PrivonorEventManager.QueryProfileHolder holder) {
        return manager.tickProfile(tickTimeMillis, holder);
    }

    /**
     * Called from removeIf inside stateLock; returning true removes the holder.
     */
    private boolean tickProfile(long tickTimeMillis, PrivonorEventManager.QueryProfileHolder holder) {
        boolean expired = holder.tick(tickTimeMillis);
        if (expired) {
            Logger.debug("[PrivonorEventManager] Profile '%s' has expired, removing..", holder.getId());
        }

        if (queryPeriod != null) {
            if (expired && queryPeriod.equals(holder.getProfile().getPeriod())) {
                queryPeriod = null;
            }
        }
        return expired;
    }

    /**
     * Logs the error and completes the future as a left value.
     */
    private static void logAndFailFuture(@NonNull CompletableFuture future, @NonNull Error error) {
        Logger.error(error);
        FutureUtils.completeAsLeft(future, error);
    }

    /**
     * Always returns an already completed future; any JSON access failure turns the whole batch
     * into a left error.
     */
    @NonNull
    static CompletableFuture parseEvents(@NonNull JSONArray dataArray) {
        try {
            List<PrivonorEvent> events = new ArrayList<>(64);

            Logger.debug("[PrivonorEventManager] Received " + dataArray.length() + " event(s)");
            for (int i = 0; i < dataArray.length(); ++i) {
                JSONObject eventJson = dataArray.getJSONObject(i);
                // A missing id or data field throws and fails the whole batch. An event that
                // PrivonorEvent.parse rejects is logged and skipped. An empty array gives an empty
                // list.
                int id = eventJson.getInt("id");

                PrivonorEvent.parse(id, eventJson.getJSONObject("data"))
                    .voidFold(
                        (e) -> Logger.errorD(
                            Error.of("[PrivonorEventManager] Failed to parse event (id=%d): %s\n%s",
                                id,
                                e,
                                eventJson
                            )
                        ),
                        events::add
                    );
            }

            return FutureUtils.completedAsRight(events);
        } catch (Exception e) {
            return FutureUtils.completedAsLeft(Error.of(e, "Failed to parse events"));
        }
    }

    /**
     * Method reference target used when reschedule computes the minimum period.
     */
    @NonNull
    static EventQueryPeriod holderPeriod(@NonNull QueryProfileHolder holder) {
        return holder.getProfile().getPeriod();
    }

    /**
     * Logs the scheduling error and returns null, so the failure leaves no job stored.
     */
    @Nullable
    static ScheduledJob scheduleErrorToNull(@NonNull Error error) {
        Logger.error(error.withPrefix("Failed to schedule a new query job: "));
        return null;
    }

    /**
     * Only the debug message survives the conversion back to Error; the response code is dropped.
     */
    @NonNull
    static Error fromBillingResult(@NonNull BillingResult billingResult) {
        return Error.of(billingResult.getDebugMessage());
    }

    // The names the function objects (EventManagerConsumer, PrivonorEventManagerConsumer,
    // PrivonorEventConsumer) call these steps by.
    public static void processEventBatch(PrivonorEventManager manager, long timestampMillis, CompletableFuture future,
            List events) {
        manager.handleEventsImpl(timestampMillis, future, events);
    }

    public static void handleEvents(PrivonorEventManager manager, long timestampMillis, CompletableFuture future,
            List events) {
        manager.handleEventsImpl(timestampMillis, future, events);
    }

    /**
     * onSendResult and handleQueryResult take the future before the timestamp, which is the
     * opposite order from the handleEvents bridges.
     */
    public static void onSendResult(PrivonorEventManager manager, CompletableFuture future, long timestampMillis,
            Either result) {
        manager.handleQueryResultImpl(future, timestampMillis, result);
    }

    public static void handleQueryResult(PrivonorEventManager manager, CompletableFuture future, long timestampMillis,
            Either result) {
        manager.handleQueryResultImpl(future, timestampMillis, result);
    }

    /**
     * Static bridges so function objects can reuse the deferred consumption log helpers.
     */
    public static void onEventError(PrivonorEvent event, Error error) {
        logDeferredConsumeFailure(event, error);
    }

    public static void onEventSent(PrivonorEvent event, Void result) {
        logDeferredConsumeSuccess(event, result);
    }
}
