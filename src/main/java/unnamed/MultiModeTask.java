/*
 * One class serves several callback interfaces; the kind field chooses the branch in accept and
 * zzb, and every method casts target to the type it needs. loadConfig reads string pairs from a
 * content provider and returns an empty map on any failure. checkForeground, onSessionCheck and
 * startSession share a startNewSession flag in MeasurementPrefs. The check methods set the flag
 * when the stored session has expired, and startSession clears it after it records a session id
 * and logs the start events. The other methods forward consent form failures, route log messages
 * to a channel, map app set ID task errors, and supply delegated objects.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.consent_sdk.zzth;
import com.google.android.gms.internal.games_v2.zzal;
import com.google.android.gms.internal.location.zzbg;
import com.google.android.gms.internal.measurement.o0;
import com.google.android.gms.internal.measurement.zzjq;
import com.google.android.gms.internal.measurement.zzr;
import com.google.android.gms.internal.nearby.zzbe;
import com.google.android.gms.internal.nearby.zzdr;
import com.google.android.gms.internal.nearby.zzer;
import com.google.android.gms.measurement.internal.n;
import com.google.android.gms.measurement.internal.p;
import com.google.android.gms.nearby.exposurenotification.DailySummariesConfig;
import com.google.android.gms.nearby.exposurenotification.DiagnosisKeysDataMapping;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MultiModeTask implements UserMessagingPlatform.OnConsentFormLoadFailureListener, zzth, RemoteCall, zzbg, zzr, zzjq, Continuation {
    /**
     * Read only by accept and zzb; the other methods ignore it.
     */
    public final int kind;
    /**
     * Its runtime type must match what the called method casts to, otherwise that method throws
     * ClassCastException.
     */
    public Object target;

    /**
     * A null, empty or multi-character string maps to UNINITIALIZED; a single character goes
     * through FlagStates.fromChar. The result is wrapped with kind 2.
     */
    public static MultiModeTask fromSingleChar(String str) {
        FlagState state;
        if (TextUtils.isEmpty(str) || str.length() > 1) {
            state = FlagState.UNINITIALIZED;
        } else {
            state = FlagStates.fromChar(str.charAt(0));
        }
        return new MultiModeTask(state, 2);
    }

    /**
     * Reads (key, value) string rows from the loader's URI using the o0.i projection. Every
     * failure path returns the empty map so callers fall back to defaults.
     */
    public Object loadConfig() {
        o0 loader = (o0) this.target;
        ContentResolver contentResolver = loader.a;
        Uri uri = loader.b;
        ContentProviderClient client = contentResolver.acquireUnstableContentProviderClient(uri);
        if (client == null) {
            Log.w("ConfigurationContentLdr", "Unable to acquire ContentProviderClient, using default values");
            return Collections.EMPTY_MAP;
        }
        try {
            try (Cursor query = client.query(uri, o0.i, null, null, null)) {
                if (query == null) {
                    Log.w("ConfigurationContentLdr", "ContentProvider query returned null cursor, using default values");
                    return Collections.EMPTY_MAP;
                }
                int count = query.getCount();
                if (count == 0) {
                    return Collections.EMPTY_MAP;
                }
                // Up to 256 rows go into a CompactMap sized to the row count. Larger results use a
                // HashMap with load factor 1.0, so all count entries fit without a resize.
                Map values = count <= 256 ? new CompactMap(count) : new HashMap(count, 1.0f);
                while (query.moveToNext()) {
                    values.put(query.getString(0), query.getString(1));
                }
                // The map is kept only if the cursor ran past its last row; stopping early means
                // the read was cut short, and the partial map is discarded.
                if (query.isAfterLast()) {
                    return values;
                }
                Log.w("ConfigurationContentLdr", "Cursor read incomplete (ContentProvider dead?), using default values");
                return Collections.EMPTY_MAP;
            }
        } catch (RemoteException e) {
            Log.w("ConfigurationContentLdr", "ContentProvider query failed, using default values", e);
            return Collections.EMPTY_MAP;
        } finally {
            // Runs on every path, including the early returns inside the try, so the provider
            // client is always released.
            client.release();
        }
    }

    /**
     * Kind 3 sends a games request with a callback that completes the source. Kind 11 runs the
     * target and then completes the source with null. Kind 12 sends a daily summaries request.
     * Every other kind, including 13, sends the diagnosis keys mapping request with a status
     * callback.
     */
    @Override // com.google.android.gms.common.api.internal.RemoteCall
    public void accept(Object client, Object completionSource) throws RemoteException {
        switch (this.kind) {
            case 3:
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) completionSource;
                ((zzal) ((GamesServiceClient) client).getService()).O(new GamesCallback((GamesRequest) this.target, taskCompletionSource));
                break;
            case 11:
                ((MainThreadRunnable) this.target).run();
                ((TaskCompletionSource) completionSource)
                        .setResult(null);
                break;
            case 12: {
                DailySummariesCallback callback = new DailySummariesCallback((TaskCompletionSource) completionSource);
                zzdr service = (zzdr) ((NearbyServiceClient) client).getService();
                zzbe request = new zzbe();
                request.f = callback;
                request.g = (DailySummariesConfig) this.target;
                service.T(request);
                break;
            }
            default: {
                TaskCompletionSource source = (TaskCompletionSource) completionSource;
                Api api = ExposureClient.api;
                zzdr service = (zzdr) ((NearbyServiceClient) client).getService();
                zzer request = new zzer();
                request.f = new StatusCallback(source);
                request.g = (DiagnosisKeysDataMapping) this.target;
                service.U(request);
                break;
            }
        }
    }

    /**
     * Acts only when the stored session has expired at the current wall time. It sets
     * startNewSession and starts a session at once only when the process importance is 100, the
     * foreground value; otherwise the flag waits for a later onSessionCheck.
     */
    public void checkForeground() {
        SessionManager manager = (SessionManager) this.target;
        manager.checkThread();
        p host = manager.host;
        MeasurementPrefs prefs = host.h;
        p.i(prefs);
        if (prefs.isExpired(System.currentTimeMillis())) {
            MeasurementPrefs prefs2 = host.h;
            p.i(prefs2);
            prefs2.startNewSession.set(true);
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = new ActivityManager.RunningAppProcessInfo();
            ActivityManager.getMyMemoryState(runningAppProcessInfo);
            if (runningAppProcessInfo.importance == 100) {
                MeasurementLog log = host.i;
                p.k(log);
                log.verboseLog.log("Detected application was in foreground");
                startSession(System.currentTimeMillis());
            }
        }
    }

    /**
     * level is 1-based: 1 selects debug, 2 error, 4 verbose, 5 warning, and 3 or any other value
     * selects info. For error and warning, isService takes precedence, then a non-external call
     * goes to the internal channel. For example, level 5 with isService false and isExternal true
     * goes to warningLog.
     */
    public void logEvent(int level, String message, List args, boolean isService, boolean isExternal) {
        LogChannel channel;
        MeasurementLog log;
        n logSource = (n) this.target;
        p host = logSource.a;
        switch (level - 1) {
            case 0:
                log = host.i;
                p.k(log);
                channel = log.debugLog;
                break;
            case 1:
                if (isService) {
                    log = host.i;
                    p.k(log);
                    channel = log.serviceErrorLog;
                    break;
                } else if (!isExternal) {
                    log = host.i;
                    p.k(log);
                    channel = log.internalErrorLog;
                    break;
                } else {
                    log = host.i;
                    p.k(log);
                    channel = log.errorLog;
                    break;
                }
            case 2:
            default:
                log = host.i;
                p.k(log);
                channel = log.infoLog;
                break;
            case 3:
                log = host.i;
                p.k(log);
                channel = log.verboseLog;
                break;
            case 4:
                if (isService) {
                    log = host.i;
                    p.k(log);
                    channel = log.serviceWarningLog;
                    break;
                } else if (!isExternal) {
                    log = host.i;
                    p.k(log);
                    channel = log.internalWarningLog;
                    break;
                } else {
                    log = host.i;
                    p.k(log);
                    channel = log.warningLog;
                    break;
                }
        }
        // The argument count selects the overload. One or two arguments are passed before the
        // message, three are passed after it, and zero or more than three arguments are dropped so
        // only the message is logged.
        int size = args.size();
        if (size == 1) {
            channel.log(args.get(0), message);
        } else if (size == 2) {
            channel.log(args.get(0), args.get(1), message);
        } else if (size != 3) {
            channel.log(message);
        } else {
            channel.log(message, args.get(0), args.get(1), args.get(2));
        }
    }

    /**
     * Requires the expected thread and initialization. On expiry it sets the flag and calls
     * host.n().o(). It then always records timeMillis as the last event time and starts a session
     * if the flag is set, which includes a flag left by checkForeground.
     */
    public void onSessionCheck(long timeMillis) {
        SessionManager manager = (SessionManager) this.target;
        manager.checkThread();
        manager.checkInitialized();
        p host = manager.host;
        MeasurementPrefs prefs = host.h;
        p.i(prefs);
        boolean expired = prefs.isExpired(timeMillis);
        MeasurementPrefs prefs2 = host.h;
        if (expired) {
            p.i(prefs2);
            prefs2.startNewSession.set(true);
            host.n().o();
        }
        p.i(prefs2);
        prefs2.lastEventTime.set(timeMillis);
        if (prefs2.startNewSession.get()) {
            startSession(timeMillis);
        }
    }

    /**
     * Does nothing when host.a() is false; startNewSession then stays set, so the next
     * onSessionCheck tries again.
     */
    public void startSession(long timeMillis) {
        SessionManager manager = (SessionManager) this.target;
        manager.checkThread();
        p host = manager.host;
        if (host.a()) {
            MeasurementPrefs prefs = host.h;
            p.i(prefs);
            prefs.lastEventTime.set(timeMillis);
            long elapsedRealtime = SystemClock.elapsedRealtime();
            MeasurementLog log = host.i;
            p.k(log);
            log.verboseLog.log(Long.valueOf(elapsedRealtime), "Session started, time");
            // The session id is the start time in whole seconds, for example 5250 ms gives 5.
            long sessionId = timeMillis / 1000L;
            Long sessionIdValue = Long.valueOf(sessionId);
            EventLogger events = host.p;
            p.j(events);
            events.setUserProperty(timeMillis, sessionIdValue, "auto", "_sid");
            p.i(prefs);
            prefs.sessionId.set(sessionId);
            // Clearing the flag after storing the id stops later checks from restarting the
            // session until it expires again.
            prefs.startNewSession.set(false);
            Bundle bundle = new Bundle();
            bundle.putLong("_sid", sessionId);
            p.j(events);
            events.logEvent("auto", "_s", bundle, timeMillis);
            // The _s start event is always logged, while _ssr is logged only when a non-empty ffr
            // value is stored.
            String ffr = prefs.ffr.get();
            if (!TextUtils.isEmpty(ffr)) {
                Bundle bundle2 = new Bundle();
                bundle2.putString("_ffr", ffr);
                p.j(events);
                events.logEvent("auto", "_ssr", bundle2, timeMillis);
            }
        }
    }

    /**
     * Load failures reach the dismissed listener with the same error, so one callback handles both
     * outcomes.
     */
    @Override // com.google.android.gms.internal.consent_sdk.zzth, com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener
    public void onConsentFormLoadFailure(FormError formError) {
        ((ConsentForm.OnConsentFormDismissedListener) this.target).onConsentFormDismissed(formError);
    }

    /**
     * Acts only on tasks that failed without being cancelled and hold an ApiException. Status
     * 43000 and 15 become plain exceptions with retry messages. Status 43001, 43002, 43003 and 17
     * trigger a fresh getAppSetIdInfo request. Every other outcome returns the original task
     * unchanged.
     */
    @Override // com.google.android.gms.tasks.Continuation
    public Object then(Task task) {
        if (!task.isSuccessful() && !task.isCanceled()) {
            Exception exception = task.getException();
            if (exception instanceof ApiException) {
                int statusCode = ((ApiException) exception).getStatusCode();
                if (statusCode == 43000) {
                    return Tasks.forException(new Exception("Failed to get app set ID due to an internal error. Please try again later."));
                }
                if (statusCode == 15) {
                    return Tasks.forException(new Exception("The operation to get app set ID timed out. Please try again later."));
                }
                if (statusCode == 43001 || statusCode == 43002 || statusCode == 43003 || statusCode == 17) {
                    return ((AppSetIdSource) this.target).client.getAppSetIdInfo();
                }
            }
        }
        return task;
    }

    /**
     * Kind 1 binds the target adapter to ComponentRegistry.current, which must be non-null. Other
     * kinds delegate to the target supplier and throw IllegalStateException when target is null,
     * as it is after the no-argument constructor.
     */
    @Override // com.google.android.gms.internal.location.zzbg, com.google.android.gms.internal.measurement.zzr, com.google.android.gms.internal.measurement.zzjq
    public Object zzb() {
        switch (this.kind) {
            case 1:
                ComponentHandle component = ComponentRegistry.current;
                Requirements.requireNonNull(component);
                return new AdapterBinding((SharedAdapter) this.target, component);
            default:
                DelegateSupplier supplier = (DelegateSupplier) this.target;
                if (supplier != null) {
                    return supplier.zzb();
                }
                throw new IllegalStateException();
        }
    }

    public MultiModeTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Sets kind 12 so accept sends the daily summaries request built from this config.
     */
    public MultiModeTask(ExposureClient client, DailySummariesConfig dailySummariesConfig) {
        this.kind = 12;
        this.target = dailySummariesConfig;
    }

    /**
     * Kind 13 with a null target: accept takes the default branch, and zzb throws.
     */
    public MultiModeTask() {
        this.kind = 13;
    }
}
