/*
 * One class serves many small callbacks: kind picks the behaviour, and primary and secondary hold
 * two captured objects whose types depend on kind. Through its interfaces it runs an async
 * callable under a captured span, builds lazily resolved components, and sends Binder requests to
 * Play services for nearby payloads, cloud messaging registration, a string request, games calls
 * and UWB ranging. It also forwards measurement events and writes files through a temporary file
 * that is renamed into place. Each branch casts primary and secondary directly, so a mismatched
 * kind and arguments ends in ClassCastException.
 */
package unnamed;

import android.app.Application;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.cloudmessaging.RegisterRequest;
import com.google.android.gms.cloudmessaging.UnregisterRequest;
import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.ComplianceOptions;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.snapshot.Snapshot;
import com.google.android.gms.games.snapshot.SnapshotMetadataChange;
import com.google.android.gms.internal.consent_sdk.zzth;
import com.google.android.gms.internal.games_v2.zzap;
import com.google.android.gms.internal.games_v2.zzav;
import com.google.android.gms.internal.games_v2.zzq;
import com.google.android.gms.internal.measurement.zzafc;
import com.google.android.gms.internal.measurement.zzcy;
import com.google.android.gms.internal.measurement.zzo;
import com.google.android.gms.internal.measurement.zzro;
import com.google.android.gms.internal.measurement.zzrt;
import com.google.android.gms.internal.measurement.zzsx;
import com.google.android.gms.internal.measurement.zzws;
import com.google.android.gms.internal.nearby.zzpy;
import com.google.android.gms.internal.nearby.zzqi;
import com.google.android.gms.internal.nearby.zzqq;
import com.google.android.gms.internal.nearby.zzqv;
import com.google.android.gms.internal.nearby.zzrv;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzjp;
import com.google.android.gms.nearby.connection.Payload;
import com.google.android.gms.nearby.uwb.RangingParameters;
import com.google.android.gms.nearby.uwb.UwbComplexChannel;
import com.google.android.gms.nearby.uwb.UwbDevice;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.util.concurrent.AsyncCallable;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class TaskDispatcher implements zzav, zzth, SuccessContinuation, zzap, RemoteCall, zzo, zzjp, zzrt, AsyncCallable, Continuation {
    /**
     * Selects the branch in accept, a, toString and zzb; the other methods do not read it.
     */
    public final int kind;
    /**
     * Its meaning depends on kind: for example, the payload for kind 4 and the ranging parameters
     * for kind 13.
     */
    public final Object primary;
    public Object secondary;

    // Runs the wrapped callable with the captured span installed and restores the previous one afterwards.
    @Override
    public ListenableFuture call() throws Exception {
        zzws span = (zzws) this.primary;
        ThreadSpanState state = SpanContexts.currentState();
        // swapSpan returns the span it replaced; that span is restored on both the success and
        // failure paths, so the captured span stays installed only for the duration of this call.
        zzws previous = SpanContexts.swapSpan(state, span);
        AsyncCallable callable = (AsyncCallable) this.secondary;
        ListenableFuture future;
        try {
            future = callable.call();
        } catch (Throwable e) {
            try {
                // The failure is recorded and then rethrown, and the finally restores the previous
                // span even if recording itself throws.
                SpanFailures.recordFailure(e);
                throw e;
            } finally {
                SpanContexts.swapSpan(state, previous);
            }
        }
        // The previous span is restored as soon as the callable returns its future, without
        // waiting for that future to complete.
        SpanContexts.swapSpan(state, previous);
        return future;
    }

    /**
     * Combines the config resolved from the LazyInstance in primary, the shared main-thread
     * handler and the value obtained from secondary.
     */
    public HandlerComponent createProvider() {
        HandlerConfig config = (HandlerConfig) ((LazyInstance) this.primary).zzb();
        Handler handler = MainThread.handler;
        Checks.checkNotNull(handler);
        return new HandlerComponent(config, handler, ((ComponentSource) this.secondary).zzb());
    }

    /**
     * Used by zzb for every kind except 1: primary must be an ApplicationRef, and secondary a
     * LazyInstance that yields SessionOptions.
     */
    public SessionFactory createSessionFactory() {
        return new SessionFactory((Application) ((ApplicationRef) this.primary).application, (SessionOptions) ((LazyInstance) this.secondary).zzb());
    }

    /**
     * Ignores the previous result and starts a read of the TaskApiCall in secondary on the games
     * API in primary.
     */
    @Override
    public Task then(Object result) {
        return ((GamesReadApi) this.primary).doRead((TaskApiCall) this.secondary);
    }

    @Override
    public void accept(Object client, Object completion) throws RemoteException {
        // Each case builds a request from primary and secondary and sends it through the client's
        // Binder service, wrapping the TaskCompletionSource in a callback so the remote reply
        // completes the task.
        switch (this.kind) {
            case 4: {
                List recipients = (List) this.secondary;
                Payload payload = (Payload) this.primary;
                com.google.android.gms.internal.nearby.c nearbyClient = (com.google.android.gms.internal.nearby.c) client;
                TaskCompletionSource source = (TaskCompletionSource) completion;
                // The recipient list is copied into a String array, so an empty list sends an
                // empty array.
                nearbyClient.k(new PayloadResultListener(source), (String[]) recipients.toArray(new String[0]), payload);
                return;
            }
            case 7: {
                CloudMessagingApi api = (CloudMessagingApi) this.primary;
                TaskCompletionSource source = (TaskCompletionSource) completion;
                ServiceClient serviceClient = (CloudMessagingClient) client;
                IInterface callback = new UnregisterCallback(api, source);
                CloudMessagingService service = (CloudMessagingService) serviceClient.getService();
                ApiMetadata metadata = ApiMetadata.fromComplianceOptions(ComplianceOptions.newBuilder(serviceClient.getContext()).build());
                UnregisterRequest request = (UnregisterRequest) this.secondary;
                Parcel parcel = Parcel.obtain();
                // Parcel contents are read back in the order they are written, so the token,
                // callback binder, request and metadata must keep this sequence; code 2 carries
                // the unregister request here.
                parcel.writeInterfaceToken("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService");
                parcel.writeStrongBinder(callback.asBinder());
                CloudMessagingParcels.writeParcelable(parcel, request);
                CloudMessagingParcels.writeParcelable(parcel, metadata);
                service.sendTransaction(2, parcel);
                return;
            }
            case 8: {
                TaskCompletionSource source = (TaskCompletionSource) completion;
                ServiceClient serviceClient = (RequestClient) client;
                RequestResultCallback callback = new RequestResultCallback(source);
                ServiceProxy service = (RequestService) serviceClient.getService();
                String[] values = (String[]) this.secondary;
                String name = (String) this.primary;
                // The service supplies the parcel; the callback, the name, a literal 0, the string
                // array and a null byte array are written in this fixed order before transaction
                // 1.
                Parcel parcel = service.obtainData();
                RequestParcels.writeBinder(parcel, callback);
                parcel.writeString(name);
                parcel.writeInt(0);
                parcel.writeStringArray(values);
                parcel.writeByteArray(null);
                service.transact(1, parcel);
                return;
            }
            case 9: {
                CloudMessagingApi api = (CloudMessagingApi) this.primary;
                TaskCompletionSource source = (TaskCompletionSource) completion;
                ServiceClient serviceClient = (CloudMessagingClient) client;
                RegisterCallback callback = new RegisterCallback(api, source);
                int versionCode = 0;
                try {
                    versionCode = PackageInfoLookup.forContext(api.getApplicationContext()).getPackageInfo(0, api.getApplicationContext().getPackageName()).versionCode;
                } catch (PackageManager.NameNotFoundException e) {
                    // the version code stays 0 when the package cannot be found
                }
                RegisterRequest request = (RegisterRequest) this.secondary;
                // The app's version code is stored in the request before the request is written to
                // the parcel.
                request.k = versionCode;
                CloudMessagingService service = (CloudMessagingService) serviceClient.getService();
                // Unlike the unregister case, the metadata here has callback support enabled.
                ApiMetadata metadata = ApiMetadata.fromComplianceOptions(ComplianceOptions.newBuilder(serviceClient.getContext()).build()).toBuilder().setCallbackSupportEnabled(true).build();
                Parcel parcel = Parcel.obtain();
                parcel.writeInterfaceToken("com.google.android.gms.cloudmessaging.internal.ICloudMessagingService");
                // The callback object itself is written as the binder, while case 7 writes
                // callback.asBinder().
                parcel.writeStrongBinder(callback);
                CloudMessagingParcels.writeParcelable(parcel, request);
                CloudMessagingParcels.writeParcelable(parcel, metadata);
                service.sendTransaction(1, parcel);
                return;
            }
            case 10: {
                TaskCompletionSource source = (TaskCompletionSource) completion;
                GamesServiceProxy service = (GamesService) ((GamesClient) client).getService();
                GamesResultCallback callback = new GamesResultCallback((GamesApi) this.primary, source);
                zzq request = (zzq) this.secondary;
                // The service supplies the parcel; the callback binder precedes the typed request,
                // and transaction 2 sends it.
                Parcel parcel = service.zza();
                parcel.writeStrongBinder(callback);
                GamesParcels.writeTypedObject(parcel, request);
                service.zzc(2, parcel);
                return;
            }
            default: {
                // Reached for every kind without its own case, including 13 from the ranging
                // constructor; the ranging parameters are copied field by field into the request
                // structure.
                RangingParameters rangingParameters = (RangingParameters) this.primary;
                RangingCallback rangingCallback = (RangingCallback) this.secondary;
                zzqi request = new zzqi();
                zzpy sessionConfig = new zzpy();
                sessionConfig.g = rangingParameters.getSessionId();
                sessionConfig.f = rangingParameters.getUwbConfigId();
                sessionConfig.j = rangingParameters.getRangingUpdateRate();
                ArrayList peers = new ArrayList();
                // Each device yields one peer entry holding only its address bytes; no peer
                // devices yield an empty array.
                for (UwbDevice uwbDevice : rangingParameters.getPeerDevices()) {
                    zzrv peer = new zzrv();
                    zzqq address = new zzqq();
                    address.f = uwbDevice.getAddress().getAddress();
                    peer.f = address;
                    peers.add(peer);
                }
                sessionConfig.k = (zzrv[]) peers.toArray(new zzrv[0]);
                byte[] sessionKeyInfo = rangingParameters.getSessionKeyInfo();
                // The session key and complex channel are copied only when present; otherwise
                // those fields keep their defaults.
                if (sessionKeyInfo != null) {
                    sessionConfig.h = sessionKeyInfo;
                }
                UwbComplexChannel complexChannel = rangingParameters.getComplexChannel();
                if (complexChannel != null) {
                    zzqv channel = new zzqv();
                    channel.f = complexChannel.getChannel();
                    channel.g = complexChannel.getPreambleIndex();
                    sessionConfig.i = channel;
                }
                request.g = sessionConfig;
                request.h = rangingCallback;
                // The TaskCompletionSource is completed through this listener when the service
                // answers transaction 1005.
                request.f = new RangingResultListener((TaskCompletionSource) completion);
                UwbServiceProxy service = (UwbService) ((UwbClient) client).getService();
                Parcel parcel = service.zza();
                UwbParcels.writeRequest(parcel, request);
                service.zzv(1005, parcel);
                return;
            }
        }
    }

    @Override
    public Object then(Task task) {
        MessengerRpc rpc = (MessengerRpc) this.primary;
        Bundle request = (Bundle) this.secondary;
        // Throws NullPointerException when no rpc was captured, even if the task failed.
        rpc.getClass();
        // A failed task is passed through unchanged.
        if (!task.isSuccessful()) {
            return task;
        }
        Bundle result = (Bundle) task.getResult();
        // The request in secondary is sent through rpc only when the result bundle contains the
        // google.messenger key, and the reply is unwrapped on the direct executor; a null result
        // or a bundle without the key returns the original task.
        return (result == null || !result.containsKey("google.messenger")) ? task : rpc.sendRequest(request).onSuccessTask(TaskExecutors.directExecutor, RpcContinuations.unwrap);
    }

    /**
     * Kind 15 captures only a writer; secondary stays null, which c treats as having no monitors.
     */
    public TaskDispatcher(zzafc writer) {
        this.kind = 15;
        this.primary = writer;
    }

    @Override
    public void b(String origin, String name, Bundle bundle, long timestamp) {
        // Forwards the event to the listener in primary; on RemoteException the error is logged
        // through the service in secondary, and it is dropped silently when that service's field a
        // is null.
        try {
            ((zzcy) this.primary).e(origin, name, bundle, timestamp);
        } catch (RemoteException e) {
            com.google.android.gms.measurement.internal.o measurement = ((AppMeasurementDynamiteService) this.secondary).a;
            if (measurement != null) {
                EventLogger logger = measurement.f;
                com.google.android.gms.measurement.internal.o.l(logger);
                logger.errorLog.log(e, "Event interceptor threw exception");
            }
        }
    }

    // Writes into a temporary file beside the target and renames it into place once complete.
    @Override
    public Object c(FileOperation operation) throws IOException {
        Uri uri = (Uri) operation.uri;
        int myPid = android.os.Process.myPid();
        long threadId = Thread.currentThread().getId();
        long currentTimeMillis = System.currentTimeMillis();
        // The name joins process id, thread id, wall-clock time and a shared counter, so writers
        // in one process get distinct names even within the same millisecond; pid 123, thread 4
        // and counter 7 give .mobstore_tmp-123-4-<millis>-7.
        long sequence = TempFileNames.counter.getAndIncrement();
        StringBuilder sb = new StringBuilder(".mobstore_tmp-");
        sb.append(myPid);
        sb.append("-");
        sb.append(threadId);
        sb.append("-");
        sb.append(currentTimeMillis);
        sb.append("-");
        sb.append(sequence);
        String suffix = sb.toString();
        // Only the path is changed, so the temporary file is in the same directory as the target;
        // a null path becomes the text null through String.valueOf.
        Uri tempUri = uri.buildUpon().path(String.valueOf(uri.getPath()).concat(suffix)).build();
        zzsx backend = (zzsx) operation.backend;
        ArrayList streams = operation.wrapStreams(backend.d(tempUri));
        zzro[] monitors = (zzro[]) this.secondary;
        // When monitors are supplied, only the first is given the wrapped streams before writing
        // and notified after a successful write.
        if (monitors != null) {
            monitors[0].a(streams);
        }
        try {
            // Only the first wrapped stream is written and closed.
            OutputStream outputStream = (OutputStream) streams.get(0);
            try {
                ((zzafc) this.primary).d(outputStream);
                zzro[] finishMonitors = (zzro[]) this.secondary;
                if (finishMonitors != null) {
                    finishMonitors[0].zzb_3();
                }
            } catch (Throwable th) {
                // On a write failure the stream is closed, any close error is attached as
                // suppressed, and the original error is rethrown.
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (Throwable closeError) {
                        th.addSuppressed(closeError);
                    }
                }
                throw th;
            }
            outputStream.close();
        } catch (Exception e) {
            // An exception from writing or closing deletes the temporary file, tolerating one that
            // is already gone, and is rethrown as an IOException, with non-IO exceptions wrapped.
            try {
                backend.e(tempUri);
            } catch (FileNotFoundException ignored) {
            }
            if (e instanceof IOException) {
                throw ((IOException) e);
            }
            throw new IOException(e);
        }
        // The target is replaced only after the stream has closed without error.
        backend.f(tempUri, uri);
        return null;
    }

    @Override
    public Task a(GoogleApi googleApi) {
        // Kind 0 submits the list in secondary through the runner in primary; every other kind
        // writes the snapshot in primary with the metadata change in secondary.
        switch (this.kind) {
            case 0:
                return ((ApiTaskRunner) this.primary).submit(googleApi, (List) this.secondary);
            default:
                return googleApi.doWrite(TaskApiCall.builder().run(new TypedDelegate(24, (Snapshot) this.primary, (SnapshotMetadataChange) this.secondary)).setMethodKey(6722).build());
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 16:
                AsyncCallable callable = (AsyncCallable) this.secondary;
                // The capacity adds 14 to the callable's text length: 13 characters for
                // propagating=[ and 1 for the closing bracket.
                StringBuilder sb = new StringBuilder(callable.toString().length() + 14);
                sb.append("propagating=[");
                sb.append(callable);
                sb.append("]");
                return sb.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public Object zzb() {
        // Kind 1 builds a handler component; every other kind builds a session factory.
        switch (this.kind) {
            case 1:
                return createProvider();
            default:
                return createSessionFactory();
        }
    }

    /**
     * The boolean is ignored, and secondary comes before primary here, unlike the int-first
     * constructor.
     */
    public TaskDispatcher(Object secondary, boolean flag, Object primary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Sets kind 4 for accept; the sender argument is not stored.
     */
    public TaskDispatcher(PayloadSenderClient sender, List recipients, Payload payload) {
        this.kind = 4;
        this.secondary = recipients;
        this.primary = payload;
    }

    public TaskDispatcher(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * Kind 13 has no case of its own in accept, so it takes the default ranging branch; the owner
     * argument is not stored.
     */
    public TaskDispatcher(UwbClientOwner owner, RangingParameters rangingParameters, RangingCallback rangingCallback) {
        this.kind = 13;
        this.primary = rangingParameters;
        this.secondary = rangingCallback;
    }
}
