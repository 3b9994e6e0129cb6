/*
 * Runnable that does one of two jobs on the measurement frontend, picked by kind. Any nonzero kind
 * wipes stored analytics state. It restarts the session timer, clears persisted config values,
 * queues a remote reset on the measurement service and records a computed flag on the frontend.
 * Kind 0 only stores timestampMillis as the session timeout. Both paths write to the service's
 * debug log.
 */
package unnamed;

import android.os.SystemClock;
import android.text.TextUtils;

import com.google.android.gms.measurement.internal.j;
import com.google.android.gms.measurement.internal.p;
import com.google.android.gms.measurement.internal.u;
import com.google.android.gms.measurement.internal.zzr;

import java.util.concurrent.atomic.AtomicReference;

public final class AnalyticsTask implements Runnable {
    public final MeasurementFrontend analytics;
    public final long timestampMillis;
    public final int kind;

    public AnalyticsTask(MeasurementFrontend analytics, long timestampMillis, int kind) {
        this.kind = kind;
        this.timestampMillis = timestampMillis;
        this.analytics = analytics;
    }

    @Override
    public final void run() {
        // The reset path first asserts it runs on the worker thread of an initialized frontend.
        if (this.kind != 0) {
            MeasurementFrontend frontend = this.analytics;
            frontend.checkOnWorkerThread();
            frontend.checkInitialized();
            p service = frontend.service;
            AnalyticsLogger logger = service.i;
            p.k(logger);
            logger.debugLog.log("Resetting analytics data (FE)");
            SessionManager sessionManager = service.k;
            p.j(sessionManager);
            sessionManager.checkOnWorkerThread();
            TimedState sessionTimer = sessionManager.sessionTimer;
            ((u) sessionTimer.callback).a();
            p timerService = ((SessionManager) sessionTimer.owner).service;
            long elapsedRealtime;
            // With feature j.b1 on, startTime and lastTime both become the current
            // elapsedRealtime; otherwise both become 0. Either way the timer ends with equal start
            // and last values.
            if (timerService.g.isFeatureEnabled(null, j.b1)) {
                elapsedRealtime = SystemClock.elapsedRealtime();
                sessionTimer.startTime = elapsedRealtime;
            } else {
                sessionTimer.startTime = 0L;
                elapsedRealtime = 0L;
            }
            sessionTimer.lastTime = elapsedRealtime;
            service.n().reset();
            // The negated result of service.a() is used twice. It is passed to
            // storeMeasurementState unless managed mode is on, and it is assigned to
            // frontend.resetFlag at the end.
            boolean disabled = !service.a();
            PersistedConfig config = service.h;
            p.i(config);
            config.resetTimestamp.set(this.timestampMillis);
            p configService = config.service;
            PersistedConfig currentConfig = configService.h;
            p.i(currentConfig);
            // The identifier is cleared only when configService.h holds a non-empty one;
            // TextUtils.isEmpty treats null as empty, so a null value is left alone.
            if (!TextUtils.isEmpty(currentConfig.storedIdentifier.get())) {
                config.storedIdentifier.set(null);
            }
            config.lastUploadTime.set(0L);
            config.lastRetryTime.set(0L);
            if (!configService.g.isManagedMode()) {
                config.storeMeasurementState(disabled);
            }
            config.storedToken.set(null);
            config.lastSyncTime.set(0L);
            config.storedBundle.set(null);
            MeasurementService measurementService = service.r();
            measurementService.checkOnWorkerThread();
            measurementService.checkInitialized();
            // App info is built before prepareReset and before service.o() is cleared. That
            // snapshot is what ResetRemoteDataTask receives once runWhenConnected runs it.
            zzr appInfo = measurementService.createAppInfo(false);
            measurementService.prepareReset();
            measurementService.service.o().clear();
            measurementService.runWhenConnected(new ResetRemoteDataTask(measurementService, appInfo, 0));
            p.j(sessionManager);
            sessionManager.sessionTracker.reset();
            frontend.resetFlag = disabled;
            service.r().fetchInto(new AtomicReference<>());
        } else {
            p service = this.analytics.service;
            PersistedConfig config = service.h;
            p.i(config);
            LongPreference sessionTimeout = config.sessionTimeout;
            // On this path timestampMillis holds a duration. It is stored in the session timeout
            // preference unchanged and logged as a boxed Long.
            long duration = this.timestampMillis;
            sessionTimeout.set(duration);
            AnalyticsLogger logger = service.i;
            p.k(logger);
            Long boxedDuration = duration;
            logger.debugLog.logValue(boxedDuration, "Session timeout duration set");
        }
    }
}
