/*
 * Packs one deferred call as a Runnable: a target, two arguments and a classId that run() switches
 * on to choose which of many unrelated callbacks receives them. The callbacks come from ad, media,
 * networking, emoji, logging and login code. Each case casts the three stored objects to the types
 * it expects, so the classId given at construction must match the objects passed in, or run()
 * throws ClassCastException. Most cases forward to a static helper, and a few do the work inline.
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

public final class TaskRunnable4 implements Runnable {
	public final int classId;
	public final Object target;
	public final Object payload;
	public final Object extra;

	/**
	 * The argument order is target, extra, payload, then classId; run() reads the fields by name,
	 * so swapping extra and payload here changes which object each case receives.
	 */
	public TaskRunnable4(Object target, Object extra, Object payload, int classId) {
		this.classId = classId;
		this.target = target;
		this.extra = extra;
		this.payload = payload;
	}

	/**
	 * Shortcut for classId 1: the error becomes payload and the listener becomes extra, which
	 * matches the casts in that case.
	 */
	public TaskRunnable4(AppLovinAdServiceImpl appLovinAdServiceImpl, AppLovinError appLovinError, AppLovinAdLoadListener appLovinAdLoadListener) {
		this.classId = 1;
		this.target = appLovinAdServiceImpl;
		this.payload = appLovinError;
		this.extra = appLovinAdLoadListener;
	}

	@Override
	public final void run() {
		int id = this.classId;
		Object payload = this.payload;
		Object extra = this.extra;
		Object target = this.target;
		switch (id) {
			case 0:
				// Cases 0 and 1 call the same service with the same listener; one passes a loaded
				// ad and the other passes an error.
				AppLovinAdServiceImpl.f((AppLovinAdServiceImpl) target, (AppLovinAd) payload, (AppLovinAdLoadListener) extra);
				return;
			case 1:
				AppLovinAdServiceImpl.b((AppLovinAdServiceImpl) target, (AppLovinError) payload, (AppLovinAdLoadListener) extra);
				return;
			case 2:
				AppLovinAdapter.a((String) target, (AppLovinAdapter) extra, (Context) payload);
				return;
			case 3:
				// The getClass() calls here and in later cases do nothing except throw
				// NullPointerException if the object is null, before it is used.
				PlayerBridge playerBridge = (PlayerBridge) target;
				playerBridge.getClass();
				int level = PlaybackConstants.level;
				com.google.android.exoplayer2.d player = playerBridge.playerHolder.player;
				player.getClass();
				player.r.t((com.google.android.exoplayer2.f) extra, (TrackEventInfo) payload);
				return;
			case 4:
				((BiConsumer) target).accept((String) extra, (ResultValue) payload);
				return;
			case 5:
				CrashlyticsCore.i((CrashlyticsCore) target, (Throwable) extra, (Map) payload);
				return;
			case 6:
				CustomTabsHelper$mConnection$1.e((CustomTabsHelper) target, (TabsClient) extra, (ComponentName) payload);
				return;
			case 7:
				CustomTwaLauncher.a((CustomTwaLauncher) target, (LaunchCallback) extra, (Runnable) payload);
				return;
			case 8:
				// Any failure, including the missing font provider thrown just below, is caught:
				// the helper is marked failed and the executor is shut down, so its threads do not
				// stay alive.
				ContextCache contextCache = (ContextCache) target;
				AtomicHelper atomicHelper = (AtomicHelper) extra;
				ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) payload;
				contextCache.getClass();
				try {
					EmojiMetadataLoaderBase emojiMetadataLoaderBase = EmojiFontConfigs.create(contextCache.context);
					if (emojiMetadataLoaderBase == null) {
						throw new RuntimeException("EmojiCompat font provider not available on this device.");
					}
					FontMetadataLoader fontMetadataLoader = (FontMetadataLoader) emojiMetadataLoaderBase.loader;
					// The executor is set while holding the loader's lock and before loading
					// starts; the load callback gets the same helper and executor.
					synchronized (fontMetadataLoader.lock) {
						fontMetadataLoader.executor = threadPoolExecutor;
					}
					((EmojiCompat$MetadataRepoLoader) emojiMetadataLoaderBase.loader).b(new MetadataLoadCallback(atomicHelper, threadPoolExecutor));
					return;
				} catch (Throwable error) {
					atomicHelper.fail(error);
					threadPoolExecutor.shutdown();
					return;
				}
			case 9:
				MessagingIntentService intentService = (MessagingIntentService) target;
				Intent intent = (Intent) extra;
				TaskCompletionSource taskCompletionSource = (TaskCompletionSource) payload;
				intentService.getClass();
				// The finally block sets the task's result even when handleIntent throws, so
				// anything waiting on the task still completes; the exception itself still leaves
				// run().
				try {
					intentService.handleIntent(intent);
					return;
				} finally {
					taskCompletionSource.setResult((Object) null);
				}
			case 10:
				FyberAdapter.c((FyberAdapter) target, (Context) extra, (String) payload);
				return;
			case 11:
				Ha.p((LevelPlayAdInfo) target, (LevelPlayAdError) extra, (Ha) payload);
				return;
			case 12:
				I2.L((I2) target, (View) extra, (FrameLayout.LayoutParams) payload);
				return;
			case 13:
				ImageViewUtils.f((com.applovin.impl.sdk.l) target, (Bitmap) extra, (ImageView) payload);
				return;
			case 14:
				UploadSinkBase uploadSinkBase = (UploadSinkBase) target;
				JavaUrlRequestUtils$CheckedRunnable checkedRunnable = (JavaUrlRequestUtils$CheckedRunnable) payload;
				uploadSinkBase.getClass();
				String callbackName = (String) extra;
				// The trace section is named after the callback. An exception from the callback
				// itself is wrapped and passed to the request's fail instead of being thrown. Any
				// other failure still ends the trace section, attaching any error from endSection
				// as suppressed, and is then rethrown.
				TraceSections.begin("Cronet JavaUploadDataSinkBase#executeOnUploadExecutor " + callbackName + " running callback");
				try {
					RequestTask uploadRequest = ((UploadSink) uploadSinkBase).request;
					uploadRequest.getClass();
					try {
						checkedRunnable.run();
					} catch (Throwable callbackError) {
						uploadRequest.fail(new CallbackExceptionImpl("Exception received from UploadDataProvider", callbackError));
					}
				} catch (Throwable error) {
					try {
						Trace.endSection();
					} catch (Throwable endError) {
						error.addSuppressed(endError);
					}
					throw error;
				}
				Trace.endSection();
				return;
			case 15:
				RequestTask redirectRequest = (RequestTask) target;
				// The location in extra may be relative, so it is resolved against the current
				// URL. The absolute result is stored as the pending redirect and appended to the
				// URL chain. Then the state change hands the redirect response to a TaskRunnable3.
				// A malformed current URL makes URI.create throw.
				String redirectUrl = redirectRequest.pendingRedirectUrl = URI.create(redirectRequest.currentUrl).resolve((String) extra).toString();
				redirectRequest.urlChain.add(redirectUrl);
				redirectRequest.changeState(2, 3, new TaskRunnable3(0, redirectRequest, (RedirectResponse) payload));
				return;
			case 16:
				CallbackDispatcher callbackDispatcher = (CallbackDispatcher) target;
				UrlResponseInfo urlResponseInfo = (UrlResponseInfo) extra;
				CronetException cronetException = (CronetException) payload;
				RequestTask failedRequest = callbackDispatcher.request;
				// An Exception from the user's onFailed is reported through onCallbackException
				// instead of being propagated, so onFinished and the pending-count decrement still
				// run.
				try {
					callbackDispatcher.callback.onFailed(failedRequest, urlResponseInfo, cronetException);
				} catch (Exception e) {
					RequestTask.onCallbackException(failedRequest, "onFailed", e);
				}
				callbackDispatcher.onFinished();
				failedRequest.tracker.pendingCount.decrementAndGet();
				return;
			case 17:
				LoginSocial.a((SocialNetwork) target, (String) extra, (Function2) payload);
				return;
			case 18:
				LoginSocial.b((String) target, (SocialNetwork) extra, (BaseCallback) payload);
				return;
			case 19:
				LoginPrivonorWidget.k((Context) target, (LoginPrivonorWidget.Args) extra, (CompletableFuture) payload);
				return;
			case 20:
				MaxAdViewImpl.l((MaxAdViewImpl) target, (com.applovin.impl.mediation.ads.a_2.a_3) extra, (com.applovin.impl.i) payload);
				return;
			case 21:
				MaxFullscreenAdImpl.b.b((MaxFullscreenAdImpl.b) target, (com.applovin.impl.g3) extra, (MaxAd) payload);
				return;
			case 22:
				MaxFullscreenAdImpl.b.a((MaxFullscreenAdImpl.b) target, (String) extra, (MaxError) payload);
				return;
			case 23:
				MediaEventRelay mediaEventRelay = (MediaEventRelay) target;
				mediaEventRelay.getClass();
				// The listener receives the item taken from the source in extra, not the source
				// itself.
				MediaItemInfo mediaItemInfo = ((MediaItemSource) extra).getItem();
				mediaEventRelay.listener.onEvent(mediaItemInfo, (EventContext) payload);
				return;
			case 24:
				((MediaSourceEventListener) extra).E(((EventWindow) target).index, ((EventWindow) target).periodId, (LoadInfo) payload);
				return;
			case 25:
				SdkProperties.a((IUnityAdsInitializationListener) target, (UnityAds.UnityAdsInitializationError) extra, (String) payload);
				return;
			case 26:
				SessionManager.c((SessionManager) target, (Context) extra, (PerfSession) payload);
				return;
			case 27:
				// Cases 27 and 28 and the default each build a new event record, set one kind of
				// event from extra (device, session or network) and dispatch it with the options
				// in payload.
				EventDispatcher eventDispatcher = (EventDispatcher) target;
				eventDispatcher.getClass();
				EventBuilder eventBuilder = EventRecord.newBuilder();
				eventBuilder.setDeviceEvent((DeviceEvent) extra);
				eventDispatcher.dispatch(eventBuilder, (DispatchOptions) payload);
				return;
			case 28:
				EventDispatcher eventDispatcher2 = (EventDispatcher) target;
				eventDispatcher2.getClass();
				EventBuilder eventBuilder2 = EventRecord.newBuilder();
				eventBuilder2.setSessionEvent((SessionEvent) extra);
				eventDispatcher2.dispatch(eventBuilder2, (DispatchOptions) payload);
				return;
			// Every id not matched above, not only 29, is treated as a network event.
			default:
				EventDispatcher eventDispatcher3 = (EventDispatcher) target;
				eventDispatcher3.getClass();
				EventBuilder eventBuilder3 = EventRecord.newBuilder();
				eventBuilder3.setNetworkEvent((NetworkEvent) extra);
				eventDispatcher3.dispatch(eventBuilder3, (DispatchOptions) payload);
				return;
		}
	}
}
