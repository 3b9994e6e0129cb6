/*
 * Implements many unrelated callback interfaces in one class. The int kind chosen at construction
 * decides which role an instance plays and what type its untyped payload holds. Methods that serve
 * several roles switch on kind; the rest cast payload directly, so a method called on an instance
 * with the wrong payload fails with ClassCastException. The roles cover building Games API calls,
 * sending parcels to remote services, forwarding Task results into completion sources, latches or
 * futures, routing log messages by level, starting analytics sessions, and keeping a per-purpose
 * consent map that toString encodes.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;

import androidx.compose.animation.core.Animations;
import androidx.compose.animation.core.FloatAnimationSpec;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.BaseGmsClient$BaseConnectionCallbacks;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.common.internal.zab;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.playergameevent.PlayerGameEvent;
import com.google.android.gms.games.snapshot.SnapshotMetadata;
import com.google.android.gms.games.zzd;
import com.google.android.gms.internal.consent_sdk.zzaz;
import com.google.android.gms.internal.consent_sdk.zzth;
import com.google.android.gms.internal.consent_sdk.zztk;
import com.google.android.gms.internal.games_v2.zzap;
import com.google.android.gms.internal.games_v2.zzaw;
import com.google.android.gms.internal.games_v2.zzhd;
import com.google.android.gms.internal.measurement.zzaeh;
import com.google.android.gms.internal.measurement.zzqk;
import com.google.android.gms.internal.measurement.zzr;
import com.google.android.gms.internal.measurement.zzsg;
import com.google.android.gms.internal.measurement.zzws;
import com.google.android.gms.internal.nearby.zznz;
import com.google.android.gms.internal.nearby.zzqq;
import com.google.android.gms.nearby.uwb.UwbAddress;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.ListenableFuture;
import com.usercentrics.sdk.analytics.UsercentricsAnalyticsManager;

import java.io.IOException;
import java.util.EnumMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

public final class ProxyCallback implements UsercentricsAnalyticsManager, Animations, ViewPropertyAnimatorUpdateListener,
        BaseGmsClient$BaseConnectionCallbacks, RemoteCall, zztk, zzaz, OnCompleteListener,
        zzhd, UserMessagingPlatform.OnConsentFormLoadFailureListener, zzth, zzap, zzr, zzqk, Continuation,
        AsyncCallable {
    // Selects which of the implemented callbacks this instance serves.
    public final int kind;

    /**
     * The real type depends on kind. It is a Purpose-to-Consent EnumMap for kind 9, a Presenter
     * for kind 0, a Status for kind 16, and a Lazy component, assigned after construction, for
     * kind 28.
     */
    public Object payload;

    /**
     * Builds a kind-8 instance whose payload is a kind-28 delegate. A provider set and a bound
     * factory are built from the factories and the local provider. The component Lazy made from
     * them is then stored in the delegate, so the delegate's zzb resolves through that Lazy.
     */
    public ProxyCallback(Factories factories, BoundInstance instance) {
        this.kind = 8;
        Box box = (Box) factories.applicationBox;
        Lazy localProvider = Lazy.of(new Operation(box, 6));
        // A null instance is rejected before any providers are wired.
        if (instance == null) {
            com.moloco.sdk.internal.ilrd.g.x("instance cannot be null");
            throw null;
        }
        Box instanceBox = new Box(instance);
        // Kind 28 skips the EnumMap allocation in the int constructor, so the delegate's payload
        // starts null and can be filled once at the end of this constructor.
        ProxyCallback delegate = new ProxyCallback(28);
        payload = delegate;
        Box applicationBox = (Box) factories.applicationBox;
        Lazy extraProvider = (Lazy) factories.extraProvider;
        InstanceProvider instanceProvider = (InstanceProvider) factories.instanceProvider;
        Lazy sharedProvider = (Lazy) factories.sharedProvider;
        ProviderSet providerSet = new ProviderSet(0);
        providerSet.applicationBox = applicationBox;
        providerSet.localProvider = localProvider;
        providerSet.extraProvider = extraProvider;
        providerSet.instanceProvider = instanceProvider;
        // The delegate is given to the provider set while its payload is still null; calling its
        // zzb before the assignment below would take the null branch and reach Failures.fail.
        providerSet.delegate = delegate;
        providerSet.sharedProvider = sharedProvider;
        BoundFactory boundFactory = new BoundFactory(1, localProvider, providerSet);
        Lazy inputProvider = (Lazy) factories.inputProvider;
        Lazy trailingProvider = (Lazy) factories.trailingProvider;
        Lazy component = Lazy.of(new ComponentFactory(applicationBox, inputProvider, localProvider, sharedProvider,
                instanceBox, boundFactory, trailingProvider, 14));
        // The component may be assigned only once; a payload that is already set is treated as a
        // failure.
        if ((Lazy) delegate.payload != null) {
            Failures.fail();
            throw null;
        }
        delegate.payload = component;
    }

    public ProxyCallback(Presenter presenter) {
        kind = 0;
        presenter.getClass();
        payload = presenter;
    }

    /**
     * Kind 28 leaves payload null so it can be assigned later; every other kind gets an empty
     * EnumMap keyed by Purpose, ready for setConsent and setConsentFromCode.
     */
    public ProxyCallback(int i) {
        kind = i;
        switch (i) {
            case 28:
                return;
            default:
                payload = new EnumMap(Purpose.class);
                return;
        }
    }

    public ProxyCallback(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    /**
     * The entries are copied into a new EnumMap, so later setConsent calls on this instance leave
     * the caller's map unchanged.
     */
    public ProxyCallback(EnumMap enumMap) {
        kind = 9;
        EnumMap enumMap2 = new EnumMap(Purpose.class);
        payload = enumMap2;
        enumMap2.putAll(enumMap);
    }

    public static ProxyCallback fromApplication(Application application) {
        // Wraps the games client obtained for the application as a kind-10 instance.
        return new ProxyCallback(GamesClientProvider.getGamesClient(application), 10);
    }

    public static ProxyCallback fromString(String string) {
        // Only a one-character string is parsed. Null, empty or longer input, such as "ab", gives
        // Status.UNINITIALIZED.
        Status status = !TextUtils.isEmpty(string) && string.length() <= 1 ? StatusParser.fromChar(string.charAt(0)) : Status.UNINITIALIZED;
        return new ProxyCallback(status, 16);
    }

    /**
     * Builds a Games API call around the payload. Kind 15 writes a PlayerGameEvent and also sets
     * required features, kind 17 reads using a Player, and every other kind writes
     * SnapshotMetadata. Each branch sets its own method key on the builder.
     */
    @Override
    public Task a(GoogleApi googleApi) {
        switch (kind) {
            case 15:
                PlayerGameEvent event = (PlayerGameEvent) payload;
                TaskApiCall.Builder builder = TaskApiCall.builder();
                builder.run(new Operation(event, 7));
                builder.setMethodKey(6751);
                builder.setFeatures(zzd.zzj);
                return googleApi.doWrite(builder.build());
            case 17:
                Player player = (Player) payload;
                TaskApiCall.Builder builder2 = TaskApiCall.builder();
                builder2.run(new Operation(player, 8));
                builder2.setMethodKey(6713);
                return googleApi.doRead(builder2.build());
            default:
                SnapshotMetadata snapshotMetadata = (SnapshotMetadata) payload;
                TaskApiCall.Builder builder3 = TaskApiCall.builder();
                builder3.run(new Operation(snapshotMetadata, 10));
                builder3.setMethodKey(6724);
                return googleApi.doWrite(builder3.build());
        }
    }

    /**
     * Runs a remote call once the client is connected. Kinds 5 and 6 write their zab or
     * TelemetryData payload into a parcel, send it with code 1 and complete the task with null
     * straight away. Kind 22 sends a callback that wraps the listener together with the completion
     * source and sets no result here. Every other kind sends a UWB address request whose
     * ResultCallback holds the completion source.
     */
    @Override
    public void accept(Object obj, Object obj2) throws RemoteException {
        switch (kind) {
            case 5: {
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
                Client client = (ZabRemoteClient) obj;
                Api api = ZabRemoteApi.API;
                ServiceStub service = (ZabRemoteService) client.getService();
                zab zabValue = (zab) this.payload;
                Parcel parcel = service.zaa();
                ParcelHelper.writeParcelable(parcel, zabValue);
                service.zad(1, parcel);
                taskCompletionSource.setResult(null);
                return;
            }
            case 6: {
                TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) obj2;
                Client client2 = (TelemetryClient) obj;
                Api api2 = TelemetryApi.API;
                ServiceStub service2 = (TelemetryService) client2.getService();
                TelemetryData telemetryData = (TelemetryData) this.payload;
                Parcel parcel2 = service2.zaa();
                ParcelHelper.writeParcelable(parcel2, telemetryData);
                service2.zad(1, parcel2);
                taskCompletionSource2.setResult(null);
                return;
            }
            case 22: {
                TaskCompletionSource taskCompletionSource3 = (TaskCompletionSource) obj2;
                Stub stub = (ServiceProxy) ((Holder) obj).getService();
                Callback callback = new Callback((Listener) this.payload, taskCompletionSource3);
                Parcel parcel3 = stub.obtainParcel();
                ParcelSupport.writeInterface(parcel3, callback);
                stub.transact(27, parcel3);
                return;
            }
            default: {
                UwbAddress uwbAddress = (UwbAddress) this.payload;
                Client uwbClient = (UwbClient) obj;
                TaskCompletionSource taskCompletionSource4 = (TaskCompletionSource) obj2;
                NearbyService nearbyService = (NearbyServiceImpl) uwbClient.getService();
                zznz params = new zznz();
                // The request carries the address bytes in a nested object, and the result
                // callback is attached to the outer params.
                zzqq address = new zzqq();
                address.f = uwbAddress.getAddress();
                params.g = address;
                params.f = new ResultCallback(taskCompletionSource4);
                Parcel zza = nearbyService.zza();
                NearbyParcelWriter.writeParcelable(zza, params);
                nearbyService.zzv(1008, zza);
                return;
            }
        }
    }

    /**
     * Invalidates the parent of the held view so that the parent is redrawn.
     */
    @Override
    public void b() {
        ((View) ((ViewHolder) this.payload).view.getParent()).invalidate();
    }

    /**
     * Hands the update straight to the presenter held since construction.
     */
    @Override
    public void c(Update update) {
        ((Presenter) this.payload).onUpdate(update);
    }

    /**
     * Opens the already-resolved URI for the request state and wraps the result in an immediate
     * future. An IOException that is, or is caused by, zzsg becomes a failed future at once. For
     * any other IOException, a zzaeh cause first tries a retry fetch based on the handler's value,
     * and a plain failure is kept otherwise; either way the outcome then passes through a second
     * fetcher on the task executor.
     */
    @Override
    public ListenableFuture call() throws ExecutionException {
        RequestState state = (RequestState) payload;
        TaskExecutor executor = (TaskExecutor) state.executor;
        // The URI future is read without waiting, so it must already be complete when call runs.
        Uri uri = (Uri) FutureUtils.getDone((ListenableFuture) state.uriFuture);
        try {
            return FutureUtils.immediate(state.open(uri));
        } catch (IOException e) {
            Policy policy = (Policy) state.policy;
            policy.getClass();
            com.google.common.util.concurrent.b result;
            // zzsg errors, whether thrown directly or as the cause, skip the recovery path
            // entirely.
            if (!(e instanceof zzsg) && !(e.getCause() instanceof zzsg)) {
                ErrorHandler handler = (ErrorHandler) policy.handler;
                handler.getClass();
                com.google.common.util.concurrent.b recovered;
                if (!(e.getCause() instanceof zzaeh)) {
                    recovered = FutureUtils.failed(e);
                } else {
                    ReadyFuture ready = FutureUtils.immediate(handler.value);
                    Fetcher retryFetcher = new Fetcher(state, 2);
                    int retryMode = TraceConfig.mode;
                    zzws retryTrace = TraceContext.current();
                    // If the retry itself throws IOException, a FailureFunction built from the
                    // original exception e handles it.
                    recovered = FutureUtils.catching(FutureUtils.transform(ready, new Mapper(4, retryTrace, retryFetcher), executor),
                            IOException.class, new FailureFunction(e, 6), Fallback.INSTANCE);
                }
                Fetcher fetcher = new Fetcher(state, 1);
                int mode = TraceConfig.mode;
                zzws trace = TraceContext.current();
                result = FutureUtils.transform(recovered, new Mapper(4, trace, fetcher), executor);
            } else {
                result = FutureUtils.failed(e);
            }
            return result;
        }
    }

    /**
     * Picks a log channel by level. Level 1 goes to verbose, 2 to error, 4 to debug, 5 to warning,
     * and any other level, such as 3, goes to info. For error and warning, monitored picks the
     * monitored channel, otherwise a false local picks the not-monitored channel, and a true local
     * picks the plain one. For example, level 5 with monitored false and local true goes to
     * warning.
     */
    @Override
    public void d(int level, String message, List args, boolean monitored, boolean local) {
        LogChannel channel;
        com.google.android.gms.measurement.internal.p pVar = (com.google.android.gms.measurement.internal.m) this.payload;
        int i2 = level - 1;
        if (i2 != 0) {
            if (i2 != 1) {
                if (i2 != 3) {
                    if (i2 != 4) {
                        Logger f = pVar.a.f;
                        com.google.android.gms.measurement.internal.o.l(f);
                        channel = f.info;
                    } else if (monitored) {
                        Logger f2 = pVar.a.f;
                        com.google.android.gms.measurement.internal.o.l(f2);
                        channel = f2.warningMonitored;
                    } else if (!local) {
                        Logger f3 = pVar.a.f;
                        com.google.android.gms.measurement.internal.o.l(f3);
                        channel = f3.warningNotMonitored;
                    } else {
                        Logger f4 = pVar.a.f;
                        com.google.android.gms.measurement.internal.o.l(f4);
                        channel = f4.warning;
                    }
                } else {
                    Logger f5 = pVar.a.f;
                    com.google.android.gms.measurement.internal.o.l(f5);
                    channel = f5.debug;
                }
            } else if (monitored) {
                Logger f6 = pVar.a.f;
                com.google.android.gms.measurement.internal.o.l(f6);
                channel = f6.errorMonitored;
            } else if (!local) {
                Logger f7 = pVar.a.f;
                com.google.android.gms.measurement.internal.o.l(f7);
                channel = f7.errorNotMonitored;
            } else {
                Logger f8 = pVar.a.f;
                com.google.android.gms.measurement.internal.o.l(f8);
                channel = f8.error;
            }
        } else {
            Logger f9 = pVar.a.f;
            com.google.android.gms.measurement.internal.o.l(f9);
            channel = f9.verbose;
        }
        // One, two or three arguments are passed along with the message; zero or more than three
        // arguments log only the message.
        int size = args.size();
        if (size == 1) {
            channel.logOne(args.get(0), message);
        } else if (size == 2) {
            channel.logTwo(args.get(0), args.get(1), message);
        } else if (size != 3) {
            channel.logMessage(message);
        } else {
            channel.logThree(message, args.get(0), args.get(1), args.get(2));
        }
    }

    /**
     * Asks the nested ProxyCallback held in payload for its zzb value and casts it to Holder3.
     */
    public Holder3 unwrap() {
        return (Holder3) ((ProxyCallback) this.payload).zzb();
    }

    /**
     * Runs on the worker thread. If the persisted state says a session is due at the current
     * wall-clock time, it marks a session start as pending. It starts the session at once only
     * when the process importance is 100, which the log line reports as foreground; otherwise the
     * pending flag stays set for a later checkSession.
     */
    public void maybeStartSession() {
        Runner runner = (Runner) this.payload;
        runner.checkOnWorkerThread();
        com.google.android.gms.measurement.internal.o owner = runner.owner;
        PersistedState state = owner.e;
        com.google.android.gms.measurement.internal.o.j(state);
        ClockSource clock = owner.k;
        clock.getClass();
        if (state.shouldStartSession(System.currentTimeMillis())) {
            PersistedState current = owner.e;
            com.google.android.gms.measurement.internal.o.j(current);
            current.sessionStartPending.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            if (runningAppProcessInfo.importance == 100) {
                Logger f = owner.f;
                com.google.android.gms.measurement.internal.o.l(f);
                f.debug.logMessage("Detected application was in foreground");
                clock.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                long elapsedRealtime;
                if (owner.d.r(null, com.google.android.gms.measurement.internal.i.e1)) {
                    clock.getClass();
                    elapsedRealtime = SystemClock.elapsedRealtime();
                } else {
                    // When the configuration check fails, 0 is passed as the elapsed time instead
                    // of the realtime clock.
                    elapsedRealtime = 0L;
                }
                startSession(currentTimeMillis, elapsedRealtime);
            }
        }
    }

    @Override
    public FloatAnimationSpec get(int i) {
        return (FloatAnimationSpec) this.payload;
    }

    /**
     * Wraps the callback in an Operation and passes it to the held zzaw, returning that Task.
     */
    public Task requestTask(zzap callback) {
        return ((zzaw) this.payload).b(new Operation(callback, 2));
    }

    /**
     * Records timestamp as the last activity and starts a session whenever a start is pending. The
     * pending flag is read after it may have been set here, so a flag left by an earlier
     * maybeStartSession also triggers the start.
     */
    public void checkSession(long timestamp, long elapsed) {
        Runner runner = (Runner) this.payload;
        runner.checkOnWorkerThread();
        runner.checkInitialized();
        com.google.android.gms.measurement.internal.o owner = runner.owner;
        PersistedState state = owner.e;
        com.google.android.gms.measurement.internal.o.j(state);
        if (state.shouldStartSession(timestamp)) {
            com.google.android.gms.measurement.internal.o.j(state);
            state.sessionStartPending.set(true);
            owner.q().l();
        }
        com.google.android.gms.measurement.internal.o.j(state);
        state.lastActivityTime.set(timestamp);
        if (state.sessionStartPending.get()) {
            startSession(timestamp, elapsed);
        }
    }

    /**
     * Maps a response code to a consent source and overwrites any earlier value for the purpose.
     * -30 gives TCF, -20 and 0 give API, -10 gives MANIFEST, 30 gives INITIALIZATION, and any
     * other code, such as 15, gives UNSET.
     */
    public void setConsentFromCode(Purpose purpose, int responseCode) {
        Consent consent;
        if (responseCode == -30) {
            consent = Consent.TCF;
        } else if (responseCode == -20) {
            consent = Consent.API;
        } else if (responseCode == -10) {
            consent = Consent.MANIFEST;
        } else if (responseCode != 0) {
            consent = responseCode != 30 ? Consent.UNSET : Consent.INITIALIZATION;
        } else {
            consent = Consent.API;
        }
        ((EnumMap) this.payload).put(purpose, consent);
    }

    /**
     * Does nothing unless the owner check passes. The session id is the timestamp in whole
     * seconds; for example, 5250 ms gives 5. The id is set as the _sid user property, stored in
     * persisted state, and logged with an _s event. The pending flag is then cleared, and if a
     * referrer is stored it is sent in an _ssr event under _ffr.
     */
    public void startSession(long timestamp, long elapsed) {
        Runner runner = (Runner) this.payload;
        runner.checkOnWorkerThread();
        com.google.android.gms.measurement.internal.o owner = runner.owner;
        if (owner.a()) {
            PersistedState state = owner.e;
            com.google.android.gms.measurement.internal.o.j(state);
            state.lastActivityTime.set(timestamp);
            owner.k.getClass();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            Logger logger = owner.f;
            com.google.android.gms.measurement.internal.o.l(logger);
            // The debug line logs elapsed realtime, not the timestamp passed in.
            logger.debug.logOne(elapsedRealtime, "Session started, time");
            long sessionId = timestamp / 1000L;
            Long boxedSessionId = sessionId;
            EventLogger eventLogger = owner.m;
            com.google.android.gms.measurement.internal.o.k(eventLogger);
            eventLogger.setUserProperty(timestamp, boxedSessionId, "auto", "_sid");
            com.google.android.gms.measurement.internal.o.j(state);
            state.sessionId.set(sessionId);
            state.sessionStartPending.set(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", sessionId);
            com.google.android.gms.measurement.internal.o.k(eventLogger);
            eventLogger.logEvent(timestamp, elapsed, bundle, "auto", "_s");
            String str = state.referrer.get();
            if (!TextUtils.isEmpty(str)) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("_ffr", str);
                com.google.android.gms.measurement.internal.o.k(eventLogger);
                eventLogger.logEvent(timestamp, elapsed, bundle2, "auto", "_ssr");
            }
        }
    }

    /**
     * Replaces any earlier consent value for the purpose.
     */
    public void setConsent(Purpose purpose, Consent consent) {
        ((EnumMap) this.payload).put(purpose, consent);
    }

    /**
     * Kind 11 copies the task's result or exception into the completer's TaskCompletionSource.
     * Kind 18 counts the latch down whatever the outcome. Every other kind forwards cancellation,
     * result or exception into a pending future, and a failed task with no exception goes to
     * Failures.fail.
     */
    @Override
    public void onComplete(Task task) {
        switch (kind) {
            case 11: {
                Completer completer = (Completer) payload;
                boolean successful = task.isSuccessful();
                TaskCompletionSource source = completer.source;
                if (successful) {
                    source.setResult(task.getResult());
                } else {
                    Exception exception = task.getException();
                    Nulls.check(exception);
                    source.setException(exception);
                }
                return;
            }
            case 18:
                ((CountDownLatch) payload).countDown();
                return;
            default: {
                com.google.common.util.concurrent.b pending = (Pending) payload;
                if (task.isCanceled()) {
                    // The pending future is cancelled with false, so no running work is
                    // interrupted.
                    pending.cancel(false);
                } else if (task.isSuccessful()) {
                    pending.m(task.getResult());
                } else {
                    Exception exception = task.getException();
                    if (exception != null) {
                        pending.n(exception);
                    } else {
                        Failures.fail();
                    }
                }
                return;
            }
        }
    }

    /**
     * Forwards the connection event to the wrapped callbacks unchanged.
     */
    @Override
    public void onConnected(Bundle bundle) {
        ((ConnectionCallbacks) payload).onConnected(bundle);
    }

    @Override
    public void onConnectionSuspended(int i) {
        ((ConnectionCallbacks) payload).onConnectionSuspended(i);
    }

    /**
     * A form load failure is passed on as a dismissal of the wrapped listener, carrying the same
     * FormError.
     */
    @Override
    public void onConsentFormLoadFailure(FormError formError) {
        ((ConsentForm.OnConsentFormDismissedListener) payload).onConsentFormDismissed(formError);
    }

    /**
     * Successful and cancelled tasks pass through unchanged. For an ApiException, status 15
     * becomes a new timeout exception, and 17 or 43001 to 43003 start a fresh getAppSetIdInfo
     * request on the source's client. Status 43000 becomes an internal-error exception, and any
     * other status, or a non-ApiException failure, returns the original task. For example, status
     * 43002 yields the new request's Task.
     */
    @Override
    public Object then(Task task) {
        AppSetSource source = (AppSetSource) payload;
        if (task.isSuccessful() || task.isCanceled()) {
            return task;
        }
        Exception exception = task.getException();
        if (exception instanceof ApiException) {
            int statusCode = ((ApiException) exception).getStatusCode();
            if (statusCode != 15) {
                if (statusCode == 17 || statusCode == 43001 || statusCode == 43002 || statusCode == 43003) {
                    return source.client.getAppSetIdInfo();
                }
                if (statusCode == 43000) {
                    return Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                }
                return task;
            }
            return Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
        }
        return task;
    }

    /**
     * For kind 9, builds '1' followed by one consent symbol per Purpose in enum order, with
     * missing entries written as UNSET; n purposes give a string n+1 characters long. Other kinds
     * use Object.toString.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 9:
                StringBuilder sb = new StringBuilder();
                sb.append('1');
                for (Purpose purpose : Purpose.values()) {
                    Consent consent = (Consent) ((EnumMap) this.payload).get(purpose);
                    if (consent == null) {
                        consent = Consent.UNSET;
                    }
                    sb.append(consent.symbol);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Sets the session state to 0 before building the task from the session owner and the pending
     * completion source.
     */
    @Override
    public Task zza() {
        Session session = (Session) this.payload;
        session.setState(0);
        TaskCompletionSource source = (TaskCompletionSource) session.pendingSource.get();
        return Session.createTask(session.owner, source);
    }

    /**
     * Kind 7 builds a SubcomponentHolder from the parent factories, and kind 14 unboxes the
     * Application into an ApplicationHolder. Any other kind, including the kind-28 delegate,
     * resolves the held Lazy; a null Lazy goes to Failures.fail and yields null.
     */
    @Override
    public Object zzb() {
        switch (this.kind) {
            case 7: {
                Factories factories = (Factories) payload;
                return new SubcomponentHolder((Factories) factories.parent);
            }
            case 14: {
                Application application = (Application) ((Box) payload).value;
                return new ApplicationHolder(application);
            }
            default: {
                Lazy lazy = (Lazy) payload;
                Object value;
                if (lazy != null) {
                    value = lazy.zzb();
                } else {
                    Failures.fail();
                    value = null;
                }
                return value;
            }
        }
    }

    /**
     * Only the address and kind 27 are kept, so accept handles this instance in its default UWB
     * branch.
     */
    public ProxyCallback(Tag tag, UwbAddress uwbAddress) {
        payload = uwbAddress;
        kind = 27;
    }
}
