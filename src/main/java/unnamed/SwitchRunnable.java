/*
 * Packs one deferred call into a Runnable. taskType picks one of thirty branches in run, and each
 * branch casts the four stored objects to the types it needs. The fields are untyped, so whoever
 * creates an instance must pair each taskType with objects of the matching types, or the casts in
 * run throw ClassCastException. The branches cover web-activity launching, ad mediation, social
 * login, metadata persistence and event scheduling.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.utils.ImageViewUtils;
import com.applovin.mediation.MaxAdListener;
import com.facebook.appevents.suggestedevents.ViewOnClickListener;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.datatransport.runtime.backends.TransportBackend;
import com.google.android.ump.FormError;
import com.google.androidbrowserhelper.trusted.LauncherActivity;
import com.google.androidbrowserhelper.trusted.TwaLauncher;
import com.google.androidbrowserhelper.trusted.splashscreens.SplashScreenStrategy;
import com.ironsource.Fe;
import com.ironsource.Ja;
import com.ironsource.S2;
import com.ironsource.V0;
import com.ironsource.adapters.fyber.interstitial.FyberInterstitialAdapter;
import com.ironsource.adapters.fyber.rewarded.FyberRewardedAdapter;
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.adunit.adapter.listener.InterstitialAdListener;
import com.ironsource.mediationsdk.adunit.adapter.listener.RewardedVideoAdListener;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.unity3d.mediation.rewarded.LevelPlayReward;
import com.privonor.android.login.callback.FinishSocialCallback;
import com.privonor.android.login.callback.StartSocialCallback;
import com.privonor.android.login.callback.StartSocialLinkingCallback;
import com.privonor.android.login.callback.StartPrivonorWidgetAuthCallback;
import com.privonor.android.login.social.LoginSocial;
import com.privonor.android.login.social.SocialNetwork;
import com.privonor.android.mobile.CustomTwaLauncher;
import com.privonor.android.mobile.LoginInfo;
import com.privonor.android.mobile.LoginPrivonorWidget;
import com.privonor.android.payments.ui.utils.TrustedWebActivityCustomLauncher;
import com.privonor.mobile.unity.PrivonorStoreClientNativeAndroid;

import java.io.File;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.logging.Logger;

import org.json.JSONObject;

public final class SwitchRunnable implements Runnable {

    /**
     * Selects the branch in run. Values 0 to 28 have their own case, and any other value takes the
     * default.
     */
    public final int taskType;
    public final Object target;
    public final Object data;
    public final Object extra;
    public final Object callback;

    /**
     * The argument order differs from the other constructor: the second argument goes into extra
     * and the third into data.
     */
    public SwitchRunnable(Object target, Object extra, TwaIntentBuilder data, Runnable callback, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.extra = extra;
        this.data = data;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The local names are shared by every case and don't describe the values.
        // customTwaLauncher is always target and splashStrategy is always extra, whatever each
        // case casts them to.
        int n = this.taskType;
        Object callback = this.callback;
        Object splashStrategy = this.extra;
        Object data = this.data;
        Object customTwaLauncher = this.target;
        switch (n) {
            // Any taskType outside 0 to 28 lands here and passes target, data, extra and callback
            // to d.b in that order.
            default: {
                com.applovin.impl.sdk.d.b((com.applovin.impl.sdk.d) customTwaLauncher, (File) data, (com.applovin.impl.sdk.d.c) splashStrategy, (com.applovin.impl.sdk.d.a) callback);
                return;
            }
            case 28: {
                com.ironsource.cb.m((com.ironsource.ad) customTwaLauncher, (LevelPlayReward) data, (String) splashStrategy, (V0.a) callback);
                return;
            }
            // This call takes the fields in a different order: extra and callback first, then
            // target and data.
            case 27: {
                com.applovin.impl.privacy.cmp.a cmpManager = (com.applovin.impl.privacy.cmp.a) customTwaLauncher;
                FormError formError = (FormError) data;
                com.applovin.impl.privacy.cmp.a.f((com.applovin.impl.m0) splashStrategy, (com.applovin.impl.privacy.cmp.a.a) callback, cmpManager, formError);
                return;
            }
            case 26: {
                PrivonorStoreClientNativeAndroid.y((PrivonorStoreClientNativeAndroid) customTwaLauncher, (String) data, (String) splashStrategy, (CompletableFuture) callback);
                return;
            }
            // Unlike cases 24 and 26, target here is a String rather than a client instance.
            case 25: {
                PrivonorStoreClientNativeAndroid.g((String) customTwaLauncher, (String) data, (String) splashStrategy, (CompletableFuture) callback);
                return;
            }
            case 24: {
                PrivonorStoreClientNativeAndroid.J((PrivonorStoreClientNativeAndroid) customTwaLauncher, (String) data, (LoginPrivonorWidget.OpenMode) splashStrategy, (CompletableFuture) callback);
                return;
            }
            case 23: {
                ViewOnClickListener.a((JSONObject) customTwaLauncher, (String) data, (ViewOnClickListener) splashStrategy, (String) callback);
                return;
            }
            // Saves pending values under the session id held in data, in this order: the
            // reference's string, then the map from extra, then the list from callback. Each write
            // is skipped when its value is null or empty, so an empty map or list writes nothing.
            case 22: {
                PendingMetadata metadata = (PendingMetadata) customTwaLauncher;
                String sessionId = (String) data;
                Map map = (Map) splashStrategy;
                List list = (List) callback;
                MetadataStore store = (MetadataStore) metadata.store;
                AtomicMarkableReference reference = (AtomicMarkableReference) metadata.reference;
                if ((String) reference.getReference() != null) {
                    store.writeValue(sessionId, (String) reference.getReference());
                }
                if (!map.isEmpty()) {
                    store.writeMap(sessionId, map, false);
                }
                if (!list.isEmpty()) {
                    store.writeList(sessionId, list);
                }
                return;
            }
            // Hands the launch to the fallback strategy in extra. It uses the launcher's context,
            // which must be a LauncherActivity, and the launcher's provider package.
            case 21: {
                TwaSessionLauncher launcher = (TwaSessionLauncher) customTwaLauncher;
                TwaLauncher.FallbackStrategy strategy = (TwaLauncher.FallbackStrategy) splashStrategy;
                TwaIntentBuilder builder = (TwaIntentBuilder) data;
                LaunchCallback launchCallback = (LaunchCallback) callback;
                strategy.launch((LauncherActivity) launcher.context, builder, (String) launcher.providerPackage, launchCallback);
                return;
            }
            // Needs an established session. With a splash strategy, the builder goes to
            // configureTwaBuilder along with a TwaLaunchTask of kind 2 as the follow-up. Without
            // one, launchTwa runs at once. A null session goes to Checks.illegalState with a
            // message naming launchWhenSessionEstablished.
            case 20: {
                TwaSessionLauncher launcher = (TwaSessionLauncher) customTwaLauncher;
                TwaIntentBuilder builder = (TwaIntentBuilder) data;
                SplashScreenStrategy strategy = (SplashScreenStrategy) splashStrategy;
                LaunchCallback launchCallback = (LaunchCallback) callback;
                TabsSession session = (TabsSession) launcher.session;
                if (session != null) {
                    if (strategy != null) {
                        strategy.configureTwaBuilder(builder, session, new TwaLaunchTask(launcher, builder, launchCallback, 2));
                    } else {
                        launcher.launchTwa(builder, launchCallback);
                    }
                } else {
                    Checks.illegalState("mSession is null in launchWhenSessionEstablished");
                }
                return;
            }
            // Cases 19 and 1 take a fallback strategy from extra and pass it before the builder.
            // Cases 18 and 0 take a splash strategy and pass it after the builder.
            case 19: {
                TrustedWebActivityCustomLauncher.d((TrustedWebActivityCustomLauncher) customTwaLauncher, (TrustedWebActivityCustomLauncher.FallbackStrategy) splashStrategy, (TwaIntentBuilder) data, (Runnable) callback);
                return;
            }
            case 18: {
                TrustedWebActivityCustomLauncher.b((TrustedWebActivityCustomLauncher) customTwaLauncher, (TwaIntentBuilder) data, (SplashScreenStrategy) splashStrategy, (Runnable) callback);
                return;
            }
            case 17: {
                // The Long for this call comes from extra, and callback holds the MaxAdListener.
                MediationServiceImpl.d((MediationServiceImpl) customTwaLauncher, (com.applovin.impl.g3) data, (Long) splashStrategy, (MaxAdListener) callback);
                return;
            }
            case 16: {
                MaxFullscreenAdImpl.m((MaxFullscreenAdImpl) customTwaLauncher, (String) data, (String) splashStrategy, (Activity) callback);
                return;
            }
            // Cases 15 and 16 both call MaxFullscreenAdImpl but with different field types: here
            // data holds the Activity, while in case 16 it is in callback.
            case 15: {
                MaxFullscreenAdImpl.r((MaxFullscreenAdImpl) customTwaLauncher, (Activity) data, (Context) splashStrategy, (com.applovin.impl.i) callback);
                return;
            }
            case 14: {
                LoginPrivonorWidget.h((LoginInfo) customTwaLauncher, (Context) data, (LoginPrivonorWidget.Args) splashStrategy, (CompletableFuture) callback);
                return;
            }
            // Cases 10 to 13 call LoginSocial. Cases 10 and 12 share one shape: a network, a
            // callback, an Activity and a Fragment. Cases 11 and 13 start from a String or an
            // Activity instead.
            case 13: {
                LoginSocial.d((Activity) customTwaLauncher, (String) data, (Intent) splashStrategy, (FinishSocialCallback) callback);
                return;
            }
            case 12: {
                LoginSocial.e((SocialNetwork) customTwaLauncher, (StartSocialCallback) data, (Activity) splashStrategy, (Fragment) callback);
                return;
            }
            case 11: {
                LoginSocial.c((String) customTwaLauncher, (Activity) data, (Fragment) splashStrategy, (StartPrivonorWidgetAuthCallback) callback);
                return;
            }
            case 10: {
                LoginSocial.j((SocialNetwork) customTwaLauncher, (StartSocialLinkingCallback) data, (Activity) splashStrategy, (Fragment) callback);
                return;
            }
            case 9: {
                LevelPlayNativeAd.b((LevelPlayNativeAd) customTwaLauncher, (AdapterNativeAdData) data, (AdapterNativeAdViewBinder) splashStrategy, (AdInfo) callback);
                return;
            }
            // Here callback carries a Long rather than a listener.
            case 8: {
                Ja.c((Ja) customTwaLauncher, (S2) data, (com.ironsource.m3) splashStrategy, (Long) callback);
                return;
            }
            case 7: {
                IronSourceNativeAdAdapter.a((IronSourceNativeAdAdapter) customTwaLauncher, (JSONObject) data, (NativeAdSmashListener) splashStrategy, (String) callback);
                return;
            }
            // Here target is a String and callback is a Uri, not a listener.
            case 6: {
                ImageViewUtils.c((String) customTwaLauncher, (com.applovin.impl.sdk.l) data, (ImageView) splashStrategy, (Uri) callback);
                return;
            }
            case 5: {
                FyberRewardedAdapter.c((RewardedVideoAdListener) customTwaLauncher, (FyberRewardedAdapter) data, (String) splashStrategy, (String) callback);
                return;
            }
            case 4: {
                FyberInterstitialAdapter.b((InterstitialAdListener) customTwaLauncher, (FyberInterstitialAdapter) data, (String) splashStrategy, (String) callback);
                return;
            }
            case 3: {
                Fe.g((Fe) customTwaLauncher, (Context) data, (com.ironsource.ze) splashStrategy, (Fe.b) callback);
                return;
            }
            // Looks up the backend named by the target. If none is registered, it logs a warning
            // and reports an IllegalArgumentException to the callback. Otherwise the backend
            // decorates the event, a SchedulerTask of kind 2 carrying the decorated event runs
            // under the guard, and the callback gets null. An exception anywhere in these steps is
            // logged with its message and passed to the callback instead.
            case 2: {
                EventScheduler scheduler = (EventScheduler) customTwaLauncher;
                TransportTarget transportTarget = (TransportTarget) data;
                String backendName = transportTarget.backendName;
                TransportScheduleCallback transportScheduleCallback = (TransportScheduleCallback) splashStrategy;
                TransportEvent event = (TransportEvent) callback;
                Logger logger = EventScheduler.LOGGER;
                try {
                    TransportBackend transportBackend = scheduler.backendRegistry.get(backendName);
                    if (transportBackend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        transportScheduleCallback.onSchedule(new IllegalArgumentException(message));
                        return;
                    }
                    TransportEvent decorated = transportBackend.decorate(event);
                    scheduler.guard.runGuarded(new SchedulerTask(scheduler, transportTarget, decorated, 2));
                    transportScheduleCallback.onSchedule(null);
                    return;
                }
                catch (Exception exception) {
                    logger.warning("Error scheduling event " + exception.getMessage());
                    transportScheduleCallback.onSchedule(exception);
                    return;
                }
            }
            case 1: {
                CustomTwaLauncher.d((CustomTwaLauncher) customTwaLauncher, (CustomTwaLauncher.FallbackStrategy) splashStrategy, (TwaIntentBuilder) data, (Runnable) callback);
                return;
            }
            // Case 0 has no body, so control leaves the switch and reaches the call after it.
            // Every other case returns first, so only taskType 0 runs that call.
            case 0:
        }
        CustomTwaLauncher.e((CustomTwaLauncher) customTwaLauncher, (TwaIntentBuilder) data, (SplashScreenStrategy) splashStrategy, (Runnable) callback);
    }

    /**
     * Stores each argument in the field of the same name, in the order target, data, extra,
     * callback.
     */
    public SwitchRunnable(Object target, Object data, Object extra, Object callback, int taskType) {
        this.taskType = taskType;
        this.target = target;
        this.data = data;
        this.extra = extra;
        this.callback = callback;
    }
}
