/*
 * A single callback class implementing many unrelated library interfaces; the int type given at
 * construction picks the branch in methods that switch on it (accept, create, toString), and
 * TYPE_1 to TYPE_18 are shared instances. Beside it sit helpers: an enum lookup, process listing,
 * where getCurrentProcess searches getProcessInfos by pid and falls back to buildProcessInfo,
 * locale parsing, and a cipher suite registry in CipherSuite.INSTANCES that registerSuite and
 * getCipherSuite both write. The rest are small adapters for buffers, scaling, arrangement, Mac
 * lookup, tagged logging and task results.
 */
package unnamed;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import androidx.compose.foundation.layout.Arrangement$Horizontal;
import androidx.compose.ui.input.pointer.PointerIconService;
import androidx.compose.ui.layout.ContentScale;
import androidx.compose.ui.unit.Density;
import androidx.customview.widget.FocusStrategy$CollectionAdapter;

import coil.network.NetworkObserver;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.consent_sdk.zzqp;
import com.google.android.gms.internal.nearby.zznc;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.crypto.tink.subtle.EngineWrapper;
import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.annotations.concurrent.UiThread;
import com.google.firebase.components.ComponentFactory;

import io.ktor.utils.io.bits.Allocator;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executor;

import javax.crypto.Mac;

public final class TypedCallback implements Allocator, ComponentFactory, Continuation, zzqp, RemoteCall, PointerIconService, Arrangement$Horizontal, ContentScale, NetworkObserver, EngineWrapper, FocusStrategy$CollectionAdapter {


    /**
     * Types 1 to 18 have shared instances; behaviour differs only where a method switches on type,
     * e.g. create treats type 2 alone as the background case.
     */
    public static final TypedCallback TYPE_1 = new TypedCallback(1);
    public static final TypedCallback TYPE_2 = new TypedCallback(2);
    public static final TypedCallback TYPE_3 = new TypedCallback(3);
    public static final TypedCallback TYPE_4 = new TypedCallback(4);
    public static final TypedCallback TYPE_5 = new TypedCallback(5);
    public static final TypedCallback TYPE_6 = new TypedCallback(6);
    public static final TypedCallback TYPE_7 = new TypedCallback(7);
    public static final TypedCallback TYPE_8 = new TypedCallback(8);
    public static final TypedCallback TYPE_9 = new TypedCallback(9);
    public static final TypedCallback TYPE_10 = new TypedCallback(10);
    public static final TypedCallback TYPE_11 = new TypedCallback(11);
    public static final TypedCallback TYPE_12 = new TypedCallback(12);
    public static final TypedCallback TYPE_13 = new TypedCallback(13);
    public static final TypedCallback TYPE_14 = new TypedCallback(14);
    public static final TypedCallback TYPE_15 = new TypedCallback(15);
    public static final TypedCallback TYPE_16 = new TypedCallback(16);
    public static final TypedCallback TYPE_17 = new TypedCallback(17);
    public static final TypedCallback TYPE_18 = new TypedCallback(18);

    public static HashedDiskCache diskCache;

    /**
     * Branch selector; any value a switch does not list falls to its default branch.
     */
    public final int type;

    public TypedCallback(int type) {
        this.type = type;
    }

    /**
     * Throws when the lookup returns null, with a message naming TypedCallback and the value;
     * through rethrow the checked Exception reaches callers undeclared, and any Throwable from the
     * lookup itself passes through unchanged.
     */
    public static ads_mobile_sdk.w1 fromValue(int value) {
        try {
            ads_mobile_sdk.w1 entry = (ads_mobile_sdk.w1) ads_mobile_sdk.w1.c.get(value);
            if (entry == null) {
                throw new Exception("Invalid value for enum " + TypedCallback.class.getName() + ": " + value);
            } else {
                return entry;
            }
        } catch (Throwable thrown) {
            // the checked exception is passed on without being declared
            throw rethrow(thrown);
        }
    }

    /**
     * Unlike getCipherSuite, this always builds a new suite and overwrites whatever INSTANCES held
     * for javaName.
     */
    public static final CipherSuite registerSuite(TypedCallback typecallback, String javaName) {
        CipherSuite cipherSuite = new CipherSuite(javaName);
        CipherSuite.INSTANCES.put(javaName, cipherSuite);
        return cipherSuite;
    }



    @Override
    public void shutdown() {
    }

    @Override
    public String toString(){
        // Only type 20 has a custom name; every other type uses Object's default string.
        switch(this.type){
            case 20: return "Arrangement#Start";
            default: return super.toString();
        }
    }

    public static ProcessInfo buildProcessInfo(TypedCallback callback, String processName, int pid, int importance, int defaultsMask) {
        // Bit value 4 of defaultsMask forces importance to 0; getCurrentProcess passes 12, and 12
        // & 4 = 4, so its importance is always 0.
        if ((defaultsMask & 4) != 0) {
            importance = 0;
        }
        callback.getClass();
        Intrinsics.checkNotNullParameter(processName, "processName");
        ProcessInfoBuilder processInfoBuilder = new ProcessInfoBuilder();
        processInfoBuilder.processName = processName;
        processInfoBuilder.pid = pid;
        // Bits 1, 2 and 4 of setFlags are set alongside the pid, importance and defaultProcess
        // assignments; defaultProcess is always false on this path.
        byte flags = (byte)(1 | processInfoBuilder.setFlags);
        processInfoBuilder.importance = importance;
        processInfoBuilder.defaultProcess = false;
        flags = (byte)(flags | 2);
        processInfoBuilder.setFlags = (byte)(flags | 4);
        return processInfoBuilder.build();
    }

    public static ArrayList getProcessInfos(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int uid = context.getApplicationInfo().uid;
        String currentProcessName = context.getApplicationInfo().processName;
        // "activity" is the ActivityManager service name; any other result, including null, leaves
        // the manager null and the process list empty.
        Object service = context.getSystemService("activity");
        List<ActivityManager.RunningAppProcessInfo> runningProcesses = null;
        ActivityManager activitymanager;
        if (service instanceof ActivityManager) {
            activitymanager = (ActivityManager) service;
        } else {
            activitymanager = null;
        }
        if (activitymanager != null) {
            runningProcesses = activitymanager.getRunningAppProcesses();
        }
        // A null running-process list becomes an empty list, so both loops below do nothing.
        ArrayList processes = CollectionUtils.toArrayList((Iterable) (runningProcesses == null ? EmptyListSingleton.INSTANCE : runningProcesses));
        ArrayList sameUidProcesses = new ArrayList<>();
        int processCount = processes.size();
        for (int index = 0; index < processCount; index++) {
            Object process = processes.get(index);
            // Only processes sharing this app's uid are kept, in the order the system returned
            // them.
            if (((ActivityManager.RunningAppProcessInfo) process).uid == uid) {
                sameUidProcesses.add(process);
            }
        }

        ArrayList processInfos = new ArrayList<>(CollectionSizes.collectionSizeOrDefault(sameUidProcesses, 10));
        int sameUidCount = sameUidProcesses.size();
        for (int index = 0; index < sameUidCount; index++) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) sameUidProcesses.get(index);
            ProcessInfoBuilder processInfoBuilder = new ProcessInfoBuilder();
            String name = info.processName;
            // One same-uid process without a name aborts the whole call with a
            // NullPointerException rather than being skipped.
            if (name == null) {
                throw new NullPointerException("Null processName");
            } else {
                processInfoBuilder.processName = name;
                processInfoBuilder.pid = info.pid;
                byte flags = (byte)(1 | processInfoBuilder.setFlags);
                processInfoBuilder.importance = info.importance;
                processInfoBuilder.setFlags = (byte)(flags | 2);
                // The entry whose name equals the app's own processName is marked as the default
                // process.
                processInfoBuilder.defaultProcess = Intrinsics.areEqual(name, currentProcessName);
                processInfoBuilder.setFlags = (byte)(processInfoBuilder.setFlags | 4);
                processInfos.add(processInfoBuilder.build());
            }
        }

        return processInfos;
    }

    public static Locale parseLocale(String tag) {
        // The first split part is the language and the second the country, each replaced by an
        // empty string when absent; parts beyond the second are ignored, so a tag with only a
        // language gives a Locale with an empty country.
        List parts = LocaleTagParser.SEPARATOR.split(0, tag);
        String language = (String)CollectionUtils.getOrNull(0, parts);
        String country;
        if (language == null) {
            language = "";
        }
        country = (String)CollectionUtils.getOrNull(1, parts);
        if (country == null) {
            country = "";
        }
        return new Locale(language, country);
    }

    @Override
    public void accept(Object obj, Object resultObj) throws RemoteException {
        // Type 10 sends a request over the nearby service binder and only then sets the result to
        // true; a RemoteException from the send propagates and leaves the result unset. Every
        // other type expects a NearbyClient and completes the task with null.
        switch(type){

            case 10: {
                GmsServiceClient nearbyClient = (com.google.android.gms.internal.nearby.c)obj;
                final TaskCompletionSource BoolResultListener = (TaskCompletionSource)resultObj;
                Api api = NearbyApi.CLIENT_API;
                BinderProxyBase service = (NearbyServiceProxy)nearbyClient.getService();

                zznc request = new zznc();
                Parcel parcel = service.obtainParcel();
                ParcelUtil.writeTypedObject(parcel, request);
                // Transaction code 2004 carries the parcel from obtainParcel with the zznc request
                // written into it.
                service.sendTransaction(2004, parcel);

                BoolResultListener.setResult(true);
                return;
            }
            default: {
                NearbyClient client = (NearbyClient)obj;
                ((TaskCompletionSource)resultObj).setResult(null);
                return;
            }
        }
    }
    @Override
    public void free(ByteBuffer byteBuffer) {
        Intrinsics.checkNotNullParameter(byteBuffer, "instance");
    }
    @Override
    public long computeScaleFactor(long srcSize, long dstSize) {
        float scale = Math.min(PackedVelocityHolder.getWidth(dstSize) / PackedVelocityHolder.getWidth(srcSize), PackedVelocityHolder.getHeight(dstSize) / PackedVelocityHolder.getHeight(srcSize));
        return CoroutineUtils2.packScaleFactor(scale, scale);
    }
    @Override
    public Object getInstance(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        // A null provider falls back to the default provider lookup; an unknown algorithm throws
        // NoSuchAlgorithmException either way.
        if (provider == null) {
            return Mac.getInstance(algorithm);
        } else {
            return Mac.getInstance(algorithm, provider);
        }
    }
    @Override
    public void arrange(Density density, int totalSize, int sizes[], LayoutDirection layoutDirection, int outPositions[]) {
        Intrinsics.checkNotNullParameter(density, "<this>");
        Intrinsics.checkNotNullParameter(sizes, "sizes");
        Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
        Intrinsics.checkNotNullParameter(outPositions, "outPositions");
        // Only Ltr calls arrangeStart, which does not take totalSize; every other direction passes
        // totalSize to arrangeEnd with its flag set to true.
        if (layoutDirection == LayoutDirection.Ltr) {
            ArrangementPlacement.arrangeStart(sizes, outPositions, false);
        } else {
            ArrangementPlacement.arrangeEnd(totalSize, sizes, outPositions, true);
        }
    }
    @Override
    public ByteBuffer alloc(int size) {
        ByteBuffer allocated = ByteBuffer.allocate(size);
        Intrinsics.checkNotNullExpressionValue(allocated, "allocate(size)");
        ByteBuffer byteBuffer = MemoryDefaults.EMPTY;
        return allocated;
    }
    @Override
    public boolean g() {
        return true;
    }
    @Override
    public Object create(StateHolder2 na) {
        // Type 2 resolves the executor qualified with Background, every other type the one
        // qualified with UiThread; either is wrapped as a coroutine dispatcher, and a null
        // executor fails the null check.
        switch (type){
            case 2: {
                Object executor = na.get(new com.google.firebase.components.a_2(Background.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return ExecutorDispatchers.asCoroutineDispatcher((Executor) executor);
            }
            default: {
                Object executor = na.get(new com.google.firebase.components.a_2(UiThread.class, Executor.class));
                Intrinsics.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie\u2026a, Executor::class.java))");
                return ExecutorDispatchers.asCoroutineDispatcher((Executor) executor);
            }
        }
    }

    public boolean isLoggable(int level) {
        // Android priorities 4 (INFO) and above always pass; lower ones, such as 3 from logDebug
        // or 2 from logVerbose, pass only when the FirebaseCrashlytics tag is enabled for that
        // level, while logWarning's 5 always logs.
        return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level);
    }

    public void logDebug(String message) {
        if(isLoggable(3)) {
            Log.d("FirebaseCrashlytics", message, null);
            return;
        }
    }

    public synchronized CipherSuite getCipherSuite(String javaName_) {
        // Lookup order: exact javaName, then the same name with a TLS_ prefix swapped for SSL_ or
        // the reverse, then a new suite. For example a missing TLS_X that exists as SSL_X returns
        // the SSL_X suite and stores it under TLS_X too, so the next lookup hits at once.
        Intrinsics.checkNotNullParameter(javaName_, "javaName");
        LinkedHashMap cipherSuites = CipherSuite.INSTANCES;
        CipherSuite result = (CipherSuite) cipherSuites.get(javaName_);
        if (result == null) {
            String alternateName;
            if (StringBytes.startsWith(javaName_, "TLS_", false)) {
                String substring_TLS = javaName_.substring(4);
                Intrinsics.checkNotNullExpressionValue(substring_TLS, "this as java.lang.String).substring(startIndex)");
                alternateName = "SSL_".concat(substring_TLS);
            } else {
                if (StringBytes.startsWith(javaName_, "SSL_", false)) {
                    String substring_SSL = javaName_.substring(4);
                    Intrinsics.checkNotNullExpressionValue(substring_SSL, "this as java.lang.String).substring(startIndex)");
                    alternateName = "TLS_".concat(substring_SSL);
                } else {
                    // Names with neither prefix repeat the first lookup, which already missed, so
                    // they always get a new suite.
                    alternateName = javaName_;
                }
            }
            result = (CipherSuite) cipherSuites.get(alternateName);
            if (result == null) {
                result = new CipherSuite(javaName_);
            }
            cipherSuites.put(javaName_, result);
        }
        return result;
    }


    public void logVerbose(String message) {
        if(isLoggable(2)) {
            Log.v("FirebaseCrashlytics", message, null);
            return;
        }
    }

    public void logWarning(String message, Exception exception) {
        if(isLoggable(5)) {
            Log.w("FirebaseCrashlytics", message, exception);
            return;
        }
    }



    @Override
    public Object then(Task task) throws IOException {
        // A failed task is logged at debug level only when the Rpc tag allows it, then turned into
        // an IOException with message SERVICE_NOT_AVAILABLE and the task's exception as cause; a
        // successful result must be a Bundle or the cast throws.
        if (!task.isSuccessful()) {
            if (Log.isLoggable("Rpc", 3)) {
                Log.d("Rpc", "Error making request: " + task.getException());
            }
            String string_SERVICE_NOT_AVAILABLE = "SERVICE_NOT_AVAILABLE";
            throw new IOException(string_SERVICE_NOT_AVAILABLE, task.getException());
        }
        return (Bundle) task.getResult();
    }

    public CurrentProcessInfo getCurrentProcess(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        int myPid = android.os.Process.myPid();
        // Looks for the listed process whose pid is this one; getProcessInfos only lists processes
        // sharing this app's uid.
        ArrayList processInfos = getProcessInfos(context);
        int count = processInfos.size();
        CurrentProcessInfo currentProcessInfo = null;
        for (int itr = 0; itr < count; itr++) {
            Object item = processInfos.get(itr);
            ProcessInfo processInfo = (ProcessInfo) ((CurrentProcessInfo) item);
            if (processInfo.pid == myPid) {
                currentProcessInfo = (CurrentProcessInfo) item;
                break;
            }
        }
        // Fallback when the pid is not listed: the name comes from Process.myProcessName above API
        // 33, from Application.getProcessName (null becoming empty) on API 28 to 33, and is empty
        // below 28; each goes through buildProcessInfo with mask 12.
        if (currentProcessInfo == null) {
            int sdkInt = Build.VERSION.SDK_INT;
            if (sdkInt > 33) {
                String myProcessName = android.os.Process.myProcessName();
                Intrinsics.checkNotNullExpressionValue(myProcessName, "{\n      Process.myProcessName()\n    }");
                currentProcessInfo = buildProcessInfo(this, myProcessName, myPid, 0, 12);

            } else if (sdkInt>=28) {
                String processName = Application.getProcessName();
                currentProcessInfo = buildProcessInfo(this, processName==null?"":processName, myPid, 0, 12);

            } else {
                Object processInfo2 = "";
                currentProcessInfo = buildProcessInfo(this, (String)processInfo2, myPid, 0, 12);

            }
        }
        return currentProcessInfo;
    }

    /**
     * The cast to T is erased, so any Throwable leaves here as if it were unchecked.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T)th;
    }
}
