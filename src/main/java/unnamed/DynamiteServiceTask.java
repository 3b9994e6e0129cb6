/*
 * Runs one of two measurement requests for the service, chosen by mode. Mode 0 builds app info and
 * queues a measurement task that carries the callback. Any other mode answers the callback
 * directly with a boolean read from the service's measurement object.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzcy;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzr;

public final class DynamiteServiceTask implements Runnable {
    public final int mode;
    public final zzcy callback;
    public final AppMeasurementDynamiteService service;

    public DynamiteServiceTask(AppMeasurementDynamiteService service, zzcy callback, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.service = service;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                AppMeasurementDynamiteService appMeasurementDynamiteService = this.service;
                MeasurementScheduler scheduler = appMeasurementDynamiteService.a.r();
                // Both checks run before the app info is created and before the task is queued.
                scheduler.verifyThread();
                scheduler.verifyInitialized();
                zzr appInfo = scheduler.createAppInfo(false);
                // The callback is handed to the task rather than answered here.
                scheduler.runTask(new MeasurementTask(scheduler, appInfo, this.callback, 27));
                break;
            default:
                AppMeasurementDynamiteService appMeasurementDynamiteService2 = this.service;
                com.google.android.gms.measurement.internal.x responder = appMeasurementDynamiteService2.a.l;
                com.google.android.gms.measurement.internal.p.i(responder);
                com.google.android.gms.measurement.internal.p measurement = appMeasurementDynamiteService2.a;
                // A null B counts as false, so the callback always receives a definite true or
                // false.
                boolean flag = measurement.B != null && measurement.B.booleanValue();
                responder.C(this.callback, flag);
                break;
        }
    }
}
