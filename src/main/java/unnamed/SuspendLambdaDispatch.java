/*
 * Runs one of thirty background tasks inside a coroutine. The integer kind picks the task, and the
 * task acts on the captured target object. The coroutine machinery calls invoke with a receiver
 * and a completion. invoke calls create to build a fresh instance with the same target and kind,
 * then runs invokeSuspend on it with the unit value. invokeSuspend first rethrows any failure
 * carried in its argument, then does one task: flushing buffers, trimming a journal, saving an
 * encoded consent string, decoding an image, binding a service, changing views, one-time
 * measurement setup, cancelling jobs, or returning the target as is.
 */
package unnamed;

import ads_mobile_sdk.zi0;

import android.app.Application;
import android.app.UiModeManager;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;

import androidx.activity.ComponentActivity;

import com.usercentrics.sdk.log.UsercentricsLogger;
import com.usercentrics.sdk.services.deviceStorage.DeviceStorage;
import com.usercentrics.sdk.services.deviceStorage.models.ConsentsBufferEntry;
import com.usercentrics.sdk.services.deviceStorage.models.StorageSessionEntry;
import com.usercentrics.sdk.services.deviceStorage.models.StorageTCF;
import com.usercentrics.sdk.v2.file.IFileStorage;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Suspend lambda that runs one of several background tasks on a captured target, chosen by {@code kind}.
 */
public final class SuspendLambdaDispatch extends SuspendLambdaBase implements Function2 {

    /**
     * Selects the branch taken in create, invoke and invokeSuspend. Any value outside 0 to 28
     * falls to the last branch, and create turns such a value into 29, so a kind of 40 becomes 29
     * on the copy.
     */
    public final int kind;
    /**
     * The object the task works on. Its runtime type must match the cast for kind, or create and
     * invokeSuspend throw ClassCastException.
     */
    public final Object target;

    /**
     * Arity 2 matches the two arguments of Function2, the receiver and the completion
     * continuation.
     */
    public SuspendLambdaDispatch(Object target, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Ignores obj, the receiver, and copies target and kind into a new instance bound to the given
     * continuation, so each run starts from fresh coroutine state. For example, kind 7 holding a
     * byte array yields a new instance with the same array and kind 7. The casts only check the
     * target's type.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {

        int kind = this.kind;

        Object o = target;

        switch (kind) {
            case 0:
                return new SuspendLambdaDispatch((SessionBufferFlusher) o, continuation, 0);
            case 1:
                return new SuspendLambdaDispatch((ConsentsBufferFlusher) o, continuation, 1);
            case 2:
                return new SuspendLambdaDispatch((Callable) o, continuation, 2);
            case 3:
                return new SuspendLambdaDispatch((JournalCache) o, continuation, 3);
            case 4:
                return new SuspendLambdaDispatch((FileEtagCacheStorage) o, continuation, 4);
            case 5:
                return new SuspendLambdaDispatch((ReceiverState) o, continuation, 5);
            case 6:
                return new SuspendLambdaDispatch((TcfController) o, continuation, 6);
            case 7:
                return new SuspendLambdaDispatch((byte[]) o, continuation, 7);
            case 8:
                return new SuspendLambdaDispatch((ads_mobile_sdk.bz0) o, continuation, 8);
            case 9:
                return new SuspendLambdaDispatch((ads_mobile_sdk.ms0) o, continuation, 9);
            case 10:
                return new SuspendLambdaDispatch((ads_mobile_sdk.d90) o, continuation, 10);
            case 11:
                return new SuspendLambdaDispatch((ads_mobile_sdk.td1) o, continuation, 11);
            case 12:
                return new SuspendLambdaDispatch((ads_mobile_sdk.fe3) o, continuation, 12);
            case 13:
                return new SuspendLambdaDispatch((ads_mobile_sdk.h01) o, continuation, 13);
            case 14:
                return new SuspendLambdaDispatch((ads_mobile_sdk.ia1) o, continuation, 14);
            case 15:
                return new SuspendLambdaDispatch((ads_mobile_sdk.nm2) o, continuation, 15);
            case 16:
                return new SuspendLambdaDispatch((ads_mobile_sdk.l23) o, continuation, 16);
            case 17:
                return new SuspendLambdaDispatch((ads_mobile_sdk.s52) o, continuation, 17);
            case 18:
                return new SuspendLambdaDispatch((ads_mobile_sdk.rf1) o, continuation, 18);
            case 19:
                return new SuspendLambdaDispatch((ads_mobile_sdk.vz) o, continuation, 19);
            case 20:
                return new SuspendLambdaDispatch((ads_mobile_sdk.qf2) o, continuation, 20);
            case 21:
                return new SuspendLambdaDispatch((ads_mobile_sdk.kr0) o, continuation, 21);
            case 22:
                return new SuspendLambdaDispatch((Application) o, continuation, 22);
            case 23:
                return new SuspendLambdaDispatch((ComponentActivity) o, continuation, 23);
            case 24:
                return new SuspendLambdaDispatch((ads_mobile_sdk.v82) o, continuation, 24);
            case 25:
                return new SuspendLambdaDispatch((ads_mobile_sdk.u30) o, continuation, 25);
            case 26:
                return new SuspendLambdaDispatch((ads_mobile_sdk.ur0) o, continuation, 26);
            case 27:
                return new SuspendLambdaDispatch((ads_mobile_sdk.xa2) o, continuation, 27);
            case 28:
                return new SuspendLambdaDispatch((ads_mobile_sdk.t70) o, continuation, 28);
            default:
                return new SuspendLambdaDispatch((ads_mobile_sdk.b90) o, continuation, 29);
        }
    }

    /**
     * The receiver cast checks only its type, because create then drops it. Kinds 5, 14 and 28
     * expect a receiver of the target's own type, kinds 0, 1, 4 and 6 expect a TaskScope, and the
     * rest expect a CoroutineScope. Each branch starts the body with the unit value and returns
     * whatever invokeSuspend returns.
     */
    @Override
    public final Object invoke(Object receiver, Object completion) {
        int kind = this.kind;

        UnitValue u = UnitValue.INSTANCE;

        switch (kind) {
            case 0: {
                return ((SuspendLambdaDispatch)create((TaskScope)receiver, (Continuation)completion)).invokeSuspend(u);
            }
            case 1: {
                return ((SuspendLambdaDispatch)create((TaskScope)receiver, (Continuation)completion)).invokeSuspend(u);
            }
            case 2: {
                return ((SuspendLambdaDispatch)create((CoroutineScope)receiver, (Continuation)completion)).invokeSuspend(u);
            }
            case 3: {
                return ((SuspendLambdaDispatch)create((CoroutineScope)receiver, (Continuation)completion)).invokeSuspend(u);
            }
            case 4: {
                return ((SuspendLambdaDispatch)create((TaskScope)receiver, (Continuation)completion)).invokeSuspend(u);
            }
            case 5: {
                return ((SuspendLambdaDispatch)create((ReceiverState)receiver, (Continuation)completion)).invokeSuspend(u);
            }
            case 6: {
                return ((SuspendLambdaDispatch)create((TaskScope)receiver, (Continuation)completion)).invokeSuspend(u);
            }
            case 7: {
                return ((SuspendLambdaDispatch)create((CoroutineScope)receiver, (Continuation)completion)).invokeSuspend(u);
            }
            case 8: {
                return ((SuspendLambdaDispatch)create((CoroutineScope)receiver, (Continuation)completion)).invokeSuspend(u);
            }
            case 9: {
                return ((SuspendLambdaDispatch)create((CoroutineScope)receiver, (Continuation)completion)).invokeSuspend(u);
            }
            case 10: {
                return ((SuspendLambdaDispatch)create((CoroutineScope)receiver, (Continuation)completion)).invokeSuspend(u);
            }
            case 11: {
                return ((SuspendLambdaDispatch)create((CoroutineScope)receiver, (Continuation)completion)).invokeSuspend(u);
            }
            case 12: {
                return ((SuspendLambdaDispatch)create((CoroutineScope)receiver, (Continuation)completion)).invokeSuspend(u);
            }
            case 13: {
                return ((SuspendLambdaDispatch)create((CoroutineScope)receiver, (Continuation)completion)).invokeSuspend(u);
            }
            case 14: {
                return ((SuspendLambdaDispatch)create((ads_mobile_sdk.ia1)receiver, (Continuation)completion)).invokeSuspend(u);
            }
            case 15: {
                return ((SuspendLambdaDispatch)create((CoroutineScope)receiver, (Continuation)completion)).invokeSuspend(u);
            }
            case 16: {
                return ((SuspendLambdaDispatch)create((CoroutineScope)receiver, (Continuation)completion)).invokeSuspend(u);
            }
            case 17: {
                return ((SuspendLambdaDispatch)create((CoroutineScope)receiver, (Continuation)completion)).invokeSuspend(u);
            }
            case 18: {
                return ((SuspendLambdaDispatch)create((CoroutineScope)receiver, (Continuation)completion)).invokeSuspend(u);
            }
            case 19: {
                return ((SuspendLambdaDispatch)create((CoroutineScope)receiver, (Continuation)completion)).invokeSuspend(u);
            }
            case 20: {
                return ((SuspendLambdaDispatch)create((CoroutineScope)receiver, (Continuation)completion)).invokeSuspend(u);
            }
            case 21: {
                return ((SuspendLambdaDispatch)create((CoroutineScope)receiver, (Continuation)completion)).invokeSuspend(u);
            }
            case 22: {
                return ((SuspendLambdaDispatch)create((CoroutineScope)receiver, (Continuation)completion)).invokeSuspend(u);
            }
            case 23: {
                return ((SuspendLambdaDispatch)create((CoroutineScope)receiver, (Continuation)completion)).invokeSuspend(u);
            }
            case 24: {
                return ((SuspendLambdaDispatch)create((CoroutineScope)receiver, (Continuation)completion)).invokeSuspend(u);
            }
            case 25: {
                return ((SuspendLambdaDispatch)create((CoroutineScope)receiver, (Continuation)completion)).invokeSuspend(u);
            }
            case 26: {
                return ((SuspendLambdaDispatch)create((CoroutineScope)receiver, (Continuation)completion)).invokeSuspend(u);
            }
            case 27: {
                return ((SuspendLambdaDispatch)create((CoroutineScope)receiver, (Continuation)completion)).invokeSuspend(u);
            }
            case 28: {
                return ((SuspendLambdaDispatch)create((ads_mobile_sdk.t70)receiver, (Continuation)completion)).invokeSuspend(u);
            }
            default: {
                return ((SuspendLambdaDispatch)create((CoroutineScope)receiver, (Continuation)completion)).invokeSuspend(u);
            }
        }
    }

    /**
     * Every branch calls throwOnFailure first, so a failed result handed in by the continuation is
     * rethrown before any work starts. No branch suspends, so each finishes in one call and
     * returns its value directly.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // Wrapping the whole switch sends any Throwable, including checked ones such as those from
        // Callable.call in kind 2, out through sneakyThrow unchanged.
        try {
            int kind = this.kind;

            Object o = target;

            UnitValue u = UnitValue.INSTANCE;

            switch (kind) {
                case 0: {
                    CoroutineUtils.throwOnFailure(result);
                    // Read once before the loop, so every entry is judged against the same
                    // instant.
                    long now = new WallClock().nowMillis();
                    SessionBufferFlusher v = (SessionBufferFlusher)o;

                    for (StorageSessionEntry entry : (List<StorageSessionEntry>)v.storage.getSessionBuffer()) {
                        UsercentricsLogger usercentricsLogger = v.logger;
                        // The entry's timestamp in milliseconds; zero is treated as no timestamp
                        // and never expires. Example: now 1,000,000,000 and a stamp of 300,000,000
                        // differ by 700,000,000, which exceeds 604,800,000, so the entry is logged
                        // as expired and skipped.
                        long j = entry.c;
                        String s = entry.a;
                        // entries older than seven days are dropped
                        if (j == 0L || now - j <= 604800000L) {
                            // The entry's retry count: at 5 or more the entry is logged and
                            // skipped without a send, so a count of 4 still gets sent.
                            int i = entry.d;
                            if (i >= 5) {
                                usercentricsLogger.b("Dropping buffered session for settingsId: " + s + " after " + i + " retries.", null);
                                continue;
                            }
                            // Sends the entry's settingsId. The lambda receives the flusher and
                            // this entry, so whatever it runs on completion can act on the same
                            // buffered record.
                            v.sessionSender.send(s, new QuizActionLambda(5, v, entry));
                            continue;
                        }
                        usercentricsLogger.b("Dropping expired buffered session for settingsId: " + s + ".", null);
                    }
                    return u;
                }
                case 1: {
                    CoroutineUtils.throwOnFailure(result);
                    ConsentsBufferFlusher n = (ConsentsBufferFlusher)o;
                    // Entries are sorted with SwitchComparator(4) before flushing, so flushes run
                    // in that order, not in storage order. Each flush gets the entry's b field.
                    for (ConsentsBufferEntry h : (List<ConsentsBufferEntry>)CollectionUtils.sortedWith((Iterable)n.storage.getConsentsBuffer().entries, new SwitchComparator(4))) {
                        ConsentsBufferFlusher.flushEntry(n, h.b);
                    }
                    return u;
                }
                case 2: {
                    CoroutineUtils.throwOnFailure(result);
                    // The callable's return value becomes the coroutine's result, and any
                    // exception it throws reaches the outer catch.
                    return ((Callable)o).call();
                }
                case 3: {
                    CoroutineUtils.throwOnFailure(result);
                    JournalCache a = (JournalCache)o;
                    // Holding the cache's monitor keeps the trim and the rebuild from interleaving
                    // with other code that synchronizes on the same object.
                    synchronized (a) {
                        // A cache that was never initialized, or is already closed, is left
                        // untouched.
                        if (!a.initialized || a.closed) {
                            return u;
                        }
                        try {
                            // lets the checked IOException be caught below
                            if (false) {
                                throw (IOException)null;
                            }
                            // A trim failure is only recorded in trimFailed and does not stop the
                            // rebuild check that follows.
                            a.trimToSize();
                        } catch (IOException io) {
                            a.trimFailed = true;
                        }
                        try {
                            if (false) {
                                throw (IOException)null;
                            }
                            // Rebuild happens only once redundantOpCount reaches 2000: a count of
                            // 1999 skips it and 2000 triggers it.
                            if (a.redundantOpCount >= 2000) {
                                a.rebuildJournal();
                            }
                        } catch (IOException io) {
                            // On rebuild failure the flag is set and the journal writer is
                            // replaced by a BufferedSinkWrapper around a new DiscardingSink.
                            a.rebuildFailed = true;
                            DiscardingSink m = new DiscardingSink();
                            a.journalWriter = new BufferedSinkWrapper(m);
                        }
                    }
                    return u;
                }
                case 4: {
                    CoroutineUtils.throwOnFailure(result);

                    FileEtagCacheStorage f = (FileEtagCacheStorage)o;

                    IFileStorage i = f.fileStorage;

                    // Lists the entries at the root path; each one is treated as a String folder
                    // name.
                    Iterable files = (Iterable)i.h("");

                    // every folder except the current one is deleted
                    ArrayList list = new ArrayList<>();
                    for (Object file : files) {
                        // Compares through ObjectsEqualsHelper.areEqual, which also copes with a
                        // null current folder.
                        if (!ObjectsEqualsHelper.areEqual((String)file, f.getCurrentFolder())) {
                            list.add(file);
                        }
                    }

                    // Deletion runs only after the full list is built, so the pass over files ends
                    // before any call to f changes storage.
                    int size = list.size();
                    for (int index = 0; index < size; index++) {
                        String s = (String)list.get(index);
                        i.f(s);
                    }
                    return u;
                }
                case 5: {
                    CoroutineUtils.throwOnFailure(result);
                    // The task's result is the target itself, unchanged.
                    return (ReceiverState)o;
                }
                case 6: {
                    CoroutineUtils.throwOnFailure(result);
                    TcfController tcf = (TcfController)o;
                    // The change tracker is reset before the model is encoded.
                    tcf.changeTracker.reset();
                    TcModel model = tcf.tcModel;
                    // Forces the model to version 5 before encoding. setVersion is called only
                    // when the version differs, so a model already at 5 keeps its existing
                    // VersionValue.
                    if (model.version.value != 5) {
                        tcf.tcModel.setVersion(new VersionValue(5));
                    }

                    // The encoded string is set on the controller and then stored in one
                    // StorageTCF record together with the vendors map and the additional-consent
                    // string.
                    String s = TcStringCodec.encode(tcf.tcModel);
                    tcf.setTcString(s);
                    DeviceStorage d = tcf.deviceStorage;
                    LinkedHashMap linked = tcf.vendorsMap;
                    String s_2 = tcf.additionalConsent.getAcString();
                    d.g(new StorageTCF(s, linked, s_2));

                    // Runs only after the record has been handed to device storage.
                    tcf.notifyUpdated();

                    return u;
                }
                case 7: {
                    CoroutineUtils.throwOnFailure(result);

                    byte[] b = (byte[])o;

                    // Decodes the whole array. BitmapFactory returns null when the bytes are not a
                    // decodable image.
                    Bitmap bitmap = BitmapFactory.decodeByteArray(b, 0, b.length);

                    if (bitmap != null) {
                        return bitmap;
                    }
                    // Reports the undecodable input through Failures.stateError; the null return
                    // is reached only if that call returns.
                    Failures.stateError("Cannot decode the image byte array as a Bitmap");
                    return null;
                }
                case 8: {
                    CoroutineUtils.throwOnFailure(result);
                    ads_mobile_sdk.bz0 bz = (ads_mobile_sdk.bz0)o;
                    // The inner block locks the same monitor again, which Java allows because
                    // monitors are reentrant, so m is read while the outer lock is held.
                    synchronized (bz.f) {
                        boolean b;
                        synchronized (bz.f) {
                            b = bz.m;
                        }

                        // Saves the old i and then sets i to 4, both under the lock. The launched
                        // block receives both the previous value and 4, plus the m flag twice.
                        int i = bz.i;
                        bz.i = 4;

                        CoroutineLauncher.launch(bz.a, null, new ads_mobile_sdk.wy0(bz, i, 4, b, b, null), 3);
                        return u;
                    }
                }
                case 9: {
                    CoroutineUtils.throwOnFailure(result);
                    ads_mobile_sdk.ms0 m = (ads_mobile_sdk.ms0)o;
                    // The whole task is the single call a$1(3) on the target.
                    m.a$1(3);
                    return u;
                }
                case 10: {
                    CoroutineUtils.throwOnFailure(result);

                    ads_mobile_sdk.b90 b = ((ads_mobile_sdk.d90)o).c;
                    // Sets flag f on the target's b90 to true and ignores the old value. The
                    // binding steps after it match the last branch.
                    b.f.getAndSet(true);

                    Context context = b.a;

                    // A bind is tried only while e is still null, and is skipped when no package
                    // is found or the found package is this app's own.
                    if (b.e == null) {
                        String s = TabsServiceBinder.findPackageName(context, null, false);
                        if (s != null && !s.equals(context.getPackageName())) {
                            TabsServiceBinder.bindService(context, s, b);
                        }
                    }
                    return u;
                }
                case 11: {
                    CoroutineUtils.throwOnFailure(result);
                    ads_mobile_sdk.td1 t = (ads_mobile_sdk.td1)o;
                    // Builds the wrapper from the spec returned by l() and the view's context,
                    // then places the view inside it and returns the wrapper.
                    WrapperSpec d = t.l();

                    View view = t.m;

                    Context c = view.getContext();
                    // requireNonNull throws NullPointerException if the view reports no context.
                    ViewGroup f = new ads_mobile_sdk.fv2(Objects.requireNonNull(c), d);

                    // Android's addView throws IllegalStateException if the view already has a
                    // parent.
                    f.addView(view);
                    return f;
                }
                case 12: {
                    kotlin.coroutines.g g_1 = kotlin.coroutines.g.a;

                    CoroutineUtils.throwOnFailure(result);

                    ads_mobile_sdk.ae3 a = (ads_mobile_sdk.ae3)((ads_mobile_sdk.fe3)o).c;

                    // p0 decides the work. THIRD_PARTY_SDK_CALLBACK launches id3 variant 6 and
                    // does not keep its Job. ON_AD_SHOW launches variant 7 and stores its Job in
                    // a.g. Any other value launches nothing.
                    ads_mobile_sdk.z1 z = a.b.p0;

                    if (z == ads_mobile_sdk.z1.THIRD_PARTY_SDK_CALLBACK) {
                        CoroutineScope c = a.a;
                        ads_mobile_sdk.id3 block = new ads_mobile_sdk.id3(a, null, 6);
                        CoroutineLauncher.launch(c, g_1, new LaunchBlock(block, null, 3), 2);
                    } else if (z == ads_mobile_sdk.z1.ON_AD_SHOW) {
                        CoroutineScope c = a.a;
                        ads_mobile_sdk.id3 block = new ads_mobile_sdk.id3(a, null, 7);
                        a.g = CoroutineLauncher.launch(c, g_1, new LaunchBlock(block, null, 3), 2);
                    }
                    return u;
                }
                case 13: {
                    CoroutineUtils.throwOnFailure(result);
                    ads_mobile_sdk.h01 h = (ads_mobile_sdk.h01)o;

                    // When the lookup yields null, no view is hidden, but the flag below is still
                    // cleared.
                    View view = (ads_mobile_sdk.cy0)h.b.d.get();

                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                    // Cleared on every run, whether or not a view was found.
                    h.c.h.getAndSet(false);
                    return u;
                }
                case 14: {
                    CoroutineUtils.throwOnFailure(result);
                    return (ads_mobile_sdk.ia1)o;
                }
                case 15: {
                    CoroutineUtils.throwOnFailure(result);

                    ads_mobile_sdk.nm2 n = (ads_mobile_sdk.nm2)o;

                    CookieManager manager = null;
                    // The uid comes from the calling process.
                    int myUid = android.os.Process.myUid();
                    // the cookie manager is not used for root and system uids
                    if (myUid != 0 && myUid != 1000 && myUid != 1001 && myUid != 1002 && myUid != 1027) {
                        manager = CookieManager.getInstance();
                    }

                    // Returns false when no cookie manager was obtained; otherwise it returns
                    // whether third-party cookies are accepted for n.a.
                    return manager != null && manager.acceptThirdPartyCookies(n.a);
                }
                case 16: {
                    CoroutineUtils.throwOnFailure(result);
                    ads_mobile_sdk.l23 l_ = (ads_mobile_sdk.l23)o;
                    ads_mobile_sdk.d91 d = l_.i;

                    // Without d nothing happens, whatever the shake count is.
                    if (d != null) {
                        int shakes = l_.h;
                        ads_mobile_sdk.ov settings = d.i;

                        // Launches only on an exact match with the configured shake count, which
                        // defaults to 3: a count of 3 launches, and 2 or 4 do not.
                        if (shakes == ((Number)settings.a("gads:inspector:shake_count", Integer.valueOf(3), ads_mobile_sdk.fo.a$13)).intValue()) {
                            CoroutineScope scope = d.d;
                            ads_mobile_sdk.l81 l = new ads_mobile_sdk.l81(d, null, 1);
                            kotlin.coroutines.g g = kotlin.coroutines.g.a;
                            CoroutineLauncher.launch(scope, g, new LaunchBlock(l, null, 3), 2);
                        }
                    }
                    return u;
                }
                case 17: {
                    CoroutineUtils.throwOnFailure(result);
                    Context c = ((ads_mobile_sdk.s52)o).c;
                    MeasurementState state = MeasurementSdk.state;
                    Context applicationContext = c.getApplicationContext();

                    // A null application context goes to Failures.nullError instead of setup.
                    if (applicationContext != null) {
                        // The activated flag lets setup run only once per MeasurementState; later
                        // runs return unit at once.
                        if (!state.activated) {
                            state.activated = true;

                            ads_mobile_sdk.i72 t = ads_mobile_sdk.i72.a();
                            MeasurementSettings settings = t.c;
                            SwitchCallback callback = new SwitchCallback(3);
                            // The no-argument Handler binds to the calling thread's Looper and
                            // throws if that thread has none.
                            Handler handler = new Handler();
                            t.d = new zi0(handler, applicationContext, callback, t);

                            ads_mobile_sdk.m6 lifecycleCallbacks = ads_mobile_sdk.m6.d;
                            // Lifecycle callbacks can be registered only on an Application, so
                            // other contexts skip that step.
                            boolean isApplication = applicationContext instanceof Application;
                            if (isApplication) {
                                ((Application)applicationContext).registerActivityLifecycleCallbacks(lifecycleCallbacks);
                            }

                            com.moloco.sdk.internal.publisher.j0.a_7 = (UiModeManager)applicationContext.getSystemService("uimode");

                            WindowManager w = ads_mobile_sdk.v62.a;
                            // Screen density and the window manager are saved in static fields for
                            // later use.
                            ads_mobile_sdk.v62.c = applicationContext.getResources().getDisplayMetrics().density;
                            ads_mobile_sdk.v62.a = (WindowManager)applicationContext.getSystemService("window");

                            IntentFilter filter = new IntentFilter("android.media.action.HDMI_AUDIO_PLUG");
                            // Registers a receiver for HDMI audio plug broadcasts on the
                            // application context.
                            applicationContext.registerReceiver(new HdmiAudioReceiver(4), filter);

                            ads_mobile_sdk.pb1.b.a = applicationContext.getApplicationContext();

                            ads_mobile_sdk.p g = ads_mobile_sdk.p.f;
                            boolean started = g.c;
                            ads_mobile_sdk.gk tracker = g.d;
                            // g.c guards the tracker so it is registered and started once. The
                            // tracker's initial a() value is written to both tracker.b and g.e.
                            if (!started) {
                                if (isApplication) {
                                    ((Application)applicationContext).registerActivityLifecycleCallbacks(tracker);
                                }
                                tracker.c = g;
                                tracker.a = true;
                                g.e = tracker.b = tracker.a();
                                g.c = true;
                            }

                            // Held in a WeakReference, so this static holder does not keep the
                            // context reachable on its own.
                            ads_mobile_sdk.g03.d.a = new WeakReference<>(applicationContext);

                            IntentFilter screenFilter = new IntentFilter("android.intent.action.SCREEN_OFF");
                            screenFilter.addAction("android.intent.action.SCREEN_ON");
                            // One receiver gets both screen-off and screen-on broadcasts.
                            applicationContext.registerReceiver(new ScreenStateReceiver(7), screenFilter);

                            // Runs oi3 on a new single-thread executor, off the calling thread.
                            Executors.newSingleThreadExecutor().execute(new ads_mobile_sdk.oi3(applicationContext, 1));
                        }
                        return u;
                    }
                    Failures.nullError("Application Context cannot be null");
                    return null;
                }
                case 18: {
                    CoroutineUtils.throwOnFailure(result);

                    ads_mobile_sdk.rf1 r = (ads_mobile_sdk.rf1)o;

                    TestDeviceChecker q = r.p.a();

                    Context context = r.a;

                    // A test device gets a confirmation log. Any other device gets a log
                    // containing its hashed id, ready to paste into setTestDeviceIds.
                    if (q.isTestDevice(context)) {
                        ads_mobile_sdk.xu0.a("This RequestConfiguration is configured as a test device.", null, 6);
                    } else {
                        com.google.common.base.d d = ads_mobile_sdk.xu0.a;
                        DeviceIdHasher hasher = ads_mobile_sdk.ax0.f;
                        ads_mobile_sdk.xu0.a("Use RequestConfiguration.Builder().setTestDeviceIds(Arrays.asList(\""
                                + DeviceIdHasher.hashedDeviceId(context) + "\")) to get test ads on this device.", null, 6);
                    }
                    return u;
                }
                case 19: {
                    CoroutineUtils.throwOnFailure(result);

                    ads_mobile_sdk.vz v = (ads_mobile_sdk.vz)o;

                    CookieManager manager = null;
                    int myUid = android.os.Process.myUid();
                    // the cookie manager is not used for root and system uids
                    if (myUid != 0 && myUid != 1000 && myUid != 1001 && myUid != 1002 && myUid != 1027) {
                        manager = CookieManager.getInstance();
                    }
                    // Stores the manager, or null for the excluded uids, on the target's E field.
                    v.E = manager;
                    return u;
                }
                case 20: {
                    CoroutineUtils.throwOnFailure(result);
                    // The whole task is the static call a on the target.
                    ads_mobile_sdk.qf2.a((ads_mobile_sdk.qf2)o);
                    return u;
                }
                case 21: {
                    CoroutineUtils.throwOnFailure(result);
                    ads_mobile_sdk.kr0 k = (ads_mobile_sdk.kr0)o;
                    // The whole task is the target's a() call.
                    k.a();
                    return u;
                }
                case 22: {
                    CoroutineUtils.throwOnFailure(result);

                    ads_mobile_sdk.ru0 r = ads_mobile_sdk.ru0.a;

                    Context app = (Application)o;

                    // Mode 0 opens the preferences file as private to the app.
                    SharedPreferences shared_pref = app.getSharedPreferences("GoogleMobileAds", 0);

                    int i_1 = shared_pref.getInt("early_webview_init_count", 0);

                    String s = "";
                    // A null stored string is replaced by the empty string before parsing.
                    String string = shared_pref.getString("early_webview_init_profiles", "");
                    if (string != null) {
                        s = string;
                    }

                    // The profile set always contains "Default". A stored "A,B" gives Default, A
                    // and B, and a blank string gives just Default.
                    Set profiles = StringHelpers.isBlank(s) ? SetBuilders.setOf("Default")
                            : SetOperations.plus(SetBuilders.setOf("Default"), CollectionUtils.toSet(StringHelpers.split(s, new String[]{","}, 0, 6)));

                    // Runs the early init only while the counter is positive. Each run lowers it
                    // by one, so a stored 2 allows two runs. apply() writes the new count in the
                    // background.
                    if (i_1 > 0) {
                        AtomicBoolean a_ = ads_mobile_sdk.ho3.a;
                        DispatcherBase dispatcher = DispatcherRegistry.defaultDispatcher;
                        ads_mobile_sdk.ho3.a(app, ScopeFactory.createScope(BackgroundDispatchers.dispatcher), true, profiles, null);

                        SharedPreferences.Editor e = shared_pref.edit();
                        e.putInt("early_webview_init_count", i_1 - 1);
                        e.apply();
                    }
                    return u;
                }
                case 23: {
                    CoroutineUtils.throwOnFailure(result);
                    ComponentActivity c = (ComponentActivity)o;
                    // The whole task is finishing the captured activity.
                    c.finish();
                    return u;
                }
                case 24: {
                    CoroutineUtils.throwOnFailure(result);
                    ads_mobile_sdk.v82 v = (ads_mobile_sdk.v82)o;

                    ads_mobile_sdk.rp3 p = v.R;

                    // Without p, the branch returns null instead of unit and changes nothing.
                    if (p != null) {
                        ViewGroup view_group = p.c;

                        ((ads_mobile_sdk.cy0)v.H.getValue()).n.set(false);

                        // The view is added only if it is not already a child of the group, so
                        // repeated runs do not add it twice. The n flag is set to false before
                        // this check either way.
                        if (view_group.indexOfChild(v.g()) == -1) {
                            view_group.addView(v.g(), p.b, p.a);
                        }
                        return u;
                    } else {
                        return null;
                    }
                }
                case 25: {
                    CoroutineUtils.throwOnFailure(result);
                    ((ads_mobile_sdk.u30)o).c();
                    return u;
                }
                case 26: {
                    CoroutineUtils.throwOnFailure(result);
                    ads_mobile_sdk.ur0 ur = (ads_mobile_sdk.ur0)o;
                    ads_mobile_sdk.d91 d = ur.m;

                    // Without d nothing happens, whatever the flick count is.
                    if (d != null) {
                        int flicks = ur.j;
                        ads_mobile_sdk.ov settings = d.i;

                        // Launches only on an exact match with the configured flick count, which
                        // defaults to 2. It launches l81 variant 0, where the shake branch uses
                        // variant 1.
                        if (flicks == ((Number)settings.a("gads:inspector:flick_count", Integer.valueOf(2), ads_mobile_sdk.fo.a$13)).intValue()) {
                            CoroutineScope scope = d.d;
                            ads_mobile_sdk.l81 l = new ads_mobile_sdk.l81(d, null, 0);
                            kotlin.coroutines.g g = kotlin.coroutines.g.a;
                            CoroutineLauncher.launch(scope, g, new LaunchBlock(l, null, 3), 2);
                        }
                    }
                    return u;
                }
                case 27: {
                    CoroutineUtils.throwOnFailure(result);

                    ArrayList jobs = ((ads_mobile_sdk.xa2)o).g_2;

                    // A list that was never set is reported through throwUninitialized.
                    if (jobs == null) {
                        ObjectsEqualsHelper.throwUninitialized("renderingJobs");
                        throw null;
                    }
                    int size = jobs.size();
                    // Cancels every job in the list with the same CancellationException message.
                    // The jobs themselves respond to the cancellation.
                    for (int index = 0; index < size; index++) {
                        ((Job)jobs.get(index)).cancel(new CancellationException("Best possible ad config has been rendered, cancelling inflight renderers."));
                    }
                    return u;
                }
                case 28: {
                    CoroutineUtils.throwOnFailure(result);
                    // The task's result is the target itself, unchanged.
                    return (ads_mobile_sdk.t70)o;
                }
                default: {
                    CoroutineUtils.throwOnFailure(result);
                    // Same binding steps as kind 10, but without setting the f flag first.
                    ads_mobile_sdk.b90 b = (ads_mobile_sdk.b90)o;
                    Context context = b.a;
                    if (b.e == null) {
                        String s = TabsServiceBinder.findPackageName(context, null, false);
                        if (s != null && !s.equals(context.getPackageName())) {
                            TabsServiceBinder.bindService(context, s, b);
                        }
                    }
                    return u;
                }
            }
        } catch (Throwable thrown) {
            // The throwable passes through without being wrapped, so callers see the original
            // exception type.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions, such as those from Callable.call(), unchanged
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any throwable, checked or not, leaves as is.
        // The RuntimeException return type is never produced; it only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
