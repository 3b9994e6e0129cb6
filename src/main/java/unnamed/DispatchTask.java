/*
 * Runnable that pairs a kind code with a payload and a target, and switches on the kind when run
 * to make one deferred call. These calls cover delivering a future's result to a FutureCallback,
 * opening an overflow menu popup, forwarding Adjust SDK responses to listeners, applying a
 * typeface, sending analytics, handling authentication and help-center commands, resuming a
 * continuation, or sending telemetry. The kind alone decides what payload and target must hold,
 * and each branch casts them, so a task built with mismatched objects fails with
 * ClassCastException when run. Any kind not listed, such as 29 or a negative value, falls to the
 * default branch, which passes a response's continueIn to PackageHandler.
 */
package unnamed;

import android.app.Application;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.view.menu.MenuBuilder$Callback;

import com.adjust.sdk.ActivityHandler;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.AdjustPurchaseVerificationResult;
import com.adjust.sdk.AdjustThirdPartySharingResult;
import com.adjust.sdk.AttributionHandler;
import com.adjust.sdk.AttributionResponseData;
import com.adjust.sdk.EventResponseData;
import com.adjust.sdk.IActivityHandler;
import com.adjust.sdk.OnAdidReadListener;
import com.adjust.sdk.OnAttributionReadListener;
import com.adjust.sdk.OnDeeplinkResolvedListener;
import com.adjust.sdk.OnThirdPartySharingSettingsReadListener;
import com.adjust.sdk.PackageHandler;
import com.adjust.sdk.PurchaseVerificationResponseData;
import com.adjust.sdk.ResponseData;
import com.adjust.sdk.SdkClickResponseData;
import com.adjust.sdk.SessionResponseData;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.ListenableFuture;
import com.helpshift.log.HSLogger;
import com.helpshift.network.exception.HSRootApiException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;

public final class DispatchTask implements Runnable {
   /**
    * Selects the branch of both run and toString, and so fixes the types that payload and target
    * must have.
    */
   public final int kind;
   public final Object payload;
   public final Object target;

   public DispatchTask(int kind, Object payload, Object target) {
      this.kind = kind;
      this.payload = payload;
      this.target = target;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
      {
         ListenableFuture future = (ListenableFuture)this.payload;
         // A future that can report its failure directly is handled without reading its value, so
         // the callback receives the stored exception itself.
         boolean failedFuture = future instanceof AbstractFailedFuture;
         FutureCallback callback = (FutureCallback)this.target;
         if (failedFuture) {
            Throwable failure = ((AbstractFailedFuture)future).tryGetFailure();
            // A null failure means the future did not fail this way, so control falls through to
            // the normal read of the done value.
            if (failure != null) {
               callback.onFailure(failure);
               return;
            }
         }

         Object result;
         try {
            result = FutureUtils.getDone(future);
         } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
         } catch (RuntimeException | Error e) {
            callback.onFailure(e);
            return;
         }

         callback.onSuccess(result);
         return;
      }
      case 1:
      {
         ActionMenuOwner owner = (ActionMenuOwner)this.target;
         MenuModel menu = owner.menu;
         // When both the menu and its callback exist, the callback is invoked with the menu before
         // any popup is considered.
         if (menu != null) {
            MenuBuilder$Callback menuCallback = menu.callback;
            if (menuCallback != null) {
               menuCallback.h(menu);
            }
         }

         View menuView = (View)owner.menuView;
         // A view without a window token is not attached to a window, so no popup is shown; the
         // posted runnable reference is still cleared below.
         if (menuView != null && menuView.getWindowToken() != null) {
            OverflowMenuHelper popup = (OverflowMenuHelper)this.payload;
            if (!popup.isShowing()) {
               // only shown when there is something to anchor it to
               if (popup.anchorView != null) {
                  popup.showPopup(0, 0, false, false);
                  owner.overflowPopup = popup;
               }
            } else {
               owner.overflowPopup = popup;
            }
         }

         // This reference is cleared on every path, so the owner no longer holds this task once it
         // has run.
         owner.postedOpenRunnable = null;
         return;
      }
      // Kinds 2, 3, 4 and 11 pass the response data to a static ActivityHandler method chosen by
      // kind.
      case 2:
         ActivityHandler.o0((ActivityHandler)this.target, (SessionResponseData)this.payload);
         return;
      case 3:
         ActivityHandler.m0((ActivityHandler)this.target, (PurchaseVerificationResponseData)this.payload);
         return;
      case 4:
         ActivityHandler.q0((ActivityHandler)this.target, (ResponseData)this.payload);
         return;
      case 5:
      {
         // The attribution is read from the handler on the running thread and delivered to the
         // single listener held as payload.
         AdjustAttribution attribution = ActivityHandler.c0((ActivityHandler)this.target);
         ((OnAttributionReadListener)this.payload).onAttributionRead(attribution);
         return;
      }
      case 6:
      {
         AdjustThirdPartySharingResult result = ActivityHandler.f0((ActivityHandler)this.target);
         ((OnThirdPartySharingSettingsReadListener)this.payload).onThirdPartySharingSettingsRead(result);
         return;
      }
      case 7:
      {
         ArrayList listeners = (ArrayList)this.payload;
         int size = listeners.size();
         int i = 0;
         // The size is read once before the loop, null entries are skipped, and every other
         // listener receives the same attribution in list order.
         while (i < size) {
            Object element = listeners.get(i);
            i++;
            OnAttributionReadListener listener = (OnAttributionReadListener)element;
            if (listener != null) {
               listener.onAttributionRead((AdjustAttribution)this.target);
            }
         }
         return;
      }
      case 8:
      {
         // Same pattern as kind 7, delivering the adid string held in target.
         ArrayList listeners = (ArrayList)this.payload;
         int size = listeners.size();
         int i = 0;
         while (i < size) {
            Object element = listeners.get(i);
            i++;
            OnAdidReadListener listener = (OnAdidReadListener)element;
            if (listener != null) {
               listener.onAdidRead((String)this.target);
            }
         }
         return;
      }
      case 9:
      {
         String resolvedDeeplink = ((SdkClickResponseData)this.target).resolvedDeeplink;
         ((OnDeeplinkResolvedListener)this.payload).onDeeplinkResolved(resolvedDeeplink);
         return;
      }
      case 10:
         ((PurchaseVerificationResponseData)this.payload).activityPackage.getPurchaseVerificationCallback()
                 .onVerificationFinished((AdjustPurchaseVerificationResult)this.target);
         return;
      case 11:
         ActivityHandler.l0((ActivityHandler)this.target, (EventResponseData)this.payload);
         return;
      case 12:
         ((Application)this.payload).unregisterActivityLifecycleCallbacks((ActivityTracker)this.target);
         return;
      // Kinds 13 and 14 take the listener from a ViewHolderRef target and the result from payload,
      // the reverse of kinds 5 and 6.
      case 13:
         ((OnThirdPartySharingSettingsReadListener)((ViewHolderRef)this.target).listener)
                 .onThirdPartySharingSettingsRead((AdjustThirdPartySharingResult)this.payload);
         return;
      case 14:
         ((OnAttributionReadListener)((ViewHolderRef)this.target).listener).onAttributionRead((AdjustAttribution)this.payload);
         return;
      case 15:
      {
         AttributionHandler attributionHandler = (AttributionHandler)this.target;
         IActivityHandler handler = (IActivityHandler)AttributionHandler.a(attributionHandler).get();
         // The handler returned through AttributionHandler.a is checked for null, and when it is
         // null the response is dropped without error.
         if (handler != null) {
            AttributionHandler.e(attributionHandler, handler, (SessionResponseData)this.payload);
         }

         return;
      }
      case 16:
      {
         AttributionHandler attributionHandler = (AttributionHandler)this.target;
         IActivityHandler handler = (IActivityHandler)AttributionHandler.a(attributionHandler).get();
         if (handler != null) {
            AttributionHandler.c(attributionHandler, handler, (AttributionResponseData)this.payload);
         }

         return;
      }
      case 17:
      {
         // The receiver is read from the adapter's target and may be null, in which case the
         // typeface is not applied.
         TypefaceReceiver receiver = (TypefaceReceiver)((SharedAdapter)this.payload).target;
         if (receiver != null) {
            receiver.applyTypeface((Typeface)this.target);
         }

         return;
      }
      case 18:
         ((FragmentTransitionInfo)this.payload).complete();
         // The transition is marked complete first; the verbose log line is written only when
         // u.H(2) returns true.
         if (androidx.fragment.app.u.H(2)) {
            Log.v("FragmentManager",
                    "Transition for operation " + (androidx.fragment.app.z)this.target + "has completed");
         }

         return;
      case 19:
      {
         // The popup's current visibility is passed to the end icon delegate's i and also stored
         // in its l, so the two agree.
         boolean popupShowing = ((AutoCompleteTextView)this.payload).isPopupShowing();
         AutoCompleteHolder holder = (AutoCompleteHolder)this.target;
         ((com.google.android.material.textfield.f)holder.endIconDelegate).i(popupShowing);
         ((com.google.android.material.textfield.f)holder.endIconDelegate).l = popupShowing;
         return;
      }
      case 20:
      {
         // Reports a fixed error with code -1 to the payload listener, naming the target ad.
         AdError error = new AdError(-1,
                 "Can't load Audience Network Dex. Please, check that audience_network folder is inside of assets folder.");
         ((AdListener)this.payload).onError((Ad)this.target, error);
         return;
      }
      case 21:
         try {
            AnalyticsManager.sendEvents((AnalyticsManager)this.target, (JSONArray)this.payload, false);
         } catch (HSRootApiException e) {
            HSLogger.e("analyticsMngr", "Failed to send quit event", e);
         }

         return;
      case 22:
      {
         AuthCallbackHolder holder = (AuthCallbackHolder)this.target;
         // Nothing is reported when no callback is registered.
         if (holder.callback != null) {
            // Only the two exact messages map to specific reasons, and any other string or null
            // leaves UNKNOWN; for example, "invalid user auth token" yields
            // REASON_INVALID_AUTH_TOKEN.
            AuthFailureReason reason = AuthFailureReason.UNKNOWN;
            String message = (String)this.payload;
            if ("missing user auth token".equals(message)) {
               reason = AuthFailureReason.REASON_AUTH_TOKEN_NOT_PROVIDED;
            } else if ("invalid user auth token".equals(message)) {
               reason = AuthFailureReason.REASON_INVALID_AUTH_TOKEN;
            }

            holder.callback.onUserAuthenticationFailure(reason);
         }

         return;
      }
      case 23:
      {
         WebViewHolder holder = (WebViewHolder)this.target;
         // A missing web view only produces a debug log, and the command is not run.
         if (holder.webView == null) {
            HSLogger.d("HelpCenter", "error callHelpcenterApi, webview is null");
         } else {
            String command = (String)this.payload;
            HSLogger.d("HelpCenter", "Executing command: " + command);
            // The script runs with no result callback, so any value it returns is discarded.
            holder.webView.evaluateJavascript(command, null);
         }

         return;
      }
      case 24:
      {
         MultiModeAdapter adapter = (MultiModeAdapter)((SdkFacade)this.target).tertiary;
         Runnable task = (Runnable)this.payload;
         adapter.getClass();
         try {
            SafeRunnable safeTask = new SafeRunnable(task);
            // run directly when already on the main thread, otherwise post to it
            if (Looper.myLooper() == Looper.getMainLooper()) {
               safeTask.run();
            } else {
               new Handler(Looper.getMainLooper()).post(safeTask);
            }
         } catch (Exception e) {
            HSLogger.e("HSUIThreader", "Error executing task in UI threader", e);
            new AtomicBoolean(false);
         }

         return;
      }
      case 25:
      {
         UserManager userManager = ((AppStateHost)this.payload).userManager;
         // A login already in progress turns this call into a debug log only, so a second login is
         // not started.
         if (userManager.loginInProgress.get()) {
            HSLogger.d("UsrMngr", "login call already in progress");
         } else {
            LoginHelper.login(userManager.analytics, (HashMap)this.target, userManager.settings);
         }

         return;
      }
      case 26:
      {
         AppStateHost host = (AppStateHost)this.payload;
         // The stored unread count goes up by one only while the app is not in the foreground, so
         // a stored count of 2 becomes 3; the alert is shown either way.
         if (!host.foreground) {
            UserManager userManager = host.userManager;
            int unreadCount = userManager.unreadCount();
            userManager.analytics.storeInt(unreadCount + 1, "push_unread_count");
         }

         // A map without an "alert" key passes null as the text.
         host.notifier.show((String)((Map)this.target).get("alert"), true);
         return;
      }
      case 27:
      {
         ContinuationHandle continuation = (ContinuationHandle)this.target;
         try {
            // get blocks if the future is not yet done.
            continuation.resumeWith(((ListenableFuture)this.payload).get());
         } catch (Throwable e) {
            // Exceptions from get are replaced by their cause when one exists, so an
            // ExecutionException resumes the continuation with the underlying failure.
            Throwable cause = e.getCause();
            if (cause == null) {
               cause = e;
            }

            // A cancellation cancels the continuation instead of resuming it with a failure
            // result.
            if (e instanceof CancellationException) {
               continuation.cancel(cause);
            } else {
               continuation.resumeWith(ResultFailures.create(cause));
            }
         }

         return;
      }
      case 28:
         try {
            ((com.mapbox.android.telemetry.f)this.target).g((List)this.payload, true);
         } catch (Throwable e) {
            // Any throwable from the telemetry send, errors included, is logged by its toString
            // only.
            Log.e("MapboxTelemetry", e.toString());
         }

         return;
      default:
      {
         // The boxed continueIn value is passed to PackageHandler.g as it is.
         Long continueIn = ((ResponseData)this.payload).continueIn;
         PackageHandler.g((PackageHandler)this.target, continueIn);
         return;
      }
      }
   }

   @Override
   public String toString() {
      // Kind 0 builds a descriptive string naming this class and its callback through a linked
      // holder chain; every other kind uses Object's default.
      switch(this.kind) {
      case 0:
      {
         TaggedHolder holder = new TaggedHolder(DispatchTask.class.getSimpleName(), 10);
         ValueHolder valueHolder = new ValueHolder(29, false);
         ((ValueHolder)holder.third).next = valueHolder;
         holder.third = valueHolder;
         valueHolder.value = (FutureCallback)this.target;
         return holder.toString();
      }
      default:
         return super.toString();
      }
   }

   // the flag only tells this overload apart from the other constructor
   public DispatchTask(Object target, boolean flag, Object payload, int kind) {
      this.kind = kind;
      this.target = target;
      this.payload = payload;
   }
}
