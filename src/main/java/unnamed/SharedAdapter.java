/*
 * Wraps one object in `target` and exposes it through many callback and service interfaces, so one
 * class can stand in for a Toolbar callback, a Play Services task listener, a barcode writer, a
 * parameter builder, a consent map and more. Each constructor fixes `kind` and stores the wrapped
 * object. Each method casts `target` to the type it needs and forwards to it, or branches on
 * `kind` first. Calling a method whose cast does not match the wrapped object throws
 * ClassCastException, so callers must only use the methods that fit the constructor they chose.
 */
package unnamed;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder$Callback;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.animation.core.Animations;
import androidx.compose.animation.core.FloatAnimationSpec;
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec;
import androidx.core.view.MenuProvider;
import androidx.core.view.ViewPropertyAnimatorUpdateListener;
import androidx.work.impl.WorkDatabase_Impl;
import androidx.work.impl.model.WorkNameDao;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient$BaseConnectionCallbacks;
import com.google.android.gms.common.internal.BaseGmsClient$BaseOnConnectionFailedListener;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.internal.consent_sdk.zzaz;
import com.google.android.gms.internal.consent_sdk.zztk;
import com.google.android.gms.internal.games_v2.zzap;
import com.google.android.gms.internal.games_v2.zzav;
import com.google.android.gms.internal.games_v2.zzaw;
import com.google.android.gms.internal.location.zzam;
import com.google.android.gms.internal.location.zzbc;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.UserMessagingPlatform;
import com.google.firebase.perf.metrics.Counter;
import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.session.PerfSession;
import com.google.zxing.Writer;
import com.helpshift.util.ValueListener;
import com.usercentrics.sdk.UsercentricsBanner;
import com.usercentrics.sdk.UsercentricsConsentUserResponse;
import com.usercentrics.sdk.analytics.UsercentricsAnalyticsManager;
import com.usercentrics.sdk.core.ClassLocator;
import com.usercentrics.sdk.ui.banner.UCBannerCoordinator;
import com.usercentrics.sdk.ui.userAgent.UserAgentSDKTypeEvaluator;

import io.ktor.http.ParametersBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function1;

import okhttp3.internal.concurrent.TaskRunner$Backend;

public final class SharedAdapter implements TaskRunner$Backend, OnCompleteListener, MenuBuilder$Callback, Writer, ValueListener, ParametersBuilder, UserAgentSDKTypeEvaluator, UsercentricsAnalyticsManager, UCBannerCoordinator, Animations, VectorizedFiniteAnimationSpec, ViewPropertyAnimatorUpdateListener,
        WorkNameDao, BaseGmsClient$BaseConnectionCallbacks, BaseGmsClient$BaseOnConnectionFailedListener, RemoteCall, zztk, zzaz, zzav, UserMessagingPlatform.OnConsentFormLoadSuccessListener {
    /**
     * Chooses the branch in the switch-based methods: onMenuItemSelected, onComplete, accept,
     * onMenuModeChange, get and toString. It is final and set only by a constructor. Any value
     * without its own case there falls to the default branch.
     */
    public final int kind;
    /**
     * The wrapped object, whose runtime type depends on the constructor; several constructors and
     * the int constructor's default case can leave it null.
     */
    public Object target;

    /**
     * The only effect is to throw when target is null (NullPointerException from getClass) or is
     * not a ThreaderHolder (ClassCastException).
     */
    @Override
    public void b() {
        ((ThreaderHolder) target).getClass();
    }

    /**
     * Accepts only format code 15; any other code throws before encoding. For "12345678901" the
     * BarcodeEncoder target receives "012345678901" with format code 8 and the same hints map.
     */
    @Override
    public EncodedMatrix g(String s, int i, EnumMap map) {
        if (i != 15) {
            throw new IllegalArgumentException("Can only encode UPC-A, but got ".concat(ProtoUtils.formatName(i)));
        }
        // UPC-A is encoded as EAN-13 with a leading zero
        String padded = "0".concat(String.valueOf(s));
        return ((BarcodeEncoder) target).g(padded, 8, map);
    }

    /**
     * The name is encoded with flag false and the value with flag true, so the builder stores only
     * encoded text; c(), names() and a() decode it on the way out.
     */
    public void setParameter(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(str2, "value");
        ((EncodedParametersBuilder) target).appendValue(FileNameEscaper.encode(str, false), FileNameEscaper.encode(str2, true));
    }

    @Override // androidx.appcompat.view.menu.MenuBuilder$Callback
    public boolean onMenuItemSelected(MenuPresenterItem menu, MenuItem item) {
        // A toolbar selection is passed to the toolbar's callback; every other branch returns false.
        switch (this.kind) {
            case 2:
                SharedAdapter callback = ((Toolbar) target).O;
                // The null test stops a NullPointerException when the toolbar has no callback, and
                // an unhandled selection then reports false.
                return callback != null && callback.onMenuItemSelected(menu, item);
            default:
                return false;
        }
    }

    @Override
    public void f(CcpaToggle toggle) {
        ((UsercentricsSdkImpl) target).applyToggle(toggle);
    }

    /**
     * The value from the MultiModeTask target is cast, so any result type other than
     * ClientComponent throws ClassCastException here.
     */
    public ClientComponent getResult() {
        return (ClientComponent) ((MultiModeTask) target).zzb();
    }

    /**
     * The pool built by the NamedThreadFactory constructor has no core threads, no thread limit
     * and a SynchronousQueue. Each task therefore runs on an idle thread if one exists or on a new
     * one, and idle threads end after 60 seconds.
     */
    public void execute(TaskRunnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        ((ThreadPoolExecutor) target).execute(runnable);
    }

    /**
     * Kind 1 turns a finished Task into a call on a ContinuationHandle. All other kinds copy the
     * outcome into the TaskCompletionSource of a TaskForwarder target.
     */
    @Override // com.google.android.gms.tasks.OnCompleteListener
    public void onComplete(Task task) {
        switch (this.kind) {
            case 1:
                Exception exception = task.getException();
                ContinuationHandle handle = (ContinuationHandle) target;
                // The exception is checked before cancellation, so a task that failed is reported
                // as a failure through createFailure even if it is also marked cancelled.
                if (exception == null) {
                    if (task.isCanceled()) {
                        handle.cancel(null);
                        break;
                    } else {
                        handle.resumeWith(task.getResult());
                        break;
                    }
                } else {
                    handle.resumeWith(ResultKt.createFailure(exception));
                    break;
                }
            default:
                TaskForwarder holder = (TaskForwarder) target;
                holder.getClass();
                // Success is taken from isSuccessful, not from the exception, so a cancelled task
                // goes to the exception branch.
                boolean successful = task.isSuccessful();
                TaskCompletionSource source = holder.completionSource;
                if (successful) {
                    source.setResult(task.getResult());
                    break;
                } else {
                    Exception exception2 = task.getException();
                    ActivityResolver.checkNotNull(exception2);
                    source.setException(exception2);
                    break;
                }
        }
    }

    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public void accept(Object request, Object resultHolder) throws RemoteException {
        // Kind 21 sends the TelemetryData target to the telemetry service. The default branch
        // registers the PendingIntent target with the location service.
        switch (this.kind) {
            case 21: {
                GmsClientBase client = (TelemetryClient) request;
                TaskCompletionSource source = (TaskCompletionSource) resultHolder;
                Api api = TelemetryApi.API;
                TelemetryServiceBase service = (TelemetryService) client.getService();
                Parcel parcel = service.zaa();
                int marker = ParcelHelper.MARKER;
                Parcelable telemetryData = (TelemetryData) target;
                // Writes a presence flag first, 0 for null and 1 followed by the parcel form of
                // the data otherwise, so the receiving side can tell a null payload from real
                // data.
                if (telemetryData == null) {
                    parcel.writeInt(0);
                } else {
                    parcel.writeInt(1);
                    telemetryData.writeToParcel(parcel, 0);
                }
                service.zad(1, parcel);
                // The task gets a null result as soon as zad returns, with no reply value from the
                // service.
                source.setResult(null);
                return;
            }
            default: {
                LocationRemoteClient client = (LocationRemoteClient) request;
                TaskCompletionSource source = (TaskCompletionSource) resultHolder;
                // This callback wraps the caller's TaskCompletionSource, so the default branch
                // completes the task through the callback, not directly here.
                LocationStatusCallback callback = new LocationStatusCallback(source);
                MultiModeTask multiMode = client.clientHolder.task;
                ((LocationServiceClient) multiMode.delegate).checkConnected();
                ((zzam) ((LocationServiceClient) multiMode.delegate).getService()).f(new zzbc(2, null, null, (PendingIntent) target, null, callback));
                return;
            }
        }
    }

    /**
     * A null message is shown as an empty string, and nothing is shown when the banner has no
     * Context.
     */
    public void showToast(String str) {
        Context context = ((UsercentricsBanner) target).getContext();
        if (context != null) {
            ToastHelper.show(context, str == null ? "" : str);
        }
    }

    @Override // androidx.appcompat.view.menu.MenuBuilder$Callback
    public void onMenuModeChange(MenuPresenterItem item) {
        // In kind 2, MenuProviders are told about the menu only while the toolbar's action menu
        // presenter is absent or not showing. The toolbar's own callback is told either way.
        switch (this.kind) {
            case 2:
                Toolbar toolbar = (Toolbar) target;
                AutoCompleteState presenter = toolbar.a.t;
                if (presenter == null || !presenter.isShowing()) {
                    // Iterating a CopyOnWriteArrayList walks a snapshot, so a provider that adds
                    // or removes providers during this loop does not break it.
                    CopyOnWriteArrayList providers = (CopyOnWriteArrayList) toolbar.G.b;
                    Iterator it = providers.iterator();
                    while (it.hasNext()) {
                        ((MenuProvider) it.next()).b(item);
                    }
                }
                SharedAdapter callback = toolbar.O;
                if (callback != null) {
                    callback.onMenuModeChange(item);
                }
                return;
            default:
                // The default branch toggles the panel. If the action menu is showing, panel 108
                // is closed. Otherwise panel 0 is prepared, and panel 108 is opened only when
                // preparation returns true.
                ToolbarMenuCallback toolbarAdapter = (ToolbarMenuCallback) target;
                ActionMenuView menuView = toolbarAdapter.actionBar.decorToolbar.menuView;
                AutoCompleteState presenter2 = menuView != null ? menuView.t : null;
                boolean showing = presenter2 != null && presenter2.isShowing();
                PanelCallback windowCallback = toolbarAdapter.windowCallback;
                if (showing) {
                    windowCallback.onPanelClosed(108, item);
                    return;
                } else {
                    if (windowCallback.onPreparePanel(0, null, item)) {
                        windowCallback.onMenuOpened(108, item);
                        return;
                    }
                    return;
                }
        }
    }

    /**
     * This method and getEndVelocity, o and q check that all three vectors are non-null, then
     * delegate to the ThreaderHolder built by the (float, AnimVector) constructor.
     */
    @Override // androidx.compose.animation.core.VectorizedFiniteAnimationSpec
    public long getDurationNanos(AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        Intrinsics.checkNotNullParameter(initialValue, "initialValue");
        Intrinsics.checkNotNullParameter(targetValue, "targetValue");
        Intrinsics.checkNotNullParameter(initialVelocity, "initialVelocity");
        return ((ThreaderHolder) target).getDurationNanos(initialValue, targetValue, initialVelocity);
    }

    @Override // androidx.compose.animation.core.Animations
    public FloatAnimationSpec get(int i) {
        // The index is ignored, so every index gets the same spec. Kind 12 casts to
        // ThresholdFloatSpec, which the float constructor stores; other kinds expect any
        // FloatAnimationSpec.
        switch (this.kind) {
            case 12:
                return (ThresholdFloatSpec) target;
            default:
                return (FloatAnimationSpec) target;
        }
    }

    @Override // androidx.compose.animation.core.VectorizedFiniteAnimationSpec
    public AnimVector getEndVelocity(AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        Intrinsics.checkNotNullParameter(initialValue, "initialValue");
        Intrinsics.checkNotNullParameter(targetValue, "targetValue");
        Intrinsics.checkNotNullParameter(initialVelocity, "initialVelocity");
        return ((ThreaderHolder) target).getEndVelocity(initialValue, targetValue, initialVelocity);
    }

    @Override
    public List c(String str) {
        Intrinsics.checkNotNullParameter(str, "name");
        // The lookup uses the encoded form of the name, matching how setParameter and y store
        // keys.
        List list = ((EncodedParametersBuilder) target).getValues(FileNameEscaper.encode(str, false));
        if (list != null) {
            Iterable iterable = (Iterable) list;
            List arrayList = new ArrayList(CollectionsHelper.collectionSizeOrDefault(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                arrayList.add(FileNameEscaper.decode(0, 0, 11, (String) it.next()));
            }
            return arrayList;
        }
        // A missing name returns null rather than an empty list, so callers must test for null.
        return null;
    }

    @Override
    public AnimVector o(long nanos, AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        Intrinsics.checkNotNullParameter(initialValue, "initialValue");
        Intrinsics.checkNotNullParameter(targetValue, "targetValue");
        Intrinsics.checkNotNullParameter(initialVelocity, "initialVelocity");
        return ((ThreaderHolder) target).o(nanos, initialValue, targetValue, initialVelocity);
    }

    @Override
    public void y(String str, Iterable iterable) {
        Intrinsics.checkNotNullParameter(str, "name");
        Intrinsics.checkNotNullParameter(iterable, "values");
        // The name is encoded once and each value is encoded separately, then all values are
        // appended in one call. A null value fails the per-element null check and stops the method
        // before anything is appended.
        String encodedName = FileNameEscaper.encode(str, false);
        List arrayList = new ArrayList(CollectionsHelper.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            String str2 = (String) it.next();
            Intrinsics.checkNotNullParameter(str2, "<this>");
            arrayList.add(FileNameEscaper.encode(str2, true));
        }
        ((EncodedParametersBuilder) target).appendValues(encodedName, arrayList);
    }

    @Override
    public AnimVector q(long nanos, AnimVector initialValue, AnimVector targetValue, AnimVector initialVelocity) {
        Intrinsics.checkNotNullParameter(initialValue, "initialValue");
        Intrinsics.checkNotNullParameter(targetValue, "targetValue");
        Intrinsics.checkNotNullParameter(initialVelocity, "initialVelocity");
        return ((ThreaderHolder) target).q(nanos, initialValue, targetValue, initialVelocity);
    }

    public SharedAdapter(NamedThreadFactory threadFactory) {
        kind = 0;
        // The target of kind 0 is a new executor used by execute.
        target = new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS, new SynchronousQueue(), threadFactory);
    }

    public SharedAdapter(int kind) {
        this.kind = kind;
        // Kind 6 starts with a new BarcodeEncoder and kind 26 with an empty consent map. Every
        // other kind leaves target null, so casting methods fail until a constructor that sets
        // target is used.
        switch (kind) {
            case 6:
                target = new BarcodeEncoder(0);
                return;
            case 26:
                target = new EnumMap(ConsentType.class);
                return;
            default:
                return;
        }
    }

    public static SharedAdapter ofApplication(Application application) {
        // Wraps the holder from ApplicationHolder.of as kind 27.
        return new SharedAdapter(ApplicationHolder.of(application), 27);
    }

    public SharedAdapter(ClassLocator classLocator) {
        kind = 9;
        Intrinsics.checkNotNullParameter(classLocator, "classLocator");
        // Stored as kind 9 after the null check, so target is never null for this constructor.
        target = classLocator;
    }

    public SharedAdapter(EncodedParametersBuilder encodedParametersBuilder) {
        kind = 8;
        Intrinsics.checkNotNullParameter(encodedParametersBuilder, "encodedParametersBuilder");
        // Kind 8 backs the ParametersBuilder methods setParameter, c, y, a and names.
        target = encodedParametersBuilder;
    }

    public SharedAdapter(EnumMap enumMap) {
        kind = 26;
        // The entries are copied into a fresh EnumMap, so later changes to the caller's map do not
        // reach this adapter.
        EnumMap enumMap2 = new EnumMap(ConsentType.class);
        target = enumMap2;
        enumMap2.putAll(enumMap);
    }

    public void putConsent(ConsentType type, ConsentSource source) {
        ((EnumMap) target).put(type, source);
    }

    // Maps a numeric consent code to the source it came from; unknown codes stay UNSET.
    public void setConsentFromCode(ConsentType type, int code) {
        // For example, code -30 gives TCF, -20 and 0 both give API, -10 gives MANIFEST, 30 gives
        // INITIALIZATION, and 5 keeps UNSET.
        ConsentSource source = ConsentSource.UNSET;
        if (code != -30) {
            if (code != -20) {
                if (code == -10) {
                    source = ConsentSource.MANIFEST;
                } else if (code != 0) {
                    if (code == 30) {
                        source = ConsentSource.INITIALIZATION;
                    }
                } else {
                    source = ConsentSource.API;
                }
            } else {
                source = ConsentSource.API;
            }
        } else {
            source = ConsentSource.TCF;
        }
        ((EnumMap) target).put(type, source);
    }

    /**
     * Converts the Trace target into a TraceMetricProto. It copies the name, start time, duration,
     * every counter and the custom attributes, then nested traces and sessions.
     */
    public TraceMetricProto toProto() {
        TraceMetricBuilder builder = TraceMetricProto.newBuilder();
        builder.setName(((Trace) target).d);
        builder.setStartTimeUs(((Trace) target).k.a);
        Trace trace = (Trace) target;
        builder.setDurationUs(trace.k.c(trace.l));
        Collection<Counter> collection = ((Trace) target).e.values();
        for (Counter counter : collection) {
            String counterId = counter.a;
            long num = counter.b.get();
            // The counter value comes first and the id second, matching the argument order of
            // putCounter.
            builder.putCounter(num, counterId);
        }
        ArrayList subtraces = ((Trace) target).h;
        if (!subtraces.isEmpty()) {
            Iterator it = subtraces.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                Object next = it.next();
                Trace subtrace = (Trace) next;
                // Each nested trace is wrapped in a new kind 4 adapter and converted the same way,
                // so the recursion goes as deep as the traces are nested.
                TraceMetricProto subtraceProto = new SharedAdapter(subtrace, 4).toProto();
                builder.setSubtrace(subtraceProto);
            }
        }
        builder.putAllCustomAttributes(((Trace) target).getAttributes());
        Trace sessionTrace = (Trace) target;
        List sessions;
        // The session list is copied while holding its own lock, so sessions added concurrently
        // cannot disturb iteration; null entries are dropped and the copy is read-only.
        synchronized (sessionTrace.g) {
            ArrayList nonNullSessions = new ArrayList();
            for (PerfSession session : (List<PerfSession>) sessionTrace.g) {
                if (session != null) {
                    nonNullSessions.add(session);
                }
            }
            sessions = Collections.unmodifiableList(nonNullSessions);
        }
        SessionProto[] perfSessions = PerfSession.c(sessions);
        // When PerfSession.c returns null, no session entries are added to the builder.
        if (perfSessions != null) {
            builder.setSubtraces((List) Arrays.asList(perfSessions));
        }
        return (TraceMetricProto) builder.build();
    }

    public SharedAdapter(WorkDatabase_Impl workDatabase_Impl) {
        kind = 18;
        new InsertionAdapter(workDatabase_Impl, 3);
        // Kind 18 wraps the WorkDatabase_Impl that l() queries.
        target = workDatabase_Impl;
    }

    public SharedAdapter(float f) {
        kind = 12;
        // The threshold is fixed at 0.01f; get returns this spec for every index when kind is 12.
        target = new ThresholdFloatSpec(f, 0.01f);
    }

    public SharedAdapter(MraidSettingsBridge webView) {
        kind = 22;
        // A null bridge throws NullPointerException here instead of at first use.
        Objects.requireNonNull(webView);
        target = webView;
    }

    public SharedAdapter(MraidSettingsBridge hb, ClientInstance instance) {
        kind = 24;

        final InstanceProvider bridgeHelper = (InstanceProvider) hb.bridgeHelper;
        final CachedProvider sourceProvider = CachedProvider.of(new HelperFactory(bridgeHelper, 2));
        // A null instance is rejected before any of the MultiModeTask wiring is built.
        if (instance == null) {
            throw new NullPointerException("instance cannot be null");
        }
        InstanceProvider instanceProvider = new InstanceProvider(instance);

        MultiModeTask multiMode = new MultiModeTask();
        target = multiMode;
        final InstanceProvider helper = (InstanceProvider) hb.bridgeHelper;
        final CachedProvider stateProvider = (CachedProvider) hb.state;
        final TaskRefFactory taskRef = (TaskRefFactory) hb.taskRef;
        final CachedProvider scopeProvider = (CachedProvider) hb.scope;
        var booleanSupplier = new StateHolder();
        booleanSupplier.bridgeHelper = helper;
        booleanSupplier.source = sourceProvider;
        booleanSupplier.state = stateProvider;
        booleanSupplier.taskRef = taskRef;
        booleanSupplier.multiMode = multiMode;
        booleanSupplier.scope = scopeProvider;
        // The same sourceProvider feeds both the StateHolder and this factory, so both read from
        // one provider built from the bridge helper.
        final KindFactory combinedFactory = new KindFactory(29, sourceProvider, booleanSupplier);
        final CachedProvider bInstance = (CachedProvider) hb.bridge;
        final CachedProvider delegateInstance = (CachedProvider) hb.delegate;
        var supplier = new StateHolder2(helper, bInstance, sourceProvider, scopeProvider, instanceProvider, combinedFactory, delegateInstance);
        final CachedProvider provider = CachedProvider.of(supplier);
        final Object existing = (CachedProvider) multiMode.delegate;
        // The delegate can be set only while empty; finding one already present throws
        // IllegalStateException and leaves it unchanged.
        if (existing == null) {
            multiMode.delegate = provider;
        } else {
            throw new IllegalStateException();
        }
    }

    @Override
    public ArrayList l(String str) {
        // The work spec id is bound as parameter 1 of this query, and each matching workname row
        // gives one name.
        SqlQuery query = SqlQuery.acquire(1, "SELECT name FROM workname WHERE work_spec_id=?");
        if (str == null) {
            // A null id is bound as SQL NULL, and the "=" comparison never matches NULL, so the
            // result is then an empty list.
            query.bindNull(1);
        } else {
            query.bindString(1, str);
        }
        DatabaseBase database = (WorkDatabase_Impl) target;
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        try {
            ArrayList list = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // A NULL name column becomes a null entry instead of being skipped.
                list.add(cursor.isNull(0) ? null : cursor.getString(0));
            }
            return list;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public SharedAdapter(float f, AnimVector vector) {
        kind = 14;
        Animations anim;
        // A non-null vector selects VectorAnimations. Otherwise a kind 12 adapter supplies one
        // threshold spec for every index. Either way, the animation methods call the resulting
        // ThreaderHolder.
        if (vector != null) {
            anim = new VectorAnimations(f, vector);
        } else {
            anim = new SharedAdapter(f);
        }

        target = new ThreaderHolder(anim);
    }

    public Task submit(zzap client) {
        // The client is wrapped as kind 25, whose d() forwards to the client, and that wrapper is
        // passed to the zzaw target.
        SharedAdapter adapter = new SharedAdapter(client, 25);
        return ((zzaw) target).b(adapter);
    }

    public SharedAdapter(UsercentricsSdkImpl sdk) {
        kind = 10;
        Intrinsics.checkNotNullParameter(sdk, "usercentricsSDK");
        target = sdk;
    }

    @Override
    public Set a() {
        // Decodes the whole builder into a ParameterValues and returns its entries, so the caller
        // sees decoded names and values.
        return ((ParameterValues) BuiltinSerializers.decodeParameters((EncodedParametersBuilder) target)).entrySet();
    }

    @Override // io.ktor.http.ParametersBuilder
    public Set names() {
        Iterable iterable = (Iterable) ((Map) ((EncodedParametersBuilder) target).valuesMap).keySet();
        List arrayList = new ArrayList(CollectionsHelper.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            // Each stored key is decoded. Because the result is collected into a set, keys that
            // decode to the same name appear once.
            arrayList.add(FileNameEscaper.decode(0, 0, 15, (String) it.next()));
        }
        return IterableHelper.toSet(arrayList);
    }

    public void setPushTokenSynced(Boolean bool) {
        ((UserManager) target).preferences.putValue(bool, "push_token_synced");
    }

    /**
     * General constructor: no null check and no validation that obj matches what kind's branches
     * will cast it to.
     */
    public SharedAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public Task d(GoogleApi googleApi) {
        // Used by the kind 25 adapters that submit creates, forwarding the GoogleApi to the
        // wrapped client.
        return ((zzap) target).d(googleApi);
    }


    @Override
    public Object zzb() {
        // Each call builds a new BridgeSnapshot from the target bridge's webView field.
        return new BridgeSnapshot((MraidSettingsBridge) ((MraidSettingsBridge) target).webView);
    }

    @Override
    public void onConnected(Bundle bundle) {
        ((ConnectionCallbacks) target).onConnected(bundle);
    }

    @Override
    public void onConnectionFailed(ConnectionResult p1) {
        ((OnConnectionFailedListener) target).onConnectionFailed(p1);
    }

    @Override
    public void onConnectionSuspended(int p1) {
        ((ConnectionCallbacks) target).onConnectionSuspended(p1);
    }

    public void dismissWithResponse(UsercentricsConsentUserResponse response) {
        UsercentricsBanner banner = (UsercentricsBanner) target;
        // The callback runs first and is then cleared, so a later call on this banner does not run
        // it again. dismiss is called whether or not a callback was set.
        Function1 callback = banner.onDismissCallback;
        if (callback != null) {
            callback.invoke(response);
        }

        banner.onDismissCallback = null;
        banner.dismiss();
    }

    @Override // com.google.android.ump.UserMessagingPlatform$OnConsentFormLoadSuccessListener
    public void onConsentFormLoadSuccess(ConsentForm form) {
        ((AtomicReference) target).set(form);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 26:
                // For kind 26 the string is "1" followed by the code of each ConsentType in
                // declaration order. A type with no entry contributes the code of UNSET.
                StringBuilder sb = new StringBuilder("1");
                for (ConsentType type : ConsentType.values()) {
                    ConsentSource source = (ConsentSource) ((EnumMap) target).get(type);
                    if (source == null) {
                        source = ConsentSource.UNSET;
                    }
                    sb.append(source.code);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }
}
