/*
 * Packs thirteen one-argument callbacks into one Function1 class. caseId picks the branch in
 * invoke, and first and second hold the two values that branch works on. Branches 0 to 2 and 9 act
 * on a host inside a Compose DisposableEffect. Each returns a DisposableEffectResult built from
 * the same pair and its own code, 2 to 5. The other branches cache a font result, toggle service
 * consent, publish an updated consent payload, log and forward an error, fill a header builder,
 * report app state, or build an ad-SDK manifest. Each branch casts its inputs to the types its
 * caseId expects.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.compose.ui.text.font.TypefaceResult;

import com.usercentrics.sdk.UpdatedConsentPayload;
import com.usercentrics.sdk.acm.service.AdditionalConsentModeService;
import com.usercentrics.sdk.core.application.Application;
import com.usercentrics.sdk.errors.UsercentricsError;
import com.usercentrics.sdk.log.UsercentricsLogger;
import com.usercentrics.sdk.services.ccpa.ICcpa;
import com.usercentrics.sdk.services.settings.ISettingsLegacy;
import com.usercentrics.sdk.services.tcf.interfaces.TCFData;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.jvm.functions.Function1;

public final class DispatchingLambda2 extends ArityFunction implements Function1 {
    /**
     * Picks the branch in invoke. Any value outside 0 to 11 lands in the default branch, which
     * builds a manifest.
     */
    public final int caseId;
    public final Object first;
    public final Object second;

    /**
     * Passes 1 to ArityFunction, matching the single argument that invoke takes.
     */
    public DispatchingLambda2(int newMode, Object newA, Object newB) {
        super(1);
        this.caseId = newMode;
        this.first = newA;
        this.second = newB;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.caseId) {
            case 0:
                // Case 0 adds the child transition to the host's transitions list when the effect
                // starts. The result object gets the same host and child under code 2.
                Intrinsics.checkNotNullParameter((DisposableEffectScope) arg, "$this$DisposableEffect");
                TransitionHost transitionHost = (TransitionHost) this.first;
                TransitionHost child = (TransitionHost) this.second;
                Intrinsics.checkNotNullParameter(child, "transition");
                transitionHost.transitions.add(child);
                return new DisposableEffectResult(2, transitionHost, child);
            case 1:
                Intrinsics.checkNotNullParameter((DisposableEffectScope) arg, "$this$DisposableEffect");
                TransitionHost transitionHost2 = (TransitionHost) this.first;
                TransitionValue transitionValue = (TransitionValue) this.second;
                // Case 1 changes nothing at start and only hands the host and value to the result
                // under code 3.
                return new DisposableEffectResult(3, transitionHost2, transitionValue);
            case 2:
                Intrinsics.checkNotNullParameter((DisposableEffectScope) arg, "$this$DisposableEffect");
                TransitionHost transitionHost3 = (TransitionHost) this.first;
                AnimationEntry animationEntry = (AnimationEntry) this.second;
                Intrinsics.checkNotNullParameter(animationEntry, "animation");
                // Case 2 works like case 0 but for the host's animations list, with result code 4.
                transitionHost3.animations.add(animationEntry);
                return new DisposableEffectResult(4, transitionHost3, animationEntry);
            case 3:
                TypefaceResult typefaceResult = (TypefaceResult) arg;
                Intrinsics.checkNotNullParameter(typefaceResult, "finalResult");
                ResolverHolder target = (ResolverHolder) this.first;
                NoOpAnalytics noOpAnalytics = (NoOpAnalytics) target.lock;
                FontRequest request = (FontRequest) this.second;
                // The cache change runs while holding the holder's lock object. A result whose b()
                // is true is stored for the request; any other result discards the request's
                // entry.
                synchronized (noOpAnalytics) {
                    if (typefaceResult.b()) {
                        ((FontCache) target.cache).store(request, typefaceResult);
                    } else {
                        ((FontCache) target.cache).discard(request);
                    }
                }
                return Unit.INSTANCE;
            case 4:
                boolean booleanValue = ((Boolean) arg).booleanValue();
                TaggedHolder taggedHolder = ((ShapeState) this.first).holder;
                List list = (List) this.second;
                Intrinsics.checkNotNullParameter(list, "serviceIds");
                // The toggle action is built from the negated flag. For example, true arriving
                // here applies ToggleAction(false) to every listed service id.
                taggedHolder.applyToServices(list, new ToggleAction(!booleanValue));
                return Unit.INSTANCE;
            case 5:
                TCFData tcfData = (TCFData) arg;
                String tcString;
                // A null TCFData or a null g field both give an empty TC string. The
                // additional-consent string is also empty when TCFData is null; otherwise it is
                // read from the AdditionalConsentModeService.
                if (tcfData == null || (tcString = tcfData.g) == null) {
                    tcString = "";
                }
                SessionContext sessionContext = (SessionContext) this.first;
                String acString = tcfData != null ? ((AdditionalConsentModeService) sessionContext.application.d().getValue()).getData().a : "";
                // getClass() throws NullPointerException here if first is null, before any payload
                // work is done.
                sessionContext.getClass();
                Object companion = UpdatedConsentPayload.Companion;
                String sessionId = sessionContext.getSessionId();
                Application application = sessionContext.application;
                // The CCPA string is filled only when the legacy settings' j() returns true;
                // otherwise it stays empty.
                String ccpaString = ((ISettingsLegacy) application.g().getValue()).j() ? ((ICcpa) application.k().getValue()).d().a() : "";
                ArrayList consents = (ArrayList) this.second;
                // The payload joins the consents list from second with the session id and the
                // three strings. It is then handed to application.v().c inside a MultiTaskFunction
                // with code 22.
                UpdatedConsentPayload payload = new UpdatedConsentPayload(consents, sessionId, tcString, ccpaString, acString);
                application.v().c(new MultiTaskFunction(payload, 22));
                return Unit.INSTANCE;
            case 6:
                ViewData viewData = (ViewData) arg;
                Intrinsics.checkNotNullParameter(viewData, "viewData");
                ConfigHolder2 configHolder2 = (ConfigHolder2) this.second;
                // Case 6 builds a new TaggedHolder from the config's session, variant and label,
                // and a LazyValue over a ComposeLambda (code 14) on that config. Both go, with the
                // incoming view data, to the task in first.
                TaggedHolder taggedHolder2 = new TaggedHolder((SessionContext) configHolder2.sessionContext, (InitialValuesVariant) configHolder2.variant, (String) configHolder2.label);
                LazyValue lazyValue = new LazyValue(new ComposeLambda(configHolder2, 14));
                RenderContext renderContext = new RenderContext(viewData, taggedHolder2, lazyValue);
                ((ClipContextTask) this.first).invoke(renderContext);
                return Unit.INSTANCE;
            case 7:
                UsercentricsError error = (UsercentricsError) arg;
                Intrinsics.checkNotNullParameter(error, "it");
                ((UsercentricsLogger) ((ConfigHolder2) this.first).logger).a(error);
                ((Function1) this.second).invoke(error);
                return Unit.INSTANCE;
            case 8:
                RequestBuilder requestBuilder = (HeadersBuilder) arg;
                Intrinsics.checkNotNullParameter(requestBuilder, "$this$buildHeaders");
                // The header map in first is added before the holder's headers, so the holder's
                // values are applied after it.
                requestBuilder.addStringValues((HeaderMap) this.first);
                requestBuilder.addStringValues(((HeadersHolder) this.second).getHeaders());
                return Unit.INSTANCE;
            case 9:
                Intrinsics.checkNotNullParameter((DisposableEffectScope) arg, "$this$DisposableEffect");
                ViewHolderState viewHolderState = (ViewHolderState) this.first;
                View view = (View) this.second;
                Intrinsics.checkNotNullParameter(view, "view");
                // Only the first effect using a view state installs the listener on the view;
                // every call raises attachCount. For example, three effects on one state install
                // once and leave attachCount at 3.
                if (viewHolderState.attachCount == 0) {
                    WeakHashMap weakHashMap = ViewCompat.viewMap;
                    AttachListener attachListener = viewHolderState.listener;
                    androidx.core.view.f.u(view, attachListener);
                    // A view already attached to a window gets an insets request right away; a
                    // detached one only gets the attach listener.
                    if (view.isAttachedToWindow()) {
                        view.requestApplyInsets();
                    }
                    view.addOnAttachStateChangeListener(attachListener);
                    // The insets animation callback is registered only on API 30 and above.
                    if (Build.VERSION.SDK_INT >= 30) {
                        ViewCompat.setInsetsAnimationCallback(view, attachListener);
                    }
                }
                viewHolderState.attachCount += 1;
                return new DisposableEffectResult(5, viewHolderState, view);
            case 10:
                ads_mobile_sdk.o item = (ads_mobile_sdk.o) arg;
                Intrinsics.checkNotNullParameter(item, "it");
                ads_mobile_sdk.jp_2 tracker = (ads_mobile_sdk.jp_2) item;
                Activity activity = (Activity) this.first;
                Bundle outState = (Bundle) this.second;
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(outState, "outState");
                // Case 10: the tracker reports APP_STATE only when its f.B0() check is true.
                if (tracker.f.B0()) {
                    tracker.b(ads_mobile_sdk.pn3.APP_STATE);
                }
                return Unit.INSTANCE;
            case 11:
                ads_mobile_sdk.h1 manifest = (ads_mobile_sdk.h1) arg;
                Intrinsics.checkNotNullParameter(manifest, "manifest");
                ads_mobile_sdk.fe2 request2 = (ads_mobile_sdk.fe2) this.second;
                // Case 11 passes the manifest, the request's b name and its c and a fields to the
                // a() method of first.
                return ((ads_mobile_sdk.ae2) this.first).a(manifest, request2.b.name(), request2.c, request2.a);
            default:
                // The default branch copies the current manifest into a builder. It writes first's
                // a, b and d strings, Build.MODEL and the string in second, then returns the built
                // manifest. Each write is preceded by a b$1() call on the builder.
                ads_mobile_sdk.ku0 currentManifest = (ads_mobile_sdk.h1) arg;
                Intrinsics.checkNotNullParameter(currentManifest, "currentManifest");
                ads_mobile_sdk.iu0 builder = (MapBackedStore) currentManifest.n();
                ads_mobile_sdk.dl0 deviceInfo = (ads_mobile_sdk.dl0) this.first;
                String primary = deviceInfo.a;
                builder.b$1();
                ((ads_mobile_sdk.h1) builder.b).d(primary);
                String secondary = deviceInfo.b;
                builder.b$1();
                ads_mobile_sdk.h1 target1 = (ads_mobile_sdk.h1) builder.b;
                // The flag word read by c() gets bit value 2 before h() stores the secondary
                // string. The tertiary string below sets bit value 8 the same way before f().
                ads_mobile_sdk.h1.g(target1, 2 | ads_mobile_sdk.h1.c(target1));
                ads_mobile_sdk.h1.h(target1, secondary);
                String model = Build.MODEL;
                Intrinsics.checkNotNullParameter(model, "value");
                builder.b$1();
                ((ads_mobile_sdk.h1) builder.b).c(model);
                String tertiary = deviceInfo.d;
                builder.b$1();
                ads_mobile_sdk.h1 target2 = (ads_mobile_sdk.h1) builder.b;
                ads_mobile_sdk.h1.g(target2, ads_mobile_sdk.h1.c(target2) | 8);
                ads_mobile_sdk.h1.f(target2, tertiary);
                String value = (String) this.second;
                Intrinsics.checkNotNullParameter(value, "value");
                builder.b$1();
                ((ads_mobile_sdk.h1) builder.b).b(value);
                return (ads_mobile_sdk.h1) builder.a();
        }
    }
}
