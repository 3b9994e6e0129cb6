/*
 * Defers one call to whatever executes this Runnable: kind selects the static helper or callback
 * method that run invokes, and target and argument are cast to the types of that branch. All three
 * fields are final and set once, so a given instance always performs the same call. The branches
 * cover ad views, mediation and impression listeners, access-token refresh, completion and
 * progress of a batch of graph requests, queueing of app events, and show-failure callbacks. If
 * kind does not match the actual types of target or argument, run throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.sdk.AppLovinAd;
import com.facebook.AccessToken;
import com.facebook.GraphRequest$Callback;
import com.facebook.GraphRequestBatch$Callback;
import com.facebook.GraphRequestBatch$OnProgressCallback;
import com.facebook.appevents.AccessTokenAppIdPair;
import com.facebook.appevents.AppEvent;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.AppEventsLoggerImpl;
import com.facebook.appevents.SessionEventsState;
import com.ironsource.R9;
import com.ironsource.Y8;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.moloco.sdk.internal.unity_bridge.MolocoUnityShowCallback;
import com.moloco.sdk.publisher.MolocoAdError;
import com.tapjoy.TJError;
import com.tapjoy.TJTaskHandler;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.impression.LevelPlayImpressionData;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;
import com.privonor.android.mobile.Either;
import com.privonor.mobile.unity.PrivonorStoreClientNativeAndroid;

import java.util.ArrayList;
import java.util.Set;

public final class TaskRunnable5 implements Runnable {
    /**
     * Selects the branch in run: values 0 through 28 pick a case, and any other value, negatives
     * included, falls to the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunnable5(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override public final void run() {
        switch (kind) {
            case 0:
                PrivonorStoreClientNativeAndroid.k0((PrivonorStoreClientNativeAndroid) target, (Either) argument);
                return;
            case 1:
                Y8.e((Y8) target, (Set) argument);
                return;
            case 2:
                Y8.d((Y8) target, (LevelPlayImpressionDataListener) argument);
                return;
            // Cases 3 to 5 share one target type and differ only in the argument passed: a touch
            // event, a web view or an ad.
            case 3: {
                com.applovin.impl.adview.a_2 adView = (com.applovin.impl.adview.a_2) target;
                com.applovin.impl.adview.a_2.a(adView, (MotionEvent) argument);
                return;
            }
            case 4:
                com.applovin.impl.adview.a_2.s((com.applovin.impl.adview.a_2) target, (WebView) argument);
                return;
            case 5:
                com.applovin.impl.adview.a_2.o((com.applovin.impl.adview.a_2) target, (AppLovinAd) argument);
                return;
            case 6:
                com.ironsource.ae.i((com.ironsource.ae) target, (IronSourceError) argument);
                return;
            case 7:
                com.applovin.impl.sdk.nativeAd.b.e((com.applovin.impl.sdk.nativeAd.b) target, (AppLovinNativeAdImpl) argument);
                return;
            case 8:
                com.applovin.impl.mediation.b.a((com.applovin.impl.mediation.b) target, (com.applovin.impl.g3) argument);
                return;
            case 9:
                com.applovin.impl.mediation.c.a((com.applovin.impl.mediation.c) target, (com.applovin.impl.g3) argument);
                return;
            // Cases 10 and 11 call overloads of a on the same target, chosen by the static type of
            // the cast argument.
            case 10:
                ((com.tapjoy.c0) target).a((TJError) argument);
                return;
            case 11:
                ((com.tapjoy.c0) target).a((TJTaskHandler) argument);
                return;
            case 12:
                com.ironsource.cb.h((com.ironsource.cb) target, (LevelPlayAdInfo) argument);
                return;
            case 13:
                com.ironsource.cb.k((com.ironsource.cb) target, (LevelPlayImpressionDataListener) argument);
                return;
            case 14:
                // Here the roles are swapped: argument holds the cb instance and target holds the
                // k0, and g receives them in that order.
                com.ironsource.cb manager = (com.ironsource.cb) argument;
                com.ironsource.cb.g((com.ironsource.k0) target, manager);
                return;
            case 15:
                com.ironsource.cb.a_2.b((com.ironsource.p0) target, (String) argument);
                return;
            // target holds a Throwable here; it is passed first, with the cc instance second.
            case 16:
                com.ironsource.cc.M((Throwable) target, (com.ironsource.cc) argument);
                return;
            case 17:
                com.ironsource.ce.c((com.ironsource.ce) target, (IronSourceError) argument);
                return;
            case 18:
                com.ironsource.ce.b((com.ironsource.ce) target, (R9) argument);
                return;
            case 19:
                com.ironsource.cg.b((com.ironsource.cg) target, (String) argument);
                return;
            case 20: {
                com.facebook.e owner = (com.facebook.e) target;
                AccessToken.AccessTokenRefreshCallback accessTokenRefreshCallback = (AccessToken.AccessTokenRefreshCallback) argument;
                NullChecks.checkNotNullParameter(owner, "this$0");
                owner.b(accessTokenRefreshCallback);
                return;
            }
            // Completes a batch in two passes: first each pair's callback receives its response in
            // list order, then each entry of the batch's d list is invoked with the whole batch,
            // so every per-request callback runs before any batch-level one.
            case 21: {
                ArrayList pairs = (ArrayList) target;
                com.facebook.v batch = (com.facebook.v) argument;
                NullChecks.checkNotNullParameter(batch, "$requests");
                int size = pairs.size();
                int batchIndex = 0;
                int index = 0;
                // size is read once, so the loop covers the entries present when it starts, and an
                // empty list goes straight to the batch callbacks.
                while (index < size) {
                    Object entry = pairs.get(index);
                    index++;
                    Pair pair = (Pair) entry;
                    GraphRequest$Callback callback = (GraphRequest$Callback) pair.first;
                    Object response = pair.second;
                    // Each response is checked for null before it reaches onCompleted.
                    NullChecks.checkNotNullExpressionValue(response, "pair.second");
                    callback.onCompleted((com.facebook.w) response);
                }
                ArrayList batchCallbacks = batch.d;
                int callbackCount = batchCallbacks.size();
                // batchIndex starts at 0 from its declaration above and is used only by this loop.
                while (batchIndex < callbackCount) {
                    Object callbackEntry = batchCallbacks.get(batchIndex);
                    batchIndex++;
                    ((GraphRequestBatch$Callback) callbackEntry).a(batch);
                }
                return;
            }
            // Both captured values are null-checked, and then only b is invoked on the progress
            // callback.
            case 22: {
                GraphRequestBatch$OnProgressCallback onProgressCallback = (GraphRequestBatch$OnProgressCallback) target;
                com.facebook.b0 progressOwner = (com.facebook.b0) argument;
                NullChecks.checkNotNullParameter(onProgressCallback, "$callback");
                NullChecks.checkNotNullParameter(progressOwner, "this$0");
                onProgressCallback.b();
                return;
            }
            // Cases 23 and 24 pass the access-token/app-id pair to static AppEventQueue helpers,
            // with either a single AppEvent or a SessionEventsState.
            case 23:
                AppEventQueue.b((AccessTokenAppIdPair) target, (AppEvent) argument);
                return;
            case 24:
                AppEventQueue.d((AccessTokenAppIdPair) target, (SessionEventsState) argument);
                return;
            case 25:
                AppEventsLoggerImpl.Companion.a((Context) target, (AppEventsLoggerImpl) argument);
                return;
            // Kind 26 reports a show failure for the ad unit named by argument with a fixed
            // not-loaded message, while kind 27 takes both the ad unit id and the message from the
            // ad error, the message being that error's toString.
            case 26:
                ((MolocoUnityShowCallback) target).onAdShowFailed((String) argument, "Ad cannot be shown as it was not loaded");
                return;
            case 27: {
                MolocoAdError molocoAdError = (MolocoAdError) argument;
                MolocoUnityShowCallback molocoUnityShowCallback = (MolocoUnityShowCallback) target;
                String adUnitId = molocoAdError.getAdUnitId();
                String message = molocoAdError.toString();
                molocoUnityShowCallback.onAdShowFailed(adUnitId, message);
                return;
            }
            case 28:
                com.tapjoy.internal.d1.a((com.tapjoy.internal.f2) target, (com.tapjoy.b0) argument);
                return;
            // Every kind not matched above lands here, for example 29 or -1, and the casts then
            // expect a d9 target and impression data.
            default:
                com.ironsource.d9.b((com.ironsource.d9) target, (LevelPlayImpressionData) argument);
                return;
        }
    }
}
