/*
 * Packages any one of thirty branches as a Runnable. The selector fixed at construction chooses
 * the branch in run, which casts the three stored Objects to the types that branch expects. A
 * selector paired with arguments of the wrong types therefore fails only when run executes, with
 * ClassCastException. Selectors 0 to 28 have their own cases, and any other value, negative ones
 * included, falls into the summary-logging default. Most cases make one call on the cast
 * arguments; cases 8, 9, 15, 16 and 17 add their own error handling or state changes.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Trace;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.emoji2.text.EmojiCompat$MetadataRepoLoader;

import com.applovin.impl.mediation.ads.MaxAdViewImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.AppLovinAdServiceImpl;
import com.applovin.impl.sdk.AppLovinError;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.Store;
import com.google.firebase.perf.session.PerfSession;
import com.google.firebase.perf.session.SessionManager;
import com.ironsource.Ha;
import com.ironsource.I2;
import com.ironsource.adapters.applovin.AppLovinAdapter;
import com.ironsource.adapters.fyber.FyberAdapter;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.services.core.properties.SdkProperties;
import com.privonor.android.login.callback.BaseCallback;
import com.privonor.android.login.social.LoginSocial;
import com.privonor.android.login.social.SocialNetwork;
import com.privonor.android.mobile.CustomTwaLauncher;
import com.privonor.android.mobile.LoginPrivonorWidget;
import com.privonor.android.payments.ui.utils.CustomTabsHelper;
import com.privonor.android.payments.ui.utils.CustomTabsHelper$mConnection$1;

import java.net.URI;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ThreadPoolExecutor;

import kotlin.jvm.functions.Function2;

import org.chromium.net.CronetException;
import org.chromium.net.UrlResponseInfo;
import org.chromium.net.impl.CallbackExceptionImpl;
import org.chromium.net.impl.JavaUrlRequestUtils$CheckedRunnable;

// Runs one of several deferred calls, chosen by selector, with up to three captured arguments.
public final class TaskRunnable3 implements Runnable {

    /**
     * Argument slots whose types depend on the selector. A case may read them in a different order
     * from the call it makes; case 0, for example, passes thirdArg between the other two.
     */
    public final Object firstArg;
    public final int selector;
    public final Object secondArg;
    public final Object thirdArg;

    /**
     * Fixes selector 1 and stores the error in thirdArg and the listener in secondArg, the slots
     * that case 1 reads them from. The parameter order therefore differs from the slot order.
     */
    public TaskRunnable3(AppLovinAdServiceImpl adService, AppLovinError error, AppLovinAdLoadListener listener) {
        this.selector = 1;
        this.firstArg = adService;
        this.thirdArg = error;
        this.secondArg = listener;
    }

    /**
     * General form: the caller must pair the selector with arguments of the types its case casts
     * to.
     */
    public TaskRunnable3(Object firstArg, Object secondArg, Object thirdArg, int selector) {
        this.selector = selector;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            // Passes the ad from thirdArg between the service and the listener, in the order
            // AppLovinAdServiceImpl.f takes them.
            case 0:
                AppLovinAdServiceImpl firstArg = (AppLovinAdServiceImpl) this.firstArg;
                AppLovinAdLoadListener secondArg = (AppLovinAdLoadListener) this.secondArg;
                AppLovinAdServiceImpl.f(firstArg, (AppLovinAd) this.thirdArg, secondArg);
                return;
            // Same service and listener as case 0, but with an error in the third slot, sent to
            // the static b.
            case 1:
                AppLovinAdServiceImpl.b((AppLovinAdServiceImpl) this.firstArg, (AppLovinError) this.thirdArg, (AppLovinAdLoadListener) this.secondArg);
                return;
            // Passes the String, the adapter and the Context to AppLovinAdapter.a in slot order.
            case 2:
                AppLovinAdapter.a((String) this.firstArg, (AppLovinAdapter) this.secondArg, (Context) this.thirdArg);
                return;
            // Reads the player from the holder and forwards the second argument and the event data
            // to t, reached through player.a.r.
            case 3:
                PlayerListenerHolder firstArg2 = (PlayerListenerHolder) this.firstArg;
                com.google.android.exoplayer2.f secondArg2 = (com.google.android.exoplayer2.f) this.secondArg;
                PlayerEventData thirdArg2 = (PlayerEventData) this.thirdArg;
                com.google.android.exoplayer2.b player = (com.google.android.exoplayer2.b) firstArg2.player;
                int exoValue = PlayerUtil.sdkInt;
                player.a.r.t(secondArg2, thirdArg2);
                return;
            // Calls the BiConsumer in the first slot with the String and the value from the other
            // two slots.
            case 4:
                ((BiConsumer) this.firstArg).accept((String) this.secondArg, (CallbackValue) this.thirdArg);
                return;
            // Hands the core, the throwable and the map to CrashlyticsCore.i.
            case 5:
                CrashlyticsCore.i((CrashlyticsCore) this.firstArg, (Throwable) this.secondArg, (Map) this.thirdArg);
                return;
            // Passes the helper, the client and the component name to the connection's static e.
            case 6:
                CustomTabsHelper$mConnection$1.e((CustomTabsHelper) this.firstArg, (TabsClient) this.secondArg, (ComponentName) this.thirdArg);
                return;
            // Passes the launcher, the launch request and a follow-up Runnable to
            // CustomTwaLauncher.a.
            case 7:
                CustomTwaLauncher.a((CustomTwaLauncher) this.firstArg, (TwaLaunchRequest) this.secondArg, (Runnable) this.thirdArg);
                return;
            // Builds the font config from the loader's fontSource; a null config throws here and
            // is caught below like any other setup failure.
            case 8:
                EmojiFontLoader firstArg3 = (EmojiFontLoader) this.firstArg;
                LoadResultCallback secondArg3 = (LoadResultCallback) this.secondArg;
                ThreadPoolExecutor thirdArg3 = (ThreadPoolExecutor) this.thirdArg;
                try {
                    FontConfig cb = FontConfigFactory.create(firstArg3.fontSource);
                    if (cb == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    FontMetadataLoader metadataLoader = (FontMetadataLoader) ((EmojiCompat$MetadataRepoLoader) cb.metadataLoader);
                    // The executor is stored under the metadata loader's lock before the load is
                    // started with a MetadataLoadCallback that wraps the result callback and the
                    // same executor.
                    synchronized (metadataLoader.lock) {
                        metadataLoader.executor = thirdArg3;
                    }
                    ((EmojiCompat$MetadataRepoLoader) cb.metadataLoader).a(new MetadataLoadCallback(secondArg3, thirdArg3));
                    return;
                } catch (Throwable th) {
                    secondArg3.onFailed(th);
                    thirdArg3.shutdown();
                    return;
                }
            case 9:
                IntentHandlerService firstArg4 = (IntentHandlerService) this.firstArg;
                Intent secondArg4 = (Intent) this.secondArg;
                TaskCompletionSource thirdArg4 = (TaskCompletionSource) this.thirdArg;
                // The finally sets a null result whether handleIntent returns or throws, so the
                // task always completes. An exception still propagates out of run after that.
                try {
                    firstArg4.handleIntent(secondArg4);
                    return;
                } finally {
                    thirdArg4.setResult(null);
                }
            // Hands the completion source and the token to FirebaseMessaging.a along with the
            // messaging instance.
            case 10:
                FirebaseMessaging.a((FirebaseMessaging) this.firstArg, (TaskCompletionSource) this.secondArg, (Store.Token) this.thirdArg);
                return;
            // Passes the adapter, the Context and the String to FyberAdapter.c.
            case 11:
                FyberAdapter.c((FyberAdapter) this.firstArg, (Context) this.secondArg, (String) this.thirdArg);
                return;
            // Ha.p takes the ad info and the error first, and the Ha instance last.
            case 12:
                Ha.p((LevelPlayAdInfo) this.firstArg, (LevelPlayAdError) this.secondArg, (Ha) this.thirdArg);
                return;
            // Passes the view and its frame layout parameters to I2.L with the I2 instance.
            case 13:
                I2.L((I2) this.firstArg, (View) this.secondArg, (FrameLayout.LayoutParams) this.thirdArg);
                return;
            // Passes the first argument, the bitmap and the target ImageView to ImageViewUtils.f.
            case 14:
                ImageViewUtils.f((com.applovin.impl.sdk.l) this.firstArg, (Bitmap) this.secondArg, (ImageView) this.thirdArg);
                return;
            case 15:
                UploadDataSinkBase firstArg5 = (UploadDataSinkBase) this.firstArg;
                String secondArg5 = (String) this.secondArg;
                JavaUrlRequestUtils$CheckedRunnable thirdArg5 = (JavaUrlRequestUtils$CheckedRunnable) this.thirdArg;
                // The trace label includes the caller-supplied name. Example: the name "read"
                // gives "Cronet JavaUploadDataSinkBase#executeOnUploadExecutor read running
                // callback".
                TraceUtil.beginSection("Cronet JavaUploadDataSinkBase#executeOnUploadExecutor " + secondArg5 + " running callback");
                try {
                    JavaUrlRequest uploadCallback = ((UploadDataSink) firstArg5).request;
                    // An exception from the upload callback does not leave this block; the request
                    // is failed with a CallbackExceptionImpl that wraps it.
                    try {
                        thirdArg5.run();
                    } catch (Throwable th2) {
                        uploadCallback.failWithException(new CallbackExceptionImpl("Exception received from UploadDataProvider", th2));
                    }
                } catch (Throwable th3) {
                    try {
                        Trace.endSection();
                    } catch (Throwable th4) {
                        th3.addSuppressed(th4);
                    }
                    throw th3;
                }
                // The normal path closes the section opened above, so each begin has a matching
                // end.
                Trace.endSection();
                return;
            case 16:
                JavaUrlRequest firstArg6 = (JavaUrlRequest) this.firstArg;
                String secondArg6 = (String) this.secondArg;
                RedirectCallback thirdArg6 = (RedirectCallback) this.thirdArg;
                firstArg6.currentUrl = URI.create(firstArg6.currentUrl).resolve(secondArg6).toString();
                firstArg6.urlChain.add(firstArg6.currentUrl);
                // Asks for the state move from 2 to 3, passing a DispatchTask with selector 29
                // that carries the request and the redirect callback.
                firstArg6.transitionState(2, 3, new DispatchTask(29, firstArg6, thirdArg6));
                return;
            case 17:
                RequestCallbackDispatcher firstArg7 = (RequestCallbackDispatcher) this.firstArg;
                UrlResponseInfo secondArg7 = (UrlResponseInfo) this.secondArg;
                CronetException thirdArg7 = (CronetException) this.thirdArg;
                JavaUrlRequest session = firstArg7.request;
                // An Exception thrown by the user's onFailed is routed to onCallbackError under
                // the name "onFailed". finish and the decrement of the engine's active request
                // count then still run, so the count drops once for each failure delivered.
                try {
                    firstArg7.callback.onFailed(session, secondArg7, thirdArg7);
                } catch (Exception e) {
                    JavaUrlRequest.onCallbackError(session, "onFailed", e);
                }
                firstArg7.finish();
                session.engine.activeRequestCount.decrementAndGet();
                return;
            // LoginSocial.a takes the network first, then the String and a Function2. Case 19 uses
            // the same kinds of values in a different order, with a BaseCallback.
            case 18:
                LoginSocial.a((SocialNetwork) this.firstArg, (String) this.secondArg, (Function2) this.thirdArg);
                return;
            // Here the String comes first and the network second, as LoginSocial.b expects.
            case 19:
                LoginSocial.b((String) this.firstArg, (SocialNetwork) this.secondArg, (BaseCallback) this.thirdArg);
                return;
            // Passes the Context, the widget arguments and a CompletableFuture to
            // LoginPrivonorWidget.k.
            case 20:
                LoginPrivonorWidget.k((Context) this.firstArg, (LoginPrivonorWidget.Args) this.secondArg, (CompletableFuture) this.thirdArg);
                return;
            // Passes the view, the first argument and the third argument to MaxAdViewImpl.l in
            // slot order.
            case 21:
                MaxAdViewImpl.l((MaxAdViewImpl) this.firstArg, (com.applovin.impl.mediation.ads.a_2.a_3) this.secondArg, (com.applovin.impl.i) this.thirdArg);
                return;
            // Cases 22 and 23 both target MaxFullscreenAdImpl.b: this one passes the first
            // argument and a MaxAd to b, and the next passes a String and a MaxError to a.
            case 22:
                MaxFullscreenAdImpl.b.b((MaxFullscreenAdImpl.b) this.firstArg, (com.applovin.impl.g3) this.secondArg, (MaxAd) this.thirdArg);
                return;
            case 23:
                MaxFullscreenAdImpl.b.a((MaxFullscreenAdImpl.b) this.firstArg, (String) this.secondArg, (MaxError) this.thirdArg);
                return;
            // The source snapshot is taken when run executes, not when the task is built, and is
            // dispatched with the details to the forwarder's target.
            case 24:
                EventForwarder firstArg8 = (EventForwarder) this.firstArg;
                EventSource secondArg8 = (EventSource) this.secondArg;
                EventDetails thirdArg8 = (EventDetails) this.thirdArg;
                firstArg8.target.dispatch(secondArg8.snapshot(), thirdArg8);
                return;
            // Passes the context's window index and media period id, with the load data, to the
            // listener's E.
            case 25:
                MediaEventContext firstArg9 = (MediaEventContext) this.firstArg;
                MediaSourceEventListener secondArg9 = (MediaSourceEventListener) this.secondArg;
                MediaLoadData thirdArg9 = (MediaLoadData) this.thirdArg;
                secondArg9.E(firstArg9.windowIndex, firstArg9.mediaPeriodId, thirdArg9);
                return;
            // Passes the initialization listener, the error and the message String to
            // SdkProperties.a.
            case 26:
                SdkProperties.a((IUnityAdsInitializationListener) this.firstArg, (UnityAds.UnityAdsInitializationError) this.secondArg, (String) this.thirdArg);
                return;
            // Passes the session manager, the Context and the PerfSession to SessionManager.c.
            case 27:
                SessionManager.c((SessionManager) this.firstArg, (Context) this.secondArg, (PerfSession) this.thirdArg);
                return;
            // Builds a fresh EventMessage that holds only the detail payload and sends it through
            // the logger with the callback.
            case 28:
                EventLogger firstArg10 = (EventLogger) this.firstArg;
                DetailPayload secondArg10 = (DetailPayload) this.secondArg;
                SendCallback thirdArg10 = (SendCallback) this.thirdArg;
                EventMessageBuilder ad = EventMessage.newBuilder();
                ad.setDetail(secondArg10);
                firstArg10.send(ad, thirdArg10);
                return;
            // Reached by selector 29 and by any value outside 0 to 28; it does the same as case
            // 28, but with a summary payload.
            default:
                EventLogger firstArg11 = (EventLogger) this.firstArg;
                SummaryPayload secondArg11 = (SummaryPayload) this.secondArg;
                SendCallback thirdArg11 = (SendCallback) this.thirdArg;
                EventMessageBuilder ad2 = EventMessage.newBuilder();
                ad2.setSummary(secondArg11);
                firstArg11.send(ad2, thirdArg11);
                return;
        }
    }
}
