/*
 * Holds twenty-three small coroutine actions in one body, and caseId picks the one that runs. Most
 * of them place, detach or show ad views, store a captured value on a shared object, pass an event
 * to a listener, or delete a cached file. A caller builds an instance with a case number and up to
 * two captured values, target and extra. invoke then calls create to make a fresh copy bound to
 * the new continuation, and runs invokeSuspend on that copy with Unit. For some cases create takes
 * target from invoke's first argument instead of a captured value, so one instance can run against
 * different receivers.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewManager;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toolbar;

import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd;
import com.google.android.libraries.ads.mobile.sdk.common.AdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem;

import java.io.File;
import java.util.concurrent.CancellationException;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.TimeoutCancellationException;

public final class AdUpdateCoroutine extends SuspendLambda implements Function2 {
    /**
     * Selects the branch in invoke, create and invokeSuspend; the three switches must agree on
     * every index, so a new case needs a branch with the same number in each of them.
     */
    public final int caseId;
    /**
     * Not final because create assigns it after construction for cases 1, 3, 6, 8, 12, 14, 21 and
     * the default; for those cases it is the first argument given to invoke rather than a captured
     * value.
     */
    public Object target;
    /**
     * Payload of the action (an ad, an error, a file name, a reward item and so on), cast to the
     * type each case expects.
     */
    public final Object extra;

    /**
     * Constructor that takes the continuation first; create uses it for cases 2, 9, 15 and 16,
     * where target is a ph0 dispatcher.
     */
    public AdUpdateCoroutine(Continuation continuation, ads_mobile_sdk.ph0 pendingEventDispatcher, Object obj, int i) {
        // Arity 2 matches Function2: a receiver-like first argument plus the continuation.
        super(2, continuation);
        this.caseId = i;
        this.target = pendingEventDispatcher;
        this.extra = obj;
    }

    /**
     * Used by the cases that capture both values up front, before any invoke argument is known.
     */
    public AdUpdateCoroutine(Object obj, Object obj2, Continuation continuation, int i) {
        super(2, continuation);
        this.caseId = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each branch casts obj to the receiver type its case expects, so a wrong argument fails
        // with ClassCastException here before any work is done; Unit is always the value fed into
        // invokeSuspend.
        switch (this.caseId) {
            case 0:
                return ((AdUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                // The cy0 passed here becomes target of the copy made by create, not a captured
                // value.
                return ((AdUpdateCoroutine) create((ads_mobile_sdk.cy0) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((AdUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((AdUpdateCoroutine) create((ads_mobile_sdk.cy0) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((AdUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((AdUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 6:
                // The database argument becomes target of the copy and is later handed to j42.a.
                return ((AdUpdateCoroutine) create((SQLiteDatabase) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((AdUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 8:
                return ((AdUpdateCoroutine) create((ads_mobile_sdk.cy0) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 9:
                return ((AdUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 10:
                return ((AdUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 11:
                return ((AdUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 12:
                return ((AdUpdateCoroutine) create((ads_mobile_sdk.cy0) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 13:
                return ((AdUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 14:
                // The td1 argument becomes the builder used in case 14.
                return ((AdUpdateCoroutine) create((ads_mobile_sdk.td1) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 15:
                return ((AdUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 16:
                return ((AdUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 17:
                return ((AdUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 18:
                return ((AdUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 19:
                return ((AdUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 20:
                return ((AdUpdateCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 21:
                return ((AdUpdateCoroutine) create((ads_mobile_sdk.cy0) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                // Covers caseId 22, which create assigns for the default branch, and any other
                // unmatched value.
                return ((AdUpdateCoroutine) create((ads_mobile_sdk.cy0) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Every branch runs inside this try, so any Throwable leaves through sneakyThrow
        // unchanged.
        try {
            switch (this.caseId) {
                case 0:
                    {
                        // Case 0: installs a loaded banner ad inside the banner view and replaces
                        // whatever was shown before.
                        BannerAdView bannerAdView = (BannerAdView) this.target;
                        Context context = bannerAdView.getContext();
                        Activity activity;
                        // getView(activity) is used only when the view's context is an Activity;
                        // otherwise the context-free getView() is called.
                        if (context instanceof Activity) {
                            activity = (Activity) context;
                        } else {
                            activity = null;
                        }
                        // Clears any earlier banner first, so only the new ad's view stays inside.
                        bannerAdView.removeAllViews();
                        BannerAd bannerAd = (BannerAd) this.extra;
                        bannerAdView.bannerAd = bannerAd;
                        bannerAdView.adSize = bannerAd.getAdSize();
                        // Runs after adSize is stored, so the layout reflects the new ad's size.
                        bannerAdView.applyAdSize();
                        View view;
                        if (activity == null) {
                            view = bannerAd.getView();
                        } else {
                            view = bannerAd.getView(activity);
                        }
                        // An Android View may have only one parent, and addView throws
                        // IllegalStateException for a view still attached elsewhere; the view is
                        // therefore detached from its old ViewGroup first, with a warning naming
                        // the response source.
                        ViewParent parent = view.getParent();
                        if (parent instanceof ViewGroup) {
                            String source = bannerAd.getResponseInfo().b();
                            ads_mobile_sdk.xu0.c("Banner view provided from " + source
                                    + " already has a parent view. Removing its old parent.", null);
                            ((ViewGroup) parent).removeView(view);
                        }
                        bannerAdView.addView(view);
                        return Unit.INSTANCE;
                    }
                // Case 1: stores the hr1 in field q of the b() state of the cy0 received from
                // invoke.
                case 1:
                    {
                        ((ads_mobile_sdk.cy0) this.target).b().q = (ads_mobile_sdk.hr1) this.extra;
                        return Unit.INSTANCE;
                    }
                case 2:
                    {
                        // Case 2: when a() returns null, the error is not delivered anywhere and
                        // the branch still returns Unit.
                        AdEventCallback callback = ((ads_mobile_sdk.ph0) this.target).a();
                        if (callback != null) {
                            callback.onAdFailedToShowFullScreenContent((FullScreenContentError) this.extra);
                        }
                        return Unit.INSTANCE;
                    }
                case 3:
                    {
                        // Case 3: copies xv's boolean u into the delegated property at index 3 of
                        // ry0.w through delegate o; setValue takes the owner and the KProperty,
                        // following Kotlin's delegated-property convention.
                        ads_mobile_sdk.ry0 state = ((ads_mobile_sdk.cy0) this.target).b();
                        boolean enabled = ((ads_mobile_sdk.xv) this.extra).u;
                        KProperty property = ads_mobile_sdk.ry0.w[3];
                        Boolean value = enabled;
                        state.o.setValue(state, property, value);
                        return Unit.INSTANCE;
                    }
                // Case 4: getAndSet(true) raises the flag and discards its old value; visibility 0
                // is View.VISIBLE, which shows the cy0.
                case 4:
                    {
                        ((ads_mobile_sdk.h33) this.target).c.h.getAndSet(true);
                        ((ads_mobile_sdk.cy0) this.extra).setVisibility(0);
                        return Unit.INSTANCE;
                    }
                case 5:
                    {
                        // Case 5: returns Unit only when a URL exists; with a null URL the
                        // subtitle is left unchanged and the branch returns null, not Unit.
                        String url = ((ads_mobile_sdk.cy0) this.target).getUrl();
                        Unit result;
                        if (url != null) {
                            ((Toolbar) this.extra).setSubtitle(url);
                            result = Unit.INSTANCE;
                        } else {
                            result = null;
                        }
                        return result;
                    }
                case 6:
                    {
                        // Case 6: the database from invoke and the captured j42 go to the static
                        // j42.a.
                        SQLiteDatabase database = (SQLiteDatabase) this.target;
                        ads_mobile_sdk.j42.a((ads_mobile_sdk.j42) this.extra, database);
                        return Unit.INSTANCE;
                    }
                case 7:
                    {
                        // Case 7: places the AdChoices icon of a native ad, then fills or
                        // delegates its media view.
                        ads_mobile_sdk.iw1 renderer = (ads_mobile_sdk.iw1) this.target;
                        ConfigJson config = renderer.h;
                        ConfigJson attribution;
                        // A null config, or any exception while reading "attribution", leaves
                        // attribution null.
                        if (config != null) {
                            try {
                                attribution = config.getAsJsonObject("attribution");
                            } catch (Exception e) {
                                attribution = null;
                            }
                        } else {
                            attribution = null;
                        }
                        ads_mobile_sdk.ew1 viewProvider = (ads_mobile_sdk.ew1) this.extra;
                        ViewGroup publisherContainer;
                        // The labeled blocks set publisherContainer to the "3011" asset only when
                        // attribution exists, its allow_pub_rendering flag reads true, and the
                        // asset is an AdChoicesLayout; a false flag, any read exception or another
                        // view type falls through to null.
                        found: {
                            notAllowed: {
                                if (attribution != null) {
                                    try {
                                        if (!attribution.get("allow_pub_rendering").getAsBoolean()) {
                                            break notAllowed;
                                        }
                                    } catch (Exception e) {
                                        break notAllowed;
                                    }
                                    View view = viewProvider.b("3011");
                                    if (view instanceof AdChoicesLayout) {
                                        publisherContainer = (AdChoicesLayout) view;
                                        break found;
                                    }
                                }
                            }
                            publisherContainer = null;
                        }
                        // When true, the icon goes into the publisher's own layout and no corner
                        // rules are applied.
                        boolean usePublisherContainer = false;
                        if (publisherContainer != null) {
                            usePublisherContainer = true;
                        }
                        View adView = viewProvider.c();
                        Context context;
                        if (adView != null) {
                            context = adView.getContext();
                        } else {
                            context = null;
                        }
                        ads_mobile_sdk.it1 adConfig = renderer.c;
                        // With no root ad view or context, no AdChoices view is placed, but the
                        // media step below still runs.
                        if (context != null) {
                            // -2 is WRAP_CONTENT in both directions, so the icon keeps its own
                            // size.
                            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
                            // A ready-made view in adConfig.t takes priority over building one
                            // from the icon data in adConfig.h.
                            View adChoicesView = adConfig.t;
                            if (adChoicesView != null) {
                                if (!usePublisherContainer) {
                                    // With a null placement, the view keeps whatever layout params
                                    // it already had.
                                    AdChoicesPlacement placement = adConfig.u;
                                    if (placement != null) {
                                        // Pin the icon to the requested corner of its parent
                                        switch (AdChoicesPlacementSwitch.$SwitchMap$unnamed$AdChoicesPlacement[placement.ordinal()]) {
                                            // The rule numbers are RelativeLayout constants: 9
                                            // ALIGN_PARENT_LEFT, 10 ALIGN_PARENT_TOP, 11
                                            // ALIGN_PARENT_RIGHT, 12 ALIGN_PARENT_BOTTOM; so index
                                            // 1 gives top-left, 2 bottom-left, 3 bottom-right and
                                            // 4 top-right, and any other index adds no rule.
                                            case 1:
                                                params.addRule(10);
                                                params.addRule(9);
                                                break;
                                            case 2:
                                                params.addRule(12);
                                                params.addRule(9);
                                                break;
                                            case 3:
                                                params.addRule(12);
                                                params.addRule(11);
                                                break;
                                            case 4:
                                                params.addRule(10);
                                                params.addRule(11);
                                                break;
                                            default:
                                                break;
                                        }
                                        adChoicesView.setLayoutParams(params);
                                    }
                                }
                            } else {
                                // Without icon data there is nothing to show; adChoicesView stays
                                // null and the attach step is skipped.
                                ads_mobile_sdk.rd1 icon = adConfig.h;
                                if (icon == null) {
                                    adChoicesView = null;
                                } else {
                                    if (!usePublisherContainer) {
                                        // Same corner mapping as above, read from the icon's own g
                                        // placement; for example, index 4 adds rules 10 and 11 and
                                        // pins the icon top-right.
                                        switch (AdChoicesPlacementSwitch.$SwitchMap$unnamed$AdChoicesPlacement[icon.g.ordinal()]) {
                                            case 1:
                                                params.addRule(10);
                                                params.addRule(9);
                                                break;
                                            case 2:
                                                params.addRule(12);
                                                params.addRule(9);
                                                break;
                                            case 3:
                                                params.addRule(12);
                                                params.addRule(11);
                                                break;
                                            case 4:
                                                params.addRule(10);
                                                params.addRule(11);
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                    // The t61 is built with params even when they carry no rules
                                    // because the publisher container is used.
                                    adChoicesView = new ads_mobile_sdk.t61(context, icon, params);
                                    ads_mobile_sdk.ov flags = renderer.d;
                                    // The description comes from the
                                    // "gads:ad_choices_content_description" flag, and "Ad Choices
                                    // Icon" is the fallback passed to flags.a.
                                    adChoicesView.setContentDescription((String) flags.a("gads:ad_choices_content_description",
                                            "Ad Choices Icon", ads_mobile_sdk.ao.a$29));
                                }
                            }
                            if (adChoicesView != null) {
                                // Detaching first respects the one-parent rule, for example when a
                                // view from adConfig.t is already attached from an earlier render.
                                ViewGroup parent = (ViewGroup) adChoicesView.getParent();
                                if (parent != null) {
                                    parent.removeView(adChoicesView);
                                }
                                if (usePublisherContainer) {
                                    if (publisherContainer != null) {
                                        // The container is emptied before the add, so repeated
                                        // renders leave a single icon.
                                        publisherContainer.removeAllViews();
                                    }
                                    if (publisherContainer != null) {
                                        publisherContainer.addView(adChoicesView);
                                    }
                                } else {
                                    // Otherwise the icon is wrapped in a new AdChoicesLayout sized
                                    // -1, -1 (MATCH_PARENT) and added to viewProvider.d(); when
                                    // d() is null the wrapper is built but never attached.
                                    AdChoicesLayout layout = new AdChoicesLayout(context);
                                    layout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                                    layout.addView(adChoicesView);
                                    ViewGroup container = viewProvider.d();
                                    if (container != null) {
                                        container.addView(layout);
                                    }
                                }
                                // The placed icon is registered with the provider under "3012",
                                // whichever container holds it.
                                viewProvider.a(adChoicesView, "3012");
                            }
                        }
                        // The "3010" asset serves as the media container only if it is a
                        // ViewGroup.
                        View mediaAsset = viewProvider.b("3010");
                        ViewGroup mediaGroup;
                        if (mediaAsset instanceof ViewGroup) {
                            mediaGroup = (ViewGroup) mediaAsset;
                        } else {
                            mediaGroup = null;
                        }
                        // The gp task is launched on renderer.b even when mediaGroup is null.
                        ads_mobile_sdk.gp task = new ads_mobile_sdk.gp(renderer, mediaGroup, null, 6);
                        CoroutineLauncher.launch(renderer.b, null, task, 3);
                        if (mediaGroup != null) {
                            // When renderer.a(mediaGroup) returns true, the cy0 in adConfig.j, if
                            // present, gets a DispatchingCallback bound to the provider.
                            if (renderer.a(mediaGroup)) {
                                ads_mobile_sdk.cy0 webView = adConfig.j;
                                if (webView != null) {
                                    webView.u = new DispatchingCallback(viewProvider, 29);
                                }
                            } else {
                                // Fallback: the group is emptied and given a full-size ImageView
                                // of the ad image, using the provider's scale type or iw1.i when
                                // none is set; with no drawable the group stays empty.
                                mediaGroup.removeAllViews();
                                View rootView = viewProvider.c();
                                if (rootView != null) {
                                    Context rootContext = rootView.getContext();
                                    ads_mobile_sdk.we1 assets = renderer.e;
                                    ads_mobile_sdk.zf1 image = assets.a.f;
                                    Drawable drawable;
                                    if (image != null) {
                                        drawable = image.a;
                                    } else {
                                        drawable = null;
                                    }
                                    if (drawable != null) {
                                        ImageView imageView = new ImageView(rootContext);
                                        imageView.setImageDrawable(drawable);
                                        ImageView.ScaleType type = viewProvider.e();
                                        imageView.setScaleType(type == null ? ads_mobile_sdk.iw1.i : type);
                                        imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                                        mediaGroup.addView(imageView);
                                    }
                                }
                            }
                        }
                        return Unit.INSTANCE;
                    }
                // Case 8: stores the gp3 in field q of the cy0 itself, not of its b() state as
                // case 1 does.
                case 8:
                    {
                        ((ads_mobile_sdk.cy0) this.target).q = (ads_mobile_sdk.gp3) this.extra;
                        return Unit.INSTANCE;
                    }
                case 9:
                    {
                        // Case 9: same null-tolerant forwarding as case 2, but for a paid event.
                        AdEventCallback callback = ((ads_mobile_sdk.ph0) this.target).a();
                        if (callback != null) {
                            callback.onAdPaid((AdPaidValue) this.extra);
                        }
                        return Unit.INSTANCE;
                    }
                case 10:
                    {
                        // Case 10: visibility 8 (View.GONE) hides the view first, so it stays
                        // hidden even when it cannot be removed.
                        View webView = (ads_mobile_sdk.cy0) this.target;
                        webView.setVisibility(8);
                        ads_mobile_sdk.k01 validator = (ads_mobile_sdk.k01) this.extra;
                        // Two window managers may hold the view: the one from validator.b.a and
                        // the one of the Activity that hosts the ad's root view.
                        ViewManager manager = (WindowManager) validator.b.a.get();
                        ads_mobile_sdk.dw1 source = (ads_mobile_sdk.dw1) ((ads_mobile_sdk.zt1) validator.c.get()).c.get();
                        Context context;
                        View view;
                        // Any null link in the chain from validator.c to the root view's context
                        // leaves the Activity, and so its window manager, null.
                        if (source != null && (view = ((ads_mobile_sdk.ew1) source).c()) != null) {
                            context = view.getContext();
                        } else {
                            context = null;
                        }
                        Context activity;
                        if (context instanceof Activity) {
                            activity = (Activity) context;
                        } else {
                            activity = null;
                        }
                        ViewManager activityManager;
                        if (activity != null) {
                            activityManager = (WindowManager) activity.getSystemService(WindowManager.class);
                        } else {
                            activityManager = null;
                        }
                        // A null window token means the view is not attached to a window, and
                        // WindowManager.removeView would fail; only an error message is logged in
                        // that case.
                        if (webView.getWindowToken() != null) {
                            if (manager != null) {
                                manager.removeView(webView);
                            }
                            if (activityManager != null) {
                                activityManager.removeView(webView);
                            }
                        } else {
                            ads_mobile_sdk.xh3.a("Failed to remove validator from WindowManager", null, 6);
                        }
                        return Unit.INSTANCE;
                    }
                case 11:
                    {
                        // Case 11: deletes one named file from the persistent cache inside a trace
                        // span. It returns hv0(Unit) on success or an ev0 carrying a message and
                        // INTERNAL_ERROR.
                        ads_mobile_sdk.d6 cache = ((ads_mobile_sdk.ae2) this.target).b;
                        String filename = (String) this.extra;
                        ads_mobile_sdk.fw0 name = ads_mobile_sdk.fw0.CUI_NAME_PERSISTENT_CACHE_FILE_DELETE;
                        ads_mobile_sdk.rg3 span = ads_mobile_sdk.hh3.a(name, TraceConfig.DEFAULT, true);
                        Object result;
                        try {
                            delete: {
                                // cache.b remembers that the directory was found: once true, the
                                // exists() check is skipped on later calls, while false is checked
                                // again each time.
                                if (!cache.b) {
                                    cache.b = cache.a.exists();
                                    if (!cache.b) {
                                        ads_mobile_sdk.ae1 error = ads_mobile_sdk.ae1.INTERNAL_ERROR;
                                        result = new ads_mobile_sdk.ev0("Cache directory not found", error);
                                        break delete;
                                    }
                                }
                                // cache.b(filename) returns null for a name it rejects, which
                                // gives "Invalid filename".
                                File file = cache.b(filename);
                                if (file == null) {
                                    ads_mobile_sdk.ae1 error = ads_mobile_sdk.ae1.INTERNAL_ERROR;
                                    result = new ads_mobile_sdk.ev0("Invalid filename", error);
                                } else if (!file.exists()) {
                                    ads_mobile_sdk.ae1 error = ads_mobile_sdk.ae1.INTERNAL_ERROR;
                                    result = new ads_mobile_sdk.ev0("File not found", error);
                                } else if (file.delete()) {
                                    Unit unit = Unit.INSTANCE;
                                    result = new ads_mobile_sdk.hv0(unit);
                                } else {
                                    ads_mobile_sdk.ae1 error = ads_mobile_sdk.ae1.INTERNAL_ERROR;
                                    result = new ads_mobile_sdk.ev0("Failed to delete file", error);
                                }
                            }
                            // Results that are av0 instances are reported through xh3.a with
                            // false, and the result is returned either way.
                            if (result instanceof ads_mobile_sdk.av0) {
                                ads_mobile_sdk.xh3.a((ads_mobile_sdk.av0) result, false);
                            }
                        } catch (Throwable failure) {
                            // span.b records the failure before any mapping, and es3 is rethrown
                            // unchanged. TimeoutCancellationException is a subclass of
                            // CancellationException, so it must be tested first; mv0 passes
                            // through, and anything else is wrapped in tu0.
                            try {
                                span.b(failure);
                                if (failure instanceof ads_mobile_sdk.es3) {
                                    throw failure;
                                }
                                span.a(failure);
                                if (failure instanceof TimeoutCancellationException) {
                                    TimeoutCancellationException timeout = (TimeoutCancellationException) failure;
                                    throw new ads_mobile_sdk.uw0(timeout);
                                }
                                if (failure instanceof CancellationException) {
                                    CancellationException cancellation = (CancellationException) failure;
                                    throw new ads_mobile_sdk.ou0(cancellation);
                                }
                                if (failure instanceof ads_mobile_sdk.mv0) {
                                    throw failure;
                                }
                                throw new ads_mobile_sdk.tu0(failure);
                            } catch (Throwable rethrown) {
                                // Rethrows whatever the mapping produced and closes the span with
                                // that throwable in finally, so the span is closed on the error
                                // path too.
                                try {
                                    throw rethrown;
                                } finally {
                                    Closeables.closeFinally(span, rethrown);
                                }
                            }
                        }
                        // On success the span is closed here, after the result is reported.
                        span.close();
                        return result;
                    }
                // Case 12: same as case 1, but stores the wr3 in field r.
                case 12:
                    {
                        ((ads_mobile_sdk.cy0) this.target).b().r = (ads_mobile_sdk.wr3) this.extra;
                        return Unit.INSTANCE;
                    }
                // Case 13: hands the captured Context to nj3.a.
                case 13:
                    {
                        ((ads_mobile_sdk.nj3) this.target).a((Context) this.extra);
                        return Unit.INSTANCE;
                    }
                case 14:
                    {
                        ads_mobile_sdk.td1 builder = (ads_mobile_sdk.td1) this.target;
                        AdFrameProvider provider = (AdFrameProvider) this.extra;
                        // The controller's adFrame must already be set: null throws
                        // UninitializedPropertyAccessException naming "adFrame", and the throw
                        // null after it is never reached.
                        ads_mobile_sdk.fv2 adFrame = ((ads_mobile_sdk.uo2) ((ads_mobile_sdk.cm2) provider.controllerProvider).get()).y;
                        if (adFrame == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("adFrame");
                            throw null;
                        }
                        // The controller is fetched again from controllerProvider for the bt2
                        // constructor.
                        ads_mobile_sdk.uo2 controller = (ads_mobile_sdk.uo2) ((ads_mobile_sdk.cm2) provider.controllerProvider).get();
                        return new ads_mobile_sdk.bt2(builder, adFrame, controller);
                    }
                case 15:
                    {
                        // Only acquires and releases the dispatcher's lock
                        synchronized ((ads_mobile_sdk.ph0) this.target) {}
                        return Unit.INSTANCE;
                    }
                case 16:
                    {
                        ads_mobile_sdk.ph0 dispatcher = (ads_mobile_sdk.ph0) this.target;
                        OnUserEarnedRewardListener listener;
                        // The listener is read under the dispatcher's lock and called after the
                        // lock is released, so the callback never runs while the lock is held.
                        synchronized (dispatcher) {
                            listener = dispatcher.n;
                        }
                        if (listener != null) {
                            listener.onUserEarnedReward((RewardItem) this.extra);
                        }
                        return Unit.INSTANCE;
                    }
                case 17:
                    {
                        // Case 17: hands a pending ge1 on to background work, or launches eo2 when
                        // none is waiting.
                        ads_mobile_sdk.uo2 controller = (ads_mobile_sdk.uo2) this.target;
                        ads_mobile_sdk.ge1 pending = controller.x;
                        JobKey jobKey = JobKey.INSTANCE;
                        ExceptionHandlerKey handlerKey = ExceptionHandlerKey.INSTANCE;
                        TraceKey traceKey = ads_mobile_sdk.rh3.b;
                        if (pending != null) {
                            kotlin.coroutines.a_2 dispatcher = AdDispatchers.background;
                            // Each scope is the background dispatcher plus this coroutine's
                            // context, minus the Job, exception-handler and trace keys; without
                            // the Job, the launched coroutines are not children of this one and
                            // are not cancelled with it.
                            ContextScope scope = CoroutineScopes.create(dispatcher.plus(getContext()).minusKey(traceKey).minusKey(handlerKey).minusKey(jobKey));
                            ads_mobile_sdk.lv0 request = (ads_mobile_sdk.lv0) this.extra;
                            // Two launches in order, each in its own new scope: gp with the
                            // pending value and the lv0 request, then nz on the same pending
                            // value.
                            CoroutineLauncher.launch(scope, null, new ads_mobile_sdk.gp(null, pending, request), 3);
                            CoroutineLauncher.launch(CoroutineScopes.create(dispatcher.plus(getContext()).minusKey(traceKey).minusKey(handlerKey).minusKey(jobKey)), null,
                                    new ads_mobile_sdk.nz(pending, null, 13), 3);
                            // Cleared so the pending value is handed off only once; a later run
                            // takes the else branch.
                            controller.x = null;
                        } else {
                            // With no pending value, eo2 on the controller is launched in the same
                            // kind of detached scope.
                            CoroutineLauncher.launch(CoroutineScopes.create(AdDispatchers.background.plus(getContext()).minusKey(traceKey).minusKey(handlerKey).minusKey(jobKey)), null,
                                    new ads_mobile_sdk.eo2(controller, null, 1), 3);
                        }
                        return Unit.INSTANCE;
                    }
                case 18:
                    {
                        // Case 18: a null config, or any error reading the key, stores an empty
                        // string as the overlay.
                        ConfigJson config = (ConfigJson) this.target;
                        String overlay;
                        if (config != null) {
                            try {
                                overlay = config.get("watermark_overlay_png_base64").getAsString();
                            } catch (Exception e) {
                                overlay = "";
                            }
                        } else {
                            overlay = "";
                        }
                        ((ads_mobile_sdk.it1) this.extra).v = overlay;
                        return Unit.INSTANCE;
                    }
                case 19:
                    {
                        // Case 19: runs h52 with the session through sessionManager.f.a under the
                        // label "FinishOmidSession"; the returned value is cast to Unit, so any
                        // other type throws ClassCastException here.
                        ads_mobile_sdk.s52 sessionManager = ((ads_mobile_sdk.b82) this.target).f;
                        ads_mobile_sdk.q6 session = (ads_mobile_sdk.q6) this.extra;
                        ads_mobile_sdk.h52 action = new ads_mobile_sdk.h52(session, 0);
                        return (Unit) sessionManager.f.a("FinishOmidSession", action);
                    }
                case 20:
                    {
                        // Case 20: detaches wrapper.g() from the parent captured in create, then
                        // returns wrapper.a called with the context from M.b(), or with wrapper's
                        // field a when that context is null.
                        ViewGroup parent = (ViewGroup) this.target;
                        ads_mobile_sdk.v82 wrapper = (ads_mobile_sdk.v82) this.extra;
                        parent.removeView(wrapper.g());
                        Context context = wrapper.M.b();
                        return wrapper.a(context == null ? wrapper.a : context);
                    }
                case 21:
                    {
                        // Case 21: like case 3, but stores the z2 in the property at index 4
                        // through delegate p.
                        ads_mobile_sdk.ry0 state = ((ads_mobile_sdk.cy0) this.target).b();
                        KProperty property = ads_mobile_sdk.ry0.w[4];
                        state.p.setValue(state, property, (ads_mobile_sdk.z2) this.extra);
                        return Unit.INSTANCE;
                    }
                // Default (caseId 22): stores the xs2 in field p of the cy0 received from invoke.
                default:
                    {
                        ((ads_mobile_sdk.cy0) this.target).p = (ads_mobile_sdk.xs2) this.extra;
                        return Unit.INSTANCE;
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws itself, so this throw is never reached; it only lets the
            // statement end the branch.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Leaves target null; create assigns it right after construction from invoke's first argument.
     */
    public AdUpdateCoroutine(Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.caseId = i;
        this.extra = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured values into a new instance bound to the given continuation, so each
        // run gets its own state.
        switch (this.caseId) {
            case 0:
                return new AdUpdateCoroutine((BannerAdView) this.target, (BannerAd) this.extra, continuation, 0);
            case 1:
                // In receiver-style cases the copy's target is the argument obj, not this.target.
                AdUpdateCoroutine adUpdateCoroutine = new AdUpdateCoroutine((ads_mobile_sdk.hr1) this.extra, continuation, 1);
                adUpdateCoroutine.target = obj;
                return adUpdateCoroutine;
            case 2:
                return new AdUpdateCoroutine(continuation, (ads_mobile_sdk.ph0) this.target, (FullScreenContentError) this.extra, 2);
            case 3:
                AdUpdateCoroutine adUpdateCoroutine2 = new AdUpdateCoroutine((ads_mobile_sdk.xv) this.extra, continuation, 3);
                adUpdateCoroutine2.target = obj;
                return adUpdateCoroutine2;
            case 4:
                return new AdUpdateCoroutine((ads_mobile_sdk.h33) this.target, (ads_mobile_sdk.cy0) this.extra, continuation, 4);
            case 5:
                return new AdUpdateCoroutine((ads_mobile_sdk.cy0) this.target, (Toolbar) this.extra, continuation, 5);
            case 6:
                AdUpdateCoroutine adUpdateCoroutine3 = new AdUpdateCoroutine((ads_mobile_sdk.j42) this.extra, continuation, 6);
                adUpdateCoroutine3.target = obj;
                return adUpdateCoroutine3;
            case 7:
                return new AdUpdateCoroutine((ads_mobile_sdk.iw1) this.target, (ads_mobile_sdk.ew1) this.extra, continuation, 7);
            case 8:
                AdUpdateCoroutine adUpdateCoroutine4 = new AdUpdateCoroutine((ads_mobile_sdk.gp3) this.extra, continuation, 8);
                adUpdateCoroutine4.target = obj;
                return adUpdateCoroutine4;
            case 9:
                return new AdUpdateCoroutine(continuation, (ads_mobile_sdk.ph0) this.target, (AdPaidValue) this.extra, 9);
            case 10:
                return new AdUpdateCoroutine((ads_mobile_sdk.cy0) this.target, (ads_mobile_sdk.k01) this.extra, continuation, 10);
            case 11:
                return new AdUpdateCoroutine((ads_mobile_sdk.ae2) this.target, (String) this.extra, continuation, 11);
            case 12:
                AdUpdateCoroutine adUpdateCoroutine5 = new AdUpdateCoroutine((ads_mobile_sdk.wr3) this.extra, continuation, 12);
                adUpdateCoroutine5.target = obj;
                return adUpdateCoroutine5;
            case 13:
                return new AdUpdateCoroutine((ads_mobile_sdk.nj3) this.target, (Context) this.extra, continuation, 13);
            case 14:
                AdUpdateCoroutine adUpdateCoroutine6 = new AdUpdateCoroutine((AdFrameProvider) this.extra, continuation, 14);
                adUpdateCoroutine6.target = obj;
                return adUpdateCoroutine6;
            case 15:
                return new AdUpdateCoroutine(continuation, (ads_mobile_sdk.ph0) this.target, (String) this.extra, 15);
            case 16:
                return new AdUpdateCoroutine(continuation, (ads_mobile_sdk.ph0) this.target, (RewardItem) this.extra, 16);
            case 17:
                return new AdUpdateCoroutine((ads_mobile_sdk.uo2) this.target, (ads_mobile_sdk.lv0) this.extra, continuation, 17);
            case 18:
                return new AdUpdateCoroutine((ConfigJson) this.target, (ads_mobile_sdk.it1) this.extra, continuation, 18);
            case 19:
                return new AdUpdateCoroutine((ads_mobile_sdk.b82) this.target, (ads_mobile_sdk.q6) this.extra, continuation, 19);
            case 20:
                // Captured as a ViewParent here; case 20 casts it to ViewGroup before removing the
                // child.
                return new AdUpdateCoroutine((ViewParent) this.target, (ads_mobile_sdk.v82) this.extra, continuation, 20);
            case 21:
                AdUpdateCoroutine adUpdateCoroutine7 = new AdUpdateCoroutine((ads_mobile_sdk.z2) this.extra, continuation, 21);
                adUpdateCoroutine7.target = obj;
                return adUpdateCoroutine7;
            default:
                // Built with 22, so the copy also takes the default branch in the other switches.
                AdUpdateCoroutine adUpdateCoroutine8 = new AdUpdateCoroutine((ads_mobile_sdk.xs2) this.extra, continuation, 22);
                adUpdateCoroutine8.target = obj;
                return adUpdateCoroutine8;
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is unchecked and never fails at run time, so the original
        // throwable leaves unchanged, checked or not.
        throw (T) thrown;
    }
}
