/*
 * Implements several callback interfaces in one class, where the int mode fixed at construction
 * picks the branch each callback method runs. The mapper a turns an int into one of three enum
 * types, accept starts a remote service call and completes the TaskCompletionSource passed with
 * it, and then either ignores its input or filters a Bundle. k and the GoogleApi overload of a
 * ignore mode entirely. Preset instances for eight modes are built once in the static block; other
 * modes need direct construction. mergeMaps and isMainThread are stateless static helpers.
 */
package unnamed;

import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.appset.zza;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.games.GamesStatusUtils;
import com.google.android.gms.games.internal.zzah;
import com.google.android.gms.games.internal.zzan;
import com.google.android.gms.internal.games_v2.zzap;
import com.google.android.gms.internal.measurement.zzbt;
import com.google.android.gms.internal.nearby.zzby;
import com.google.android.gms.internal.nearby.zzdr;
import com.google.android.gms.internal.nearby.zzoj;
import com.google.android.gms.internal.nearby.zzon;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import com.google.firebase.components.ComponentFactory;

import java.util.Map;

public final class MultiCallback implements ads_mobile_sdk.ub1, SuccessContinuation, RemoteCall, ComponentFactory, zzap, zzbt {
    /**
     * Any value not matched in a switch falls to that method's default branch, so one mode can
     * reach different defaults in a, accept and then.
     */
    public final int mode;

    public static final MultiCallback MODE_6;
    public static final MultiCallback MODE_8;
    public static final MultiCallback MODE_12;
    public static final MultiCallback MODE_13;
    public static final MultiCallback MODE_14;
    public static final MultiCallback MODE_15;
    public static final MultiCallback MODE_16;
    public static final MultiCallback MODE_18;

    static {
        MODE_6  = new MultiCallback(6);
        MODE_8  = new MultiCallback(8);
        MODE_12 = new MultiCallback(12);
        MODE_13 = new MultiCallback(13);
        MODE_14 = new MultiCallback(14);
        MODE_15 = new MultiCallback(15);
        MODE_16 = new MultiCallback(16);
        MODE_18 = new MultiCallback(18);
    }

    public MultiCallback(int i) {
        this.mode = i;
    }

    /**
     * True only when called on the thread that owns the main looper; a thread with no looper gets
     * null from myLooper and so gets false.
     */
    public static final boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Adds the entries of obj2 to obj, first replacing obj with mutableCopy() when its mutable
     * flag is false; with empty updates obj is returned as is, even if not mutable.
     */
    public static final MergeableMap mergeMaps(Object obj, Object obj2) {
        MergeableMap merged = (MergeableMap) obj;
        MergeableMap updates = (MergeableMap) obj2;
        if (!updates.isEmpty()) {
            if (!merged.mutable) {
                merged = merged.mutableCopy();
            }
            merged.ensureMutable();
            if (!updates.isEmpty()) {
                merged.putAll(updates);
            }
        }
        return merged;
    }

    @Override
    public Object a(int i) {
        switch (mode) {
            case 1:
                ads_mobile_sdk.km1 instance = ads_mobile_sdk.km1.a(i);
                return instance == null ? ads_mobile_sdk.km1.UNRECOGNIZED : instance;
            case 2:
                ads_mobile_sdk.gw0 result = null;
                // Explicit table for 0 to 8; any other value, such as 9 or -1, leaves result null
                // and yields UNRECOGNIZED.
                switch (i) {
                    case 0:
                        result = ads_mobile_sdk.gw0.FORMAT_UNKNOWN;
                        break;
                    case 1:
                        result = ads_mobile_sdk.gw0.FORMAT_BANNER;
                        break;
                    case 2:
                        result = ads_mobile_sdk.gw0.FORMAT_INTERSTITIAL;
                        break;
                    case 3:
                        result = ads_mobile_sdk.gw0.FORMAT_REWARDED;
                        break;
                    case 4:
                        result = ads_mobile_sdk.gw0.FORMAT_REWARDED_INTERSTITIAL;
                        break;
                    case 5:
                        result = ads_mobile_sdk.gw0.FORMAT_APP_OPEN;
                        break;
                    case 6:
                        result = ads_mobile_sdk.gw0.FORMAT_NATIVE;
                        break;
                    case 7:
                        result = ads_mobile_sdk.gw0.FORMAT_ICON;
                        break;
                    case 8:
                        result = ads_mobile_sdk.gw0.FORMAT_SWIPEABLE_INTERSTITIAL;
                        break;
                }
                return result == null ? ads_mobile_sdk.gw0.UNRECOGNIZED : result;
            // Reached by every mode except 1 and 2.
            default:
                ads_mobile_sdk.nf2 empty = ads_mobile_sdk.nf2.a(i);
                return empty == null ? ads_mobile_sdk.nf2.USER_POPULATION_UNSPECIFIED : empty;
        }
    }

    @Override
    public void accept(Object object, Object object2) throws RemoteException {
        switch (mode) {
            case 11: {
                NearbyServiceClient client = (NearbyServiceClient) object;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) object2;
                // The task goes to the listener; nothing in this branch sets it.
                NearbyResultListener callback = new NearbyResultListener(taskCompletionSource);
                zzdr remote = (zzdr) client.getService();
                zzby request = new zzby();
                request.f = callback;
                remote.b(request);
                return;
            }
            case 13: {
                TaskCompletionSource taskCompletionSource2 = (TaskCompletionSource) object2;
                // A SecurityException from the service goes to GamesStatusUtils.zza with the task
                // instead of propagating.
                try {
                    taskCompletionSource2.setResult(((zzan) ((zzah) object).getService()).zzw());
                    return;
                } catch (SecurityException e2) {
                    GamesStatusUtils.zza(taskCompletionSource2, e2);
                    return;
                }
            }
            case 14: {
                TaskCompletionSource taskCompletionSource3 = (TaskCompletionSource) object2;
                ((zzah) object).zzaa();
                // Completes with null once zzaa returns, so the task signals completion only.
                taskCompletionSource3.setResult(null);
                return;
            }
            // Cases 16 and 18 have no SecurityException handler, so one propagates out of accept.
            case 16:
                ((TaskCompletionSource) object2).setResult(((zzan) ((zzah) object).getService()).zzh());
                return;
            case 18:
                ((TaskCompletionSource) object2).setResult(((zzan) ((zzah) object).getService()).zzG());
                return;
            case 21: {
                AppSetClient api = (AppSetClient) object;
                TaskCompletionSource tcs = (TaskCompletionSource) object2;
                AppSetServiceProxy proxy = (AppSetServiceProxy) api.getService();
                zza arg = new zza(null, null);
                AppSetIdCallback statusHandler = new AppSetIdCallback(tcs);
                // getClass() only forces a NullPointerException if the service proxy is null.
                proxy.getClass();
                Parcel data = Parcel.obtain();
                // The token must match the descriptor the remote service checks, or the
                // transaction is rejected.
                data.writeInterfaceToken("com.google.android.gms.appset.internal.IAppSetService");
                int version = AppSetParcelHelper.marker;
                // Writes 1 as the presence marker ahead of the parcelable, the AIDL layout for a
                // non-null parcelable argument.
                data.writeInt(1);
                arg.writeToParcel(data, 0);
                // The result reaches the task through this callback binder, not through reply.
                data.writeStrongBinder(statusHandler);
                Parcel reply = Parcel.obtain();
                try {
                    // Flags 0 make this a blocking two-way call; readException rethrows any
                    // exception the service wrote into reply.
                    proxy.remote.transact(1, data, reply, 0);
                    reply.readException();
                    return;
                } finally {
                    data.recycle();
                    reply.recycle();
                }
            }
            case 23: {
                NearbyApiClient api = (NearbyApiClient) object;
                TaskCompletionSource tcs = (TaskCompletionSource) object2;
                NearbyServiceProxy proxy = (NearbyServiceProxy) api.getService();
                zzoj request = new zzoj();
                request.f = new NearbyResultCallback(tcs);
                Parcel data = proxy.obtainParcel();
                NearbyParcelWriter.writeParcelable(data, request);
                // Code 1003 selects the remote method; the default branch sends a zzon request
                // under 1002 instead.
                proxy.callRemote(1003, data);
                return;
            }
            default: {
                NearbyApiClient api = (NearbyApiClient) object;
                TaskCompletionSource tcs = (TaskCompletionSource) object2;
                NearbyService service = (NearbyServiceProxy) api.getService();
                zzon request = new zzon();
                request.f = new NearbyQueryCallback(tcs);
                Parcel data = service.obtainParcel();
                NearbyParcelWriter.writeParcelable(data, request);
                service.callRemote(1002, data);
                return;
            }
        }
    }

    @Override
    public Object k(ComponentLookup container) {
        return AnalyticsConnectorRegistrar.zza(container);
    }

    @Override
    public Task then(Object object) {
        switch (mode) {
            case 6:
                Map map = (Map) object;
                int i = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
                return Tasks.forResult(null);
            default:
                Bundle bundle = (Bundle) object;
                int i2 = MessagingRpc.counter;
                if (bundle != null) {
                    if (bundle.containsKey("google.messenger")) {
                        return Tasks.forResult(null);
                    }
                }
                return Tasks.forResult(bundle);
        }
    }

    /**
     * The GoogleApi argument is not kept; only mode is stored.
     */
    public MultiCallback(GoogleApi googleApi, int i) {
        this.mode = i;
    }

    @Override
    public Task a(GoogleApi googleApi) {
        return googleApi.doRead(
                TaskApiCall.builder().run(MultiTaskHelper.typeSixteen).setMethodKey(6710).build());
    }
}
