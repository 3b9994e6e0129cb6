/*
 * One adapter object stands behind many single-method listener interfaces, and each overridden
 * method casts the stored target to the type it needs and forwards the call. The kind value
 * matters only in methods whose names several interfaces share, where a switch picks the target
 * type and helper. The casts happen on each call, so a target that does not match the interface it
 * is used through fails only when that method runs, with a ClassCastException.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Display;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewStartUpResult;

import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.shadow.okhttp3.Call;
import com.applovin.shadow.okhttp3.EventListener;
import com.applovin.shadow.okhttp3.internal.Util;
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.source.ProgressiveMediaExtractor;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper$DisplayHelper;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop;
import com.ironsource.A;
import com.ironsource.B;
import com.ironsource.D;
import com.ironsource.H;
import com.ironsource.Jc;
import com.ironsource.S2;
import com.tapjoy.TJCacheListener;
import com.tapjoy.TJPlacementRequestListener;
import com.tapjoy.TJTaskHandler;
import com.tapjoy.TapjoyConnectCore;
import com.privonor.android.mobile.Either;
import com.privonor.android.mobile.WebShop;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CountDownLatch;

import kotlin.jvm.functions.Function0;

/**
 * Implements many callback interfaces at once and forwards each call to the
 * target object, choosing the action by {@code kind} where an interface is shared.
 */
public final class DelegatingCallback implements ProgressiveMediaExtractor.Factory, Deferred.DeferredHandler, D,
    TJTaskHandler, OnApplyWindowInsetsListener, SynchronizationGuard.CriticalSection, EventListener.Factory,
    Continuation, VideoFrameReleaseHelper$DisplayHelper.Listener, OnCompleteListener,
    WebViewCompat.WebViewStartUpCallback, WebShop.ILaunchBillingFlowCallback, Function, com.adjust.sdk.sig.s0,
    TJCacheListener, com.applovin.impl.sdk.d.b, MaxAdapter.OnCompletionListener, com.ironsource.fg,
    com.applovin.impl.x4.b, ads_mobile_sdk.pn1, Jc, com.applovin.impl.c4.a_2 {
  public final int kind;
  public final Object target;

  public DelegatingCallback(Object obj, int i) {
    this.kind = i;
    this.target = obj;
  }

  @Override
  public Object a(Object obj) {
    // Kind 18 passes the argument through unchanged; any other kind unboxes it as an Integer, so a
    // null argument there throws NullPointerException.
    switch (this.kind) {
      case 18:
        return com.adjust.sdk.sig.d.a((com.adjust.sdk.sig.d) this.target, obj);
      default:
        return com.adjust.sdk.sig.g2.a((com.adjust.sdk.sig.p2) this.target, ((Integer) obj).intValue());
    }
  }

  @Override
  public Object apply(Object obj) {
    // Kind 16 treats the target as an AdProcessor; any other kind treats it as a c3.
    switch (this.kind) {
      case 16:
        return com.applovin.impl.sdk.ad.b.A((AdProcessor) this.target, (com.applovin.impl.m5) obj);
      default:
        return com.applovin.impl.c3.t((com.applovin.impl.c3) this.target, (com.applovin.impl.m5) obj);
    }
  }

  public void b(Display display) {
    com.google.android.exoplayer2.video.d videoFrameReleaseHelper = (com.google.android.exoplayer2.video.d) this.target;
    videoFrameReleaseHelper.getClass();
    if (display != null) {
      // Nanoseconds per frame are 1e9 divided by the refresh rate, so a 60 Hz display gives
      // 16,666,666.
      double nanoBase0 = 1E9;
      videoFrameReleaseHelper.k = (long) (nanoBase0 / display.getRefreshRate());
      // Multiplying by 80 before dividing by 100 keeps integer precision: 16,666,666 becomes
      // 13,333,332, which is 80 percent of the period.
      videoFrameReleaseHelper.l = videoFrameReleaseHelper.k * 80L / 100L;
    } else {
      LogHelper.warn("VideoFrameReleaseHelper", "Unable to query display refresh rate");
      // With no display, both fields get the same fixed negative constant instead of a computed
      // period.
      videoFrameReleaseHelper.k = -9223372036854775807L;
      videoFrameReleaseHelper.l = -9223372036854775807L;
    }
  }

  @Override
  public void c(Provider provider) {
    // Registers the subscriber with the interop obtained from the provider; the message is logged
    // only when the tag is enabled at debug level.
    RemoteConfigSubscriber subscriber = (RemoteConfigSubscriber) this.target;
    ((FirebaseRemoteConfigInterop) provider.get()).a(subscriber);
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
    }
  }

  @Override
  public EventListener create(Call call) {
    EventListener listener = (EventListener) this.target;
    // Each new call gets its listener from Util.a, which is always given the same stored listener.
    return Util.a(listener, call);
  }

  @Override
  public Object execute() {
    // Kinds 5 and 6 return the store's result, kind 7 runs the host's manager, and any other kind
    // reschedules the stored events; the last two return null.
    switch (this.kind) {
      case 5:
        ClientHealthMetricsStore clientHealthMetricsStore = (ClientHealthMetricsStore) this.target;
        return clientHealthMetricsStore.c();
      case 6:
        EventStore eventStore = (EventStore) this.target;
        return eventStore.n();
      case 7:
        ((ManagerHost) this.target).manager.run();
        return null;
      default:
        EventDispatcher eventDispatcher = (EventDispatcher) this.target;
        // Every record loaded from the store is scheduled with a second argument of 1; an empty
        // store schedules nothing.
        for (EventRecord eventPoint : (Iterable<EventRecord>) eventDispatcher.store.loadAll()) {
          eventDispatcher.scheduler.schedule(eventPoint, 1);
        }
        return null;
    }
  }

  @Override
  public WindowInsetsCompat i(View v, WindowInsetsCompat rawInsets) {
    WindowInsetsHandler wi = (WindowInsetsHandler) this.target;
    View content = wi.contentView;
    Insets systemInsets = rawInsets.getInsets(WindowInsetsCompat.Type.systemBars());
    // The insets are cached before the switch, so they are updated whatever the padding mode.
    wi.systemInsets = systemInsets;
    // Ordinal 1 replaces only the bottom padding, 2 replaces top and bottom with the bar insets, 3
    // defers to applyPadding, and any other ordinal leaves the padding alone.
    switch (wi.paddingMode.ordinal()) {
      case 1:
        content.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(), wi.systemInsets.bottom);
        break;
      case 2:
        content.setPadding(content.getPaddingLeft(), wi.systemInsets.top, content.getPaddingRight(), wi.systemInsets.bottom);
        break;
      case 3:
        wi.applyPadding();
        break;
      default:
        break;
    }
    return rawInsets;
  }

  @Override
  public void onCachingComplete(int result) {
    TJPlacementRequestListener listener = (TJPlacementRequestListener) this.target;
    com.tapjoy.internal.d1.a(listener, result);
  }

  @Override
  public void onComplete(Task task) {
    // Kind 11 completes handling of the stored Intent; any other kind sets a null result, and
    // trySetResult does nothing if the source has already completed.
    switch (this.kind) {
      case 11:
        IntentHandler.complete((Intent) this.target);
        break;
      default:
        TaskSource taskSource = (TaskSource) this.target;
        taskSource.completionSource.trySetResult(null);
        break;
    }
  }

  @Override
  public void onCompletion(MaxAdapter.InitializationStatus initializationStatus, String message) {
    com.applovin.impl.mediation.f.b((com.applovin.impl.x4) this.target, initializationStatus, message);
  }

  @Override
  public void onLaunchBillingFlow(Either result) {
    ((CompletableFuture) this.target).complete(result);
  }

  @Override
  public void onSuccess(WebViewStartUpResult result) {
    WebViewCompat.WebViewStartUpCallback webViewStartUpCallback = (WebViewCompat.WebViewStartUpCallback) this.target;
    Uri webViewUri = WebViewCompat.a;
    // Posting to the main looper makes the wrapped callback run on the main thread, whichever
    // thread reported start-up success.
    Handler handler = new Handler(Looper.getMainLooper());
    handler.post(new DispatchRunnable(9, webViewStartUpCallback, result));
  }

  @Override
  public Object then(Task task) {
    ((CountDownLatch) this.target).countDown();
    return null;
  }

  @Override
  public void onComplete(Object obj) {
    ((TapjoyConnectCore) this.target).a((String) obj);
  }

  @Override
  public A a(B b2, H adInstance) {
    // Kind 2 routes through S2 and any other kind through kc, with identical arguments.
    switch (this.kind) {
      case 2:
        return S2.l((S2) this.target, b2, adInstance);
      default:
        return com.ironsource.kc.l((com.ironsource.kc) this.target, b2, adInstance);
    }
  }

  @Override
  public void a(int value) {
    ((com.applovin.impl.r5) this.target).a(value);
  }

  @Override
  public void a(com.applovin.impl.sdk.d.a_2 value) {
    com.applovin.impl.sdk.e.d((com.applovin.impl.sdk.e) this.target, value);
  }

  @Override
  public void a(Function0 f0) {
    // Kind 23 expects a thread object as the target; any other kind expects a Handler.
    switch (this.kind) {
      case 23:
        com.ironsource.gg.d((com.ironsource.environment.thread.b) this.target, f0);
        break;
      default:
        com.ironsource.gg.f((Handler) this.target, f0);
        break;
    }
  }

  @Override
  public void a(boolean z) {
    com.ironsource.o9.b((com.ironsource.o9) this.target, z);
  }

  @Override
  public void a(boolean z, Object t2, Object exo) {
    com.applovin.impl.h6.e((com.applovin.impl.h6) this.target, z, (com.applovin.impl.t2) t2, (Exception) exo);
  }

  @Override
  public CcpaContext a() {
    // A new context pointing at the stored image source is built on every call, with no caching.
    ImageSource source = (ImageSource) this.target;
    CcpaContext ccpaContext = new CcpaContext();
    ccpaContext.source = source;
    return ccpaContext;
  }
}
