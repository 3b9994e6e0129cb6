/*
 * Runnable that captures up to three arguments and a type code so that one of many calls can run
 * later. run casts arg1–arg3 to the types its branch expects and then makes the call. Most
 * branches forward the three arguments unchanged to a static or instance method in an ads, login,
 * browser or media library. A few do work inline: building and dispatching a request message,
 * starting WebView, completing a task from a continuation, and exchanging login codes with error
 * handling. A type code that does not match its arguments fails with ClassCastException only when
 * run executes.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebSettings;

import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewStartUpConfig;

import com.applovin.sdk.AppLovinPostbackListener;
import com.facebook.FacebookException;
import com.facebook.FacebookRequestError;
import com.facebook.FacebookServiceException;
import com.facebook.bolts.Continuation;
import com.facebook.login.CustomTabLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.facebook.login.NativeAppLoginMethodHandler;
import com.ironsource.V9;
import com.ironsource.Y8;
import com.ironsource.a2$c;
import com.ironsource.d3$a;
import com.moloco.sdk.internal.unity_bridge.MolocoUnityLoadCallback;
import com.moloco.sdk.publisher.MolocoAdError;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.InitRequest;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;
import com.unity3d.mediation.rewarded.LevelPlayReward;
import com.privonor.android.login.XLogin;
import com.privonor.android.login.callback.AuthCallback;
import com.privonor.android.login.callback.GetOtcCodeCallback;
import com.privonor.android.login.callback.ResendAccountConfirmationEmailCallback;
import com.privonor.android.login.callback.ResetPasswordCallback;
import com.privonor.android.payments.ui.utils.TrustedWebActivityCustomLauncher;

import java.util.concurrent.CancellationException;

public final class TaskRunner implements Runnable {
  /**
   * Branch selector: values 0 to 28 have their own cases, and any other value falls to the default
   * branch.
   */
  public final int type;
  public final Object arg1;
  public final Object arg2;
  public final Object arg3;

  /**
   * The type code is the last constructor argument, after the three values.
   */
  public TaskRunner(Object arg1, Object arg2, Object arg3, int type) {
    this.type = type;
    this.arg1 = arg1;
    this.arg2 = arg2;
    this.arg3 = arg3;
  }

  @Override
  public final void run() {
    switch (type) {
      case 0:
        {
          RequestDispatcher dispatcher = (RequestDispatcher) arg1;
          RequestPayload payload = (RequestPayload) arg2;
          ResponseCallback callback = (ResponseCallback) arg3;
          // getClass() null-checks the dispatcher before a builder is created.
          dispatcher.getClass();
          final RequestMessageBuilder builder = RequestMessage.newBuilder();
          builder.setPayload(payload);
          // The dispatcher receives the unbuilt builder, with the payload already set, plus the
          // callback.
          dispatcher.dispatch(
              builder,
              callback);
          break;
        }
      case 1:
        // Like cases 2 to 6, 9 to 21, 27, 28 and the default, this case only casts the three
        // arguments and passes them on, so the effect is decided by the called method.
        TrustedWebActivityCustomLauncher.a((TrustedWebActivityCustomLauncher) arg1, (BrowserSession) arg2, (Runnable) arg3);
        break;
      case 2:
        ((BrowserSessionHandler) arg1).handle((BrowserSession) arg2, (SessionCallback) arg3);
        break;
      case 3:
        UnityAds.a((IUnityAdsShowListener) arg1, (String) arg2, (Throwable) arg3);
        break;
      case 4:
        UnityAds.c((IUnityAdsLoadListener) arg1, (String) arg2, (Throwable) arg3);
        break;
      case 5:
        V9.d((com.ironsource.se) arg1, (InitListener) arg2, (com.ironsource.se) arg3);
        break;
      case 6:
        V9.c((InitRequest) arg1, (Context) arg2, (InitListener) arg3);
        break;
      case 7:
        RendererEventDispatcher eventDispatcher = (RendererEventDispatcher) arg1;
        com.google.android.exoplayer2.f format = (com.google.android.exoplayer2.f) arg2;
        FormatChangeInfo changeInfo = (FormatChangeInfo) arg3;
        // The listener comes from the dispatcher's field, and the format and change info are
        // handed on through listener.a.r.Y.
        com.google.android.exoplayer2.b listener = (com.google.android.exoplayer2.b) eventDispatcher.listener;
        int sdkInt = PlatformVersion.sdkInt;
        listener.a.r.Y(format, changeInfo);
        break;
      case 8:
        WebViewStartUpConfig webViewStartUpConfig = (WebViewStartUpConfig) arg1;
        WebViewCompat.WebViewStartUpCallback webViewStartUpCallback = (WebViewCompat.WebViewStartUpCallback) arg2;
        final Context context = (Context) arg3;
        Uri uri = WebViewCompat.a;
        // Start-up checks run before either path. When the startUp feature is supported, the
        // bridge performs start-up and reports through a CallbackAdapter wrapping the caller's
        // callback; otherwise the work is done here.
        StartUpChecks.verify();
        if (WebViewFeatureFlags.startUp.isSupported()) {
          WebViewStartUpBridge.INSTANCE.startUp(webViewStartUpConfig, new CallbackAdapter(webViewStartUpCallback, 12));
        } else {
          // The default user agent is fetched, and its value discarded, only when the config asks
          // for UI-thread start-up tasks. The fetch runs on whatever thread runs this task.
          if (webViewStartUpConfig.shouldRunUiThreadStartUpTasks()) {
            WebSettings.getDefaultUserAgent(context.getApplicationContext());
          }
          // Because the callback is posted to the main looper, it fires after run returns, even
          // when run is already on the main thread.
          new Handler(Looper.getMainLooper())
              .post(
                  new StartUpNotifier(webViewStartUpCallback, 0));
        }
        break;
      case 9:
        XLogin.Companion.n((String) arg1, (String) arg2, (ResendAccountConfirmationEmailCallback) arg3);
        break;
      case 10:
        XLogin.Companion.D((String) arg1, (String) arg2, (ResetPasswordCallback) arg3);
        break;
      case 11:
        XLogin.Companion.K((String) arg1, (String) arg2, (GetOtcCodeCallback) arg3);
        break;
      case 12:
        XLogin.Companion.G((String) arg1, (String) arg2, (AuthCallback) arg3);
        break;
      case 13:
        Y8.c((Y8) arg1, (String) arg2, (LevelPlayImpressionDataListener) arg3);
        break;
      case 14:
        com.applovin.impl.adview.a_2.n((com.applovin.impl.adview.a_2) arg1, (String) arg2, (String) arg3);
        break;
      case 15:
        com.applovin.impl.a1.b((com.applovin.impl.a1) arg1, (com.applovin.impl.w0) arg2, (Activity) arg3);
        break;
      case 16:
        a2$c.c((com.ironsource.a2) arg1, (String) arg2, (com.ironsource.a2.d) arg3);
        break;
      case 17:
        com.applovin.impl.sdk.network.b.e((com.applovin.impl.sdk.network.b) arg1,
            (com.applovin.impl.sdk.network.d) arg2, (AppLovinPostbackListener) arg3);
        break;
      case 18:
        com.ironsource.cb.o((com.ironsource.cb) arg1, (LevelPlayAdError) arg2, (LevelPlayAdInfo) arg3);
        break;
      case 19:
        com.ironsource.cb.b((com.ironsource.cb) arg1, (LevelPlayReward) arg2, (LevelPlayAdInfo) arg3);
        break;
      case 20:
        com.ironsource.cb.d((com.ironsource.ad) arg1, (LevelPlayReward) arg2, (String) arg3);
        break;
      case 21:
        com.ironsource.cb.c((Activity) arg1, (com.ironsource.cb) arg2, (String) arg3);
        break;
      case 22:
        com.facebook.ads.a_2 source = (com.facebook.ads.a_2) arg1;
        com.facebook.bolts.g task = (com.facebook.bolts.g) source.b;
        Continuation continuation = (Continuation) arg2;
        com.facebook.bolts.g task2 = (com.facebook.bolts.g) arg3;
        // The continuation's value goes to task.e. A false return raises IllegalStateException,
        // which the Exception catch below picks up, so it ends in source.d rather than escaping
        // run.
        try {
          if (!task.e(continuation.then(task2))) {
            throw new IllegalStateException("Cannot set the result of a completed task.");
          }
        } catch (CancellationException e) {
          // A CancellationException calls task.d() instead, and Checks.illegalState is reached
          // only when that returns false.
          if (!task.d()) {
            Checks.illegalState("Cannot cancel a completed task.");
          }
        } catch (Exception e2) {
          source.d(e2);
        }
        break;
      case 23:
        CustomTabLoginMethodHandler customTabLoginMethodHandler = (CustomTabLoginMethodHandler) arg1;
        LoginClient.Request request = (LoginClient.Request) arg2;
        Bundle bundle = (Bundle) arg3;
        CustomTabLoginMethodHandler.Companion companion = CustomTabLoginMethodHandler.Companion;
        try {
          // processCodeExchange runs first, and its result goes to onComplete with a null error. A
          // FacebookException thrown by the exchange or by that onComplete call leads to
          // onComplete with a null result and the exception.
          customTabLoginMethodHandler.onComplete(request, customTabLoginMethodHandler.processCodeExchange(request, bundle), null);
        } catch (FacebookException e3) {
          customTabLoginMethodHandler.onComplete(request, null, e3);
        }
        break;
      case 24:
        NativeAppLoginMethodHandler nativeAppLoginMethodHandler = (NativeAppLoginMethodHandler) arg1;
        LoginClient.Request request2 = (LoginClient.Request) arg2;
        Bundle bundle2 = (Bundle) arg3;
        int handlerFlag = NativeAppLoginMethodHandler.c;
        try {
          // FacebookServiceException is caught before its parent FacebookException and reports
          // fields of its wrapped request error. The general case passes only the exception
          // message, with null in the other two positions.
          nativeAppLoginMethodHandler.handleResultOk(request2, nativeAppLoginMethodHandler.processCodeExchange(request2, bundle2));
        } catch (FacebookServiceException e4) {
          FacebookRequestError facebookRequestError = e4.a;
          nativeAppLoginMethodHandler.handleResultError(request2, facebookRequestError.d, facebookRequestError.b(), String.valueOf(facebookRequestError.b));
        } catch (FacebookException e5) {
          nativeAppLoginMethodHandler.handleResultError(request2, null, e5.getMessage(), null);
        }
        break;
      // Cases 25 and 26 both report the load failure using arg2 and the error's toString() as the
      // message.
      case 25:
        ((MolocoUnityLoadCallback) this.arg1).onAdLoadFailed((String) arg2, ((MolocoAdError.AdCreateError) arg3).toString());
        break;
      case 26:
        ((MolocoUnityLoadCallback) arg1).onAdLoadFailed((String) arg2, ((MolocoAdError) arg3).toString());
        break;
      case 27:
        com.applovin.impl.sdk.d.a((com.applovin.impl.sdk.d) arg1, (com.applovin.impl.sdk.ad.b) arg2,
            (com.applovin.impl.sdk.d.b) arg3);
        break;
      case 28:
        d3$a.i((com.ironsource.d3) arg1, (View) arg2, (View) arg3);
        break;
      default:
        // Any type outside 0–28, including negative values, forwards its three arguments to g1.b.
        com.applovin.impl.g1.b((com.applovin.impl.g1) arg1, (com.applovin.impl.h1) arg2, (DisplayEventData) arg3);
        break;
    }
  }
}
