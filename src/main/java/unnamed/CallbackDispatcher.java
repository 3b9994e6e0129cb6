/*
 * Bundles a deferred call into one Runnable made of a target, three argument slots and an integer
 * kind, all fixed at construction, so one class can stand for many different callbacks. When run
 * executes, the kind picks a branch that casts the slots to that branch's types and forwards them,
 * usually reordered, to a static helper. A few branches instead run short inline logic: transport
 * scheduling, launching and tracker writes. The fields are final and only read, so running an
 * instance twice repeats the same call with the same arguments. A slot of the wrong type for its
 * kind fails with ClassCastException only when run executes, not when the object is built.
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
import com.google.androidbrowserhelper.trusted.TwaLauncher$FallbackStrategy;
import com.google.androidbrowserhelper.trusted.splashscreens.SplashScreenStrategy;
import com.ironsource.Fe;
import com.ironsource.Fe$b;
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

public final class CallbackDispatcher implements Runnable {
    /**
     * This is the call's receiver or leading operand; depending on kind it is an SDK object, a
     * launcher, a string, an activity or a JSON object.
     */
    public final Object target;
    /**
     * What each slot holds depends entirely on kind, and each branch passes the slots to its
     * callee in its own order.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    /**
     * Values 0 to 28 each have a branch in run; every other value, negatives included, falls to
     * the default branch.
     */
    public final int kind;

    /**
     * Meant for launch calls: arg2 must be a LaunchCallback and arg3 a Runnable, and each
     * parameter goes to the field of the same name.
     */
    public CallbackDispatcher(Object target, Object arg1, LaunchCallback arg2, Runnable arg3, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        switch (kind) {
            // Kinds 0 and 1 hand the launcher, callback and completion to its static helpers. Kind
            // 0 passes the callback before the splash strategy, while kind 1 passes the fallback
            // strategy first.
            case 0: {
                CustomTwaLauncher.e((CustomTwaLauncher)target, (LaunchCallback)arg2, (SplashScreenStrategy)arg1, (Runnable)arg3);
                break;
            }
            case 1: {
                CustomTwaLauncher.d((CustomTwaLauncher)target, (CustomTwaLauncher.FallbackStrategy)arg1, (LaunchCallback)arg2, (Runnable)arg3);
                break;
            }
            case 2: {
                // Schedules an encoded event on the backend named in the payload and reports the
                // result to the callback. Possible results are an IllegalArgumentException for an
                // unknown name, null after scheduling, or any exception caught along the way.
                final EventPayload2 payload = (EventPayload2) arg2;
                final String backendName = payload.backendName;
                TransportScheduleCallback callback = (TransportScheduleCallback) arg1;
                final EncodedEvent event = (EncodedEvent) arg3;
                final TransportRuntime runtime = (TransportRuntime) target;

                // Dereferences the runtime, so a null target throws NullPointerException here,
                // before the registry is touched.
                runtime.getClass();

                Logger logger = TransportRuntime.LOGGER;

                try {
                    TransportBackend backend = runtime.backendRegistry.get(backendName);
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        callback.a(new IllegalArgumentException(message));
                    } else {
                        EncodedEvent decorated = backend.a(event);
                        // The event returned by the backend, not the original, goes into the
                        // ScheduleTask, which runs inside the guard's critical section; the null
                        // callback follows only after that section returns.
                        runtime.guard.runCriticalSection(new ScheduleTask(runtime, payload, decorated, 2));

                        callback.a(null);
                    }

                    return;
                } catch (Exception e) {
                    // Failures from the lookup, the backend, the critical section or the success
                    // callback all land here. Only the message is logged, and the exception itself
                    // is passed to the callback.
                    logger.warning("Error scheduling event " + e.getMessage());
                    callback.a(e);
                    break;
                }
            }
            case 3: {
                // Passes target, then arg2 as the Context, then arg1, then the listener from arg3.
                Fe$b listener = (Fe$b) arg3;
                Fe.g((Fe)target, (Context)arg2, (com.ironsource.ze)arg1, listener);
                break;
            }
            // Kinds 4 and 5 share one layout: listener in target, adapter in arg2, and two strings
            // passed arg1 first and arg3 second, so swapping those fields swaps the strings in the
            // call.
            case 4: {
                FyberInterstitialAdapter.b((InterstitialAdListener)target, (FyberInterstitialAdapter)arg2, (String)arg1, (String)arg3);
                break;
            }
            case 5: {
                FyberRewardedAdapter.c((RewardedVideoAdListener)target, (FyberRewardedAdapter)arg2, (String)arg1, (String)arg3);
                break;
            }
            case 6: {
                // Target holds the URL string and arg2 the SDK instance; the helper receives the
                // URL, the SDK, the image view, then the URI from arg3.
                ImageView imageView = (ImageView) arg1;
                Uri uri = (Uri) arg3;
                com.applovin.impl.sdk.l sdk = (com.applovin.impl.sdk.l) arg2;
                String url = (String) target;

                ImageViewUtils.c(url, sdk, imageView, uri);
                break;
            }
            case 7: {
                // The helper takes the config from arg2 before the listener from arg1, with the
                // markup string from arg3 last.
                NativeAdSmashListener listener = (NativeAdSmashListener) arg1;
                JSONObject config = (JSONObject) arg2;
                String adMarkup = (String) arg3;
                IronSourceNativeAdAdapter adapter = (IronSourceNativeAdAdapter) target;

                IronSourceNativeAdAdapter.a(adapter, config, listener, adMarkup);
                break;
            }
            case 8: {
                // The helper takes the request from arg2 before the listener from arg1, and the
                // Long from arg3 last.
                com.ironsource.m3 listener = (com.ironsource.m3) arg1;
                S2 request = (S2) arg2;
                Long timestamp = (Long) arg3;
                Ja loader = (Ja) target;

                Ja.c(loader, request, listener, timestamp);
                break;
            }
            case 9: {
                // The helper takes the ad data from arg2, then the binder from arg1, then the ad
                // info from arg3.
                AdapterNativeAdViewBinder binder = (AdapterNativeAdViewBinder) arg1;
                AdInfo adInfo = (AdInfo) arg3;
                AdapterNativeAdData adData = (AdapterNativeAdData) arg2;
                LevelPlayNativeAd nativeAd = (LevelPlayNativeAd) target;

                LevelPlayNativeAd.b(nativeAd, adData, binder, adInfo);
                break;
            }
            case 10: {
                // Kinds 10 and 12 share one layout: network in target, activity in arg1, callback
                // in arg2 and fragment in arg3. Both pass the callback ahead of the activity.
                Fragment fragment = (Fragment) arg3;
                Activity activity = (Activity) arg1;
                StartSocialLinkingCallback callback = (StartSocialLinkingCallback) arg2;
                SocialNetwork network = (SocialNetwork) target;

                LoginSocial.j(network, callback, activity, fragment);
                break;
            }
            case 11: {
                // Unlike kinds 10 and 12, the fragment sits in arg1 and the activity in arg2, with
                // a locale string as the target.
                Fragment fragment = (Fragment) arg1;
                Activity activity = (Activity) arg2;
                StartPrivonorWidgetAuthCallback callback = (StartPrivonorWidgetAuthCallback) arg3;
                String locale = (String) target;

                LoginSocial.c(locale, activity, fragment, callback);
                break;
            }
            case 12: {
                Fragment fragment = (Fragment) arg3;
                Activity activity = (Activity) arg1;
                StartSocialCallback callback = (StartSocialCallback) arg2;
                SocialNetwork network = (SocialNetwork) target;

                LoginSocial.e(network, callback, activity, fragment);
                break;
            }
            case 13: {
                // The string from arg2 goes ahead of the intent from arg1, and the callback from
                // arg3 goes last.
                Intent intent = (Intent) arg1;
                String value = (String) arg2;
                FinishSocialCallback callback = (FinishSocialCallback) arg3;
                Activity activity = (Activity) target;

                LoginSocial.d(activity, value, intent, callback);
                break;
            }
            case 14: {
                // The future from arg3 is only handed on. This branch never completes it, so
                // completion depends on the helper.
                CompletableFuture future = (CompletableFuture) arg3;
                LoginPrivonorWidget.Args args = (LoginPrivonorWidget.Args) arg1;
                Context context = (Context) arg2;
                LoginInfo loginInfo = (LoginInfo) target;

                LoginPrivonorWidget.h(loginInfo, context, args, future);
                break;
            }
            case 15: {
                // Kind 15 passes the activity from arg2 before the context from arg1. Kind 16
                // passes arg2, then arg1, then the activity from arg3.
                com.applovin.impl.i ad = (com.applovin.impl.i) arg3;
                Context context = (Context) arg1;
                Activity activity = (Activity) arg2;
                MaxFullscreenAdImpl adImpl = (MaxFullscreenAdImpl) target;

                MaxFullscreenAdImpl.r(adImpl, activity, context, ad);
                break;
            }
            case 16: {
                Activity activity = (Activity) arg3;
                String second = (String) arg1;
                String first = (String) arg2;
                MaxFullscreenAdImpl adImpl = (MaxFullscreenAdImpl) target;

                MaxFullscreenAdImpl.m(adImpl, first, second, activity);
                break;
            }
            case 17: {
                // The ad from arg2 comes before the timestamp from arg1, and the listener from
                // arg3 goes last.
                Long timestamp = (Long) arg1;
                com.applovin.impl.g3 ad = (com.applovin.impl.g3) arg2;
                MaxAdListener listener = (MaxAdListener) arg3;
                MediationServiceImpl service = (MediationServiceImpl) target;

                MediationServiceImpl.d(service, ad, timestamp, listener);
                break;
            }
            case 18: {
                // Kinds 18 and 19 mirror kinds 0 and 1 for the custom launcher class. Kind 18 puts
                // the callback before the splash strategy, and kind 19 puts the fallback strategy
                // before the callback.
                TrustedWebActivityCustomLauncher launcher = (TrustedWebActivityCustomLauncher) target;
                SplashScreenStrategy splashStrategy = (SplashScreenStrategy) arg1;
                LaunchCallback builder = (LaunchCallback) arg2;
                Runnable completion = (Runnable) arg3;

                TrustedWebActivityCustomLauncher.b(launcher, builder, splashStrategy, completion);
                break;
            }
            case 19: {
                TrustedWebActivityCustomLauncher launcher = (TrustedWebActivityCustomLauncher) target;
                TrustedWebActivityCustomLauncher.FallbackStrategy fallback = (TrustedWebActivityCustomLauncher.FallbackStrategy) arg1;
                LaunchCallback builder = (LaunchCallback) arg2;
                Runnable completion = (Runnable) arg3;

                TrustedWebActivityCustomLauncher.d(launcher, fallback, builder, completion);
                break;
            }
            case 20: {
                TwaLaunchSession launcher = (TwaLaunchSession)target;
                // The session is read from the launcher, not from a slot. A null session throws
                // IllegalStateException rather than launching, so this kind must run only after
                // the session is set.
                CustomTabsSession session = (CustomTabsSession) launcher.session;
                if (session == null) {
                    throw new IllegalStateException("mSession is null in launchWhenSessionEstablished");
                }

                LaunchCallback builder = (LaunchCallback) arg2;
                LaunchCallback2 completion = (LaunchCallback2)arg3;
                SplashScreenStrategy splashStrategy = (SplashScreenStrategy)arg1;
                // With a splash strategy, the builder is configured first, and a kind-1
                // DispatchRunnable carrying the launcher, builder and completion is passed as the
                // continuation. Without a strategy, launchTwa runs at once.
                if (splashStrategy != null) {
                    splashStrategy.configureTwaBuilder(builder, session, new DispatchRunnable(launcher, builder, completion, 1));
                } else {
                    launcher.launchTwa(builder, completion);
                }
                break;
            }
            case 21: {
                // Only the builder and completion come from the slots; the activity and provider
                // package are read from the launcher and given to the fallback strategy.
                TwaLaunchSession launcher = (TwaLaunchSession)target;
                TwaLauncher$FallbackStrategy fallback = (TwaLauncher$FallbackStrategy)arg1;
                LaunchCallback builder = (LaunchCallback)arg2;
                LaunchCallback2 completion = (LaunchCallback2)arg3;

                fallback.a((LauncherActivity) launcher.activity, builder, (String) launcher.providerPackage, completion);
                break;
            }
            case 22:  {
                // Writes up to three things under one key, in this order: the held reference if it
                // is non-null, the map if it is non-empty, then the list if it is non-empty. A
                // holder with all three empty writes nothing. Both collections must be non-null,
                // because isEmpty is called on them.
                Map values = (Map)arg1;
                List items = (List)arg3;
                String key = (String)arg2;
                ReferenceHolder holder = (ReferenceHolder)target;

                if (( (AtomicMarkableReference) holder.reference).getReference() != null) {
                    String reference = (String) ((AtomicMarkableReference) holder.reference).getReference();
                    ((AnalyticsTracker)holder.tracker).writeReference(key, reference);
                }

                if (!values.isEmpty()) {
                    ((AnalyticsTracker)holder.tracker).writeMap(key, values, false);
                }

                if (!items.isEmpty()) {
                    ((AnalyticsTracker)holder.tracker).writeList(key, items);
                }
                break;
            }
            case 23: {
                // The JSON object goes first, then the string from arg2, the listener from arg1
                // and the string from arg3.
                JSONObject json = (JSONObject)target;
                ViewOnClickListener listener = (ViewOnClickListener)arg1;
                String first = (String)arg2;
                String second = (String)arg3;

                ViewOnClickListener.a(json, first, listener, second);
                break;
            }
            case 24: {
                // Kinds 24 to 26 pass the future from arg3 last. Kind 24 passes arg2 before the
                // open mode from arg1, kind 25 passes strings in the order target, arg2, arg1, and
                // kind 26 passes arg2 before arg1.
                CompletableFuture future = (CompletableFuture)arg3;
                LoginPrivonorWidget.OpenMode openMode = (LoginPrivonorWidget.OpenMode)arg1;
                PrivonorStoreClientNativeAndroid client = (PrivonorStoreClientNativeAndroid)target;
                String value = (String)arg2;

                PrivonorStoreClientNativeAndroid.J(client, value, openMode, future);
                break;
            }
            case 25: {
                CompletableFuture future = (CompletableFuture)arg3;
                String third = (String)arg1;
                String first = (String)target;
                String second = (String)arg2;

                PrivonorStoreClientNativeAndroid.g(first, second, third, future);
                break;
            }
            case 26: {
                CompletableFuture future = (CompletableFuture)arg3;
                String second = (String)arg1;
                String first = (String)arg2;
                PrivonorStoreClientNativeAndroid client = (PrivonorStoreClientNativeAndroid)target;

                PrivonorStoreClientNativeAndroid.y(client, first, second, future);
                break;
            }
            case 27: {
                // The order passed is flow from arg1, callback from arg3, service from target,
                // then the form error from arg2.
                com.applovin.impl.privacy.cmp.a_2.a_3 callback = (com.applovin.impl.privacy.cmp.a_2.a_3)arg3;
                com.applovin.impl.m0 flow = (com.applovin.impl.m0)arg1;
                com.applovin.impl.privacy.cmp.a_2 service = (com.applovin.impl.privacy.cmp.a_2)target;
                FormError error = (FormError)arg2;

                com.applovin.impl.privacy.cmp.a_2.f(flow, callback, service, error);
                break;
            }
            case 28: {
                // The ad unit from target goes to a static helper on another class, followed by
                // the reward from arg2, the placement from arg1 and the listener from arg3.
                V0.a_2 listener = (V0.a_2)arg3;
                String placement = (String)arg1;
                LevelPlayReward reward = (LevelPlayReward)arg2;
                com.ironsource.ad adUnit = (com.ironsource.ad)target;

                com.ironsource.cb.m(adUnit, reward, placement, listener);
                break;
            }
            default: {
                // Any kind not matched above lands here. The helper gets the manager from target,
                // the file from arg2, the request from arg1 and the callback from arg3.
                com.applovin.impl.sdk.d.c request = (com.applovin.impl.sdk.d.c) arg1;
                File file = (File)arg2;
                com.applovin.impl.sdk.d manager = (com.applovin.impl.sdk.d)target;
                com.applovin.impl.sdk.d.a_2 callback = (com.applovin.impl.sdk.d.a_2)arg3;

                com.applovin.impl.sdk.d.b(manager, file, request, callback);
            }
        }

    }

    // Unlike the typed constructor, this one takes the second and third values in swapped order.
    public CallbackDispatcher(Object target, Object arg2, Object arg1, Object arg3, int kind) {
        this.kind = kind;
        this.target = target;
        this.arg2 = arg2;
        this.arg1 = arg1;
        this.arg3 = arg3;
    }
}
