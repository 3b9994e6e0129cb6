/*
 * Pairs a numbered action with two untyped operands so the action can be posted as a Runnable. run
 * casts target and argument to the types that kind expects and performs one step. Any kind not
 * listed, including negatives and values above 28, falls to the default branch. Callers must pair
 * each kind with operands of matching types, or run throws ClassCastException. toString gives a
 * detailed form only for kind 0.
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

/** Runs one of several deferred tasks selected by {@code kind} on {@code target} and {@code argument}. */
public final class TaskRunnable2 implements Runnable {
   public final int kind;
   public final Object target;
   public final Object argument;

   public TaskRunnable2(int kind, Object target, Object argument) {
      this.kind = kind;
      this.target = target;
      this.argument = argument;
   }

   /**
    * Sets the same three fields as the other constructor, with the operands in the other order.
    */
   public TaskRunnable2(Object argument, boolean flag, Object target, int kind) {
      this.kind = kind;
      this.argument = argument;
      this.target = target;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      Object target = this.target;
      Object arg = this.argument;

      switch(kind) {
      case 0: {
         FutureCallback callback = (FutureCallback)arg;
         ListenableFuture future = (ListenableFuture)target;
         // When the future is a b whose p() returns non-null, that throwable goes straight to
         // onFailure and getDone is skipped.
         if (future instanceof com.google.common.util.concurrent.b) {
            Throwable failure = ((com.google.common.util.concurrent.b)future).p();
            if (failure != null) {
               callback.onFailure(failure);
               return;
            }
         }

         Object value;
         try {
            // ExecutionException is unwrapped to its cause, while RuntimeException and Error are
            // passed on as they are. Each catch returns, so the callback gets exactly one of
            // onFailure or onSuccess.
            value = FutureUtils.getDone(future);
         } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
         } catch (RuntimeException e) {
            callback.onFailure(e);
            return;
         } catch (Error e) {
            callback.onFailure(e);
            return;
         }
         callback.onSuccess(value);
         break;
      }
      case 1: {
         PopupTransition transition = (PopupTransition)target;
         PopupController controller = (PopupController)arg;
         MenuHolder menuHolder = controller.menuHolder;
         // The menu callback is notified first, whether or not the transition is applied below.
         if (menuHolder != null) {
            MenuBuilder$Callback cb = menuHolder.callback;
            if (cb != null) {
               cb.c(menuHolder);
            }
         }

         View anchorView = (View)controller.anchorView;
         // A non-null window token means the anchor is still attached to a window. Otherwise the
         // transition is dropped, but pendingTransition is still cleared.
         if (anchorView != null && anchorView.getWindowToken() != null) {
            // A transition that is not ready is started and made current only when it has a
            // target. A ready one becomes current without being started.
            if (!transition.isReady()) {
               if (transition.target != null) {
                  transition.start(0, 0, false, false);
                  controller.currentTransition = transition;
               }
            } else {
               controller.currentTransition = transition;
            }
         }

         // Cleared on every path, whether or not the transition was applied.
         controller.pendingTransition = null;
         break;
      }
      // Kinds 2 to 4 and 11 pass the response data to static ActivityHandler helpers, with the
      // handler as the first argument.
      case 2:
         ActivityHandler.o0((ActivityHandler)arg, (SessionResponseData)target);
         break;
      case 3:
         ActivityHandler.m0((ActivityHandler)arg, (PurchaseVerificationResponseData)target);
         break;
      case 4:
         ActivityHandler.q0((ActivityHandler)arg, (ResponseData)target);
         break;
      // Kinds 5 and 6 give the listener whatever a static ActivityHandler call returns for the
      // handler in argument.
      case 5:
         ((OnAttributionReadListener)target).onAttributionRead(ActivityHandler.c0((ActivityHandler)arg));
         break;
      case 6:
         ((OnThirdPartySharingSettingsReadListener)target).onThirdPartySharingSettingsRead(ActivityHandler.f0((ActivityHandler)arg));
         break;
      case 7: {
         ArrayList listeners = (ArrayList)target;
         // The count is read once before the loop, and null entries are skipped. Every listener
         // gets the same attribution object.
         int count = listeners.size();

         for(int index = 0; index < count; ++index) {
            OnAttributionReadListener listener = (OnAttributionReadListener)listeners.get(index);
            if (listener != null) {
               listener.onAttributionRead((AdjustAttribution)arg);
            }
         }
         break;
      }
      case 8: {
         ArrayList listeners = (ArrayList)target;
         // Same pattern as kind 7, delivering one adid string to each non-null listener.
         int count = listeners.size();

         for(int index = 0; index < count; ++index) {
            OnAdidReadListener listener = (OnAdidReadListener)listeners.get(index);
            if (listener != null) {
               listener.onAdidRead((String)arg);
            }
         }
         break;
      }
      case 9:
         ((OnDeeplinkResolvedListener)target).onDeeplinkResolved(((SdkClickResponseData)arg).resolvedDeeplink);
         break;
      case 10:
         ((PurchaseVerificationResponseData)target).activityPackage.getPurchaseVerificationCallback().onVerificationFinished((AdjustPurchaseVerificationResult)arg);
         break;
      case 11:
         ActivityHandler.l0((ActivityHandler)arg, (EventResponseData)target);
         break;
      case 12:
         ((Application)target).unregisterActivityLifecycleCallbacks((ActivityCallbacks)arg);
         break;
      case 13:
         ((OnThirdPartySharingSettingsReadListener)((ListenerHolder)arg).listener).onThirdPartySharingSettingsRead((AdjustThirdPartySharingResult)target);
         break;
      // Kinds 13 and 14 reverse the operand roles of kinds 5 and 6: the payload is target, and a
      // holder whose listener field is cast to the needed type is argument.
      case 14:
         ((OnAttributionReadListener)((ListenerHolder)arg).listener).onAttributionRead((AdjustAttribution)target);
         break;
      case 15: {
         AttributionHandler handler = (AttributionHandler)arg;
         // The activity handler comes from AttributionHandler.a(handler).get(); when that is null,
         // the response is dropped and nothing else happens.
         IActivityHandler activityHandler = (IActivityHandler)AttributionHandler.a(handler).get();
         if (activityHandler != null) {
            AttributionHandler.e(handler, activityHandler, (SessionResponseData)target);
         }
         break;
      }
      case 16: {
         AttributionHandler handler = (AttributionHandler)arg;
         IActivityHandler activityHandler = (IActivityHandler)AttributionHandler.a(handler).get();
         if (activityHandler != null) {
            AttributionHandler.c(handler, activityHandler, (AttributionResponseData)target);
         }
         break;
      }
      case 17: {
         RequestContext request = (RequestContext)target;
         Typeface typeface = (Typeface)arg;
         TypefaceTarget typefaceTarget = (TypefaceTarget)request.holder;
         // Nothing is applied when the request no longer has a holder.
         if (typefaceTarget != null) {
            typefaceTarget.applyTypeface(typeface);
         }
         break;
      }
      case 18:
         ((TransitionCompletion)target).complete();
         // complete() always runs; the verbose log message is built only when u.H(2) returns true.
         if (androidx.fragment.app.u.H(2)) {
            StringBuilder message = new StringBuilder();
            message.append("Transition for operation ");
            message.append((androidx.fragment.app.y)arg);
            message.append("has completed");
            Log.v("FragmentManager", message.toString());
         }
         break;
      case 19: {
         boolean popupShowing = ((AutoCompleteTextView)target).isPopupShowing();
         // The popup state read from the text view is passed to i and also stored in l, so both
         // see the same value.
         com.google.android.material.textfield.f f = (com.google.android.material.textfield.f)((DropdownHolder)arg).popup;
         f.i(popupShowing);
         f.l = popupShowing;
         break;
      }
      case 20:
         ((AdListener)target).onError((Ad)arg, new AdError(-1, "Can't load Audience Network Dex. Please, check that audience_network folder is inside of assets folder."));
         break;
      case 21:
          try {
              // The batch is sent with false as the last flag. HSRootApiException is logged and
              // swallowed, and any other exception propagates out of run.
              AnalyticsSender.send((AnalyticsSender) arg, (JSONArray) target, false);
          } catch (HSRootApiException e) {
              HSLogger.e("analyticsMngr", "Failed to send quit event", e);
          }
          break;
      case 22: {
         String reason = (String)target;
         AuthCallbackHolder holder = (AuthCallbackHolder)arg;
         if (holder.callback != null) {
            AuthFailureReason failureReason;
            // Matching is exact and case-sensitive, with the constant on the left, so a null
            // reason falls through to UNKNOWN. With no callback registered, nothing happens.
            if ("missing user auth token".equals(reason)) {
               failureReason = AuthFailureReason.REASON_AUTH_TOKEN_NOT_PROVIDED;
            } else if ("invalid user auth token".equals(reason)) {
               failureReason = AuthFailureReason.REASON_INVALID_AUTH_TOKEN;
            } else {
               failureReason = AuthFailureReason.UNKNOWN;
            }

            holder.callback.onUserAuthenticationFailure(failureReason);
         }
         break;
      }
      case 23: {
         String command = (String)target;
         HelpCenterWebHolder holder = (HelpCenterWebHolder)arg;
         if (holder.webView == null) {
            HSLogger.d("HelpCenter", "error callHelpcenterApi, webview is null");
         } else {
            HSLogger.d("HelpCenter", "Executing command: " + command);
            // The command runs with no result callback; when the web view is null, it is only
            // logged.
            holder.webView.evaluateJavascript(command, null);
         }
         break;
      }
      case 24: {
         Object tag = ((ThreadHolder)arg).tag;
         Runnable task = (Runnable)target;

         try {
            UploadBatchesRunner runner = new UploadBatchesRunner(task);
            // On the main thread the task runs at once, and anything it throws is caught and
            // logged here. Otherwise it is posted to a new main-looper Handler and runs later,
            // outside this try block.
            if (Looper.myLooper() == Looper.getMainLooper()) {
               runner.run();
            } else {
               Handler handler = new Handler(Looper.getMainLooper());
               handler.post(runner);
            }
         } catch (Exception e) {
            HSLogger.e("HSUIThreader", "Error executing task in UI threader", e);
            new AtomicBoolean(false);
         }
         break;
      }
      case 25: {
         UserSession session = (UserSession)target;
         UserManager userManager = session.userManager;
         HashMap data = (HashMap)arg;
         // The in-progress flag is only read here; when it is set, the login data is discarded
         // with a log line.
         if (userManager.loginInProgress.get()) {
            HSLogger.d("UsrMngr", "login call already in progress");
         } else {
            LoginHelper.login(userManager.userStorage, data, userManager.config);
         }
         break;
      }
      case 26: {
         UserSession session = (UserSession)target;
         // An inactive session stores the unread count plus one before the push is handled; for
         // example, a stored 3 becomes 4. The notifier runs in both cases.
         if (!session.active) {
            UserManager userManager = session.userManager;
            int unreadCount = userManager.getUnreadCount();
            userManager.userStorage.saveIntValue(unreadCount + 1, "push_unread_count");
         }

         // The alert text is the map's "alert" entry cast to String.
         session.pushNotifier.handlePush((String)((Map)arg).get("alert"), true);
         break;
      }
      case 27: {
         ResultContinuation continuation = (ResultContinuation)arg;

         try {
            // get() blocks until the future finishes. On failure the cause is unwrapped when
            // present, so an ExecutionException delivers the original error, and an exception
            // without a cause is used itself.
            continuation.resumeWith(((ListenableFuture)target).get());
         } catch (Throwable e) {
            Throwable cause = e.getCause();
            if (cause == null) {
               cause = e;
            }

            // The test is on e, not cause, so only a CancellationException thrown directly by
            // get() cancels the continuation. Everything else, including interruption, resumes it
            // with a FailureResult.
            if (e instanceof CancellationException) {
               continuation.cancel(cause);
            } else {
               continuation.resumeWith(new FailureResult(cause));
            }
         }
         break;
      }
      case 28:
         try {
            ((com.mapbox.android.telemetry.f)arg).f((List)target, true);
         } catch (Throwable e) {
            Log.e("MapboxTelemetry", e.toString());
         }
         break;
      default:
         // Passes the response's continueIn value to PackageHandler.g.
         PackageHandler.g((PackageHandler)arg, ((ResponseData)target).continueIn);
      }
   }

   @Override
   public String toString() {
      // Only kind 0 gets a custom form, a helper named after this class whose chain carries the
      // callback. All other kinds fall back to Object's default toString.
      switch(this.kind) {
      case 0: {
         StringHelper helper = new StringHelper(TaskRunnable2.class.getSimpleName(), 14);
         FutureCallback callback = (FutureCallback)this.argument;
         ToStringNode node = new ToStringNode(2);
         ((ToStringNode)helper.tertiary).next = node;
         helper.tertiary = node;
         node.value = callback;
         return helper.toString();
      } default: {
         return super.toString();
      }
      }
   }
}
