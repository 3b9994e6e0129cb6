/*
 * Carries an integer kind and two untyped slots and, when run, casts the slots to the types that
 * kind expects and forwards them to a single handler. The handlers cover ad load results, posting
 * a recovered notification, player size, string and error events, view indexing, billing and
 * WebView start-up callbacks, work cancellation checks, login client calls, and event and store
 * callbacks. All three fields are final and set once by either constructor, so an instance makes
 * the same call each time it runs. A slot holding the wrong type for its kind fails with
 * ClassCastException when run executes, not when the object is built.
 */
package unnamed;

import android.app.Notification;
import android.net.Uri;
import android.util.Log;

import androidx.webkit.WebViewCompat;
import androidx.webkit.WebViewStartUpResult;

import com.facebook.appevents.codeless.ViewIndexer;
import com.facebook.appevents.codeless.ViewIndexer$schedule$indexingTask$1;
import com.google.common.util.concurrent.ListenableFuture;
import com.ironsource.Y8;
import com.unity.androidnotifications.UnityNotificationManager;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.services.ads.UnityAdsImplementation;
import com.privonor.android.login.XLogin;
import com.privonor.android.login.callback.AuthViaDeviceIdCallback;
import com.privonor.android.login.callback.CheckUserAgeCallback;
import com.privonor.android.login.callback.DeleteCurrentUserPhoneCallback;
import com.privonor.android.login.callback.GetLinksForSocialAuthCallback;
import com.privonor.android.login.callback.GetUserPublicInfoCallback;
import com.privonor.android.login.callback.LinkDeviceToAccountCallback;
import com.privonor.android.login.callback.LinkEmailPasswordCallback;
import com.privonor.android.login.callback.OauthLogoutCallback;
import com.privonor.android.login.callback.UnlinkSocialNetworkCallback;
import com.privonor.android.login.callback.UpdateCurrentUserDetailsCallback;
import com.privonor.android.login.callback.UpdateCurrentUserFriendsCallback;
import com.privonor.android.login.callback.UpdateCurrentUserPhoneCallback;
import com.privonor.android.login.callback.UpdateSocialFriendsCallback;
import com.privonor.android.login.callback.UpdateUsersAttributesCallback;
import com.privonor.android.login.callback.UploadCurrentUserAvatarCallback;
import com.privonor.android.login.social.FriendsPlatform;
import com.privonor.android.login.social.SocialNetwork;
import com.privonor.android.mobile.Either;
import com.privonor.android.mobile.WebShop;
import com.privonor.android.mobile.PrivonorEvent;
import com.privonor.mobile.unity.PrivonorStoreClientNativeAndroid;

import java.io.File;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Future;

import org.json.JSONObject;

public final class DispatchRunnable implements Runnable {
    /**
     * Selects the branch in run: each value from 0 to 28 has its own case, and every other value,
     * negatives included, falls to the default case.
     */
    public final int kind;
    /**
     * Usually the receiver or callback for the chosen call, but in some cases it is the request
     * object; the expected type is fixed by the case that reads it.
     */
    public final Object target;
    /**
     * The payload paired with target; for the login cases a String payload always sits here with
     * the callback in target.
     */
    public final Object argument;
    public DispatchRunnable(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Stores the same three fields as the first constructor; the parameter order differs, so a
     * String payload selects this overload instead of the (int, Object, Object) one.
     */
    public DispatchRunnable(String argument, Object target, int kind) {
        this.kind = kind;
        this.argument = argument;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                UnityAdsImplementation.b((IUnityAdsLoadListener) this.target, (String) this.argument);
                return;
            case 1: {
                UnityNotificationManager unityNotificationManager = (UnityNotificationManager) this.target;
                Integer identifier = (Integer) this.argument;
                UnityNotificationManager current = UnityNotificationManager.j;
                // Recovers the builder saved under this identifier; when none is found the
                // notification is logged as lost and nothing is sent.
                Notification.Builder builder = unityNotificationManager.e(identifier);
                if (builder == null) {
                    Log.e("UnityNotifications", "Failed to recover builder, can't send notification");
                } else {
                    int id = identifier;
                    // Uses the cached activity class when present, otherwise looks one up from the
                    // manager's field a; if the lookup finds nothing, the method returns without
                    // building or sending anything.
                    Class activityClass = unityNotificationManager.c;
                    if (activityClass == null) {
                        activityClass = ActivityLookup.findActivityClass(unityNotificationManager.a);
                        if (activityClass == null) {
                            Log.e("UnityNotifications", "Activity not found, cannot show notification");
                            return;
                        }
                    }
                    // Builds the notification for that activity; a null result is skipped quietly,
                    // otherwise it is posted under the same integer id it was recovered with.
                    Notification notification = unityNotificationManager.a(activityClass, builder);
                    if (notification != null) {
                        unityNotificationManager.l(id, notification);
                    }
                }
                return;
            }
            case 2: {
                DeferredCall deferredCall = (DeferredCall) this.target;
                List list = (List) this.argument;
                ((ListReceiver) deferredCall.receiver).deliver((String) deferredCall.key, list);
                return;
            }
            case 3: {
                PlayerEventBridge bridge = (PlayerEventBridge) this.target;
                VideoSizeUpdate videoSize = (VideoSizeUpdate) this.argument;
                com.google.android.exoplayer2.b player = (com.google.android.exoplayer2.b) bridge.player;
                int sdkVersion = PlatformInfo.version;
                com.google.android.exoplayer2.d impl = player.a;
                // The new size is written onto the player state first and only then is event 25
                // queued, so the stored size is already in place when the event is sent.
                impl.h0 = videoSize;
                impl.l.c(25, new VideoSizeEvent(videoSize));
                return;
            }
            case 4: {
                PlayerEventBridge bridge = (PlayerEventBridge) this.target;
                String str = (String) this.argument;
                com.google.android.exoplayer2.b player = (com.google.android.exoplayer2.b) bridge.player;
                int sdkVersion = PlatformInfo.version;
                // Forwards the string to the player's listener object r; case 5 does the same with
                // an exception through A.
                player.a.r.f(str);
                return;
            }
            case 5: {
                PlayerEventBridge bridge = (PlayerEventBridge) this.target;
                Exception exc = (Exception) this.argument;
                com.google.android.exoplayer2.b player = (com.google.android.exoplayer2.b) bridge.player;
                int sdkVersion = PlatformInfo.version;
                player.a.r.A(exc);
                return;
            }
            case 6:
                ViewIndexer.b((ViewIndexer) this.target, (ViewIndexer$schedule$indexingTask$1) this.argument);
                return;
            case 7:
                ViewIndexer.a((String) this.argument, (ViewIndexer) this.target);
                return;
            case 8:
                WebShop.a((WebShop.ILaunchBillingFlowCallback) this.target, (Either) this.argument);
                return;
            case 9: {
                WebViewCompat.WebViewStartUpCallback callback = (WebViewCompat.WebViewStartUpCallback) this.target;
                WebViewStartUpResult result = (WebViewStartUpResult) this.argument;
                Uri uri = WebViewCompat.a;
                callback.onSuccess(result);
                return;
            }
            case 10: {
                ForegroundTask foregroundTask = (ForegroundTask) this.target;
                SettableResult settableResult = (SettableResult) this.argument;
                // When the task's own future is already cancelled, the result is cancelled too;
                // otherwise the result is chained to the worker's foreground-info future, so it
                // finishes when that future does.
                if (!(foregroundTask.future.value instanceof CancelledState)) {
                    settableResult.setFuture(foregroundTask.worker.getForegroundInfoAsync());
                } else {
                    settableResult.cancel(true);
                }
                return;
            }
            case 11: {
                WorkTask workTask = (WorkTask) this.target;
                Future future = (ListenableFuture) this.argument;
                // Only passes cancellation on: when the work task's future is cancelled, the given
                // future is cancelled with interruption, and otherwise nothing happens.
                if (workTask.future.value instanceof CancelledState) {
                    future.cancel(true);
                }
                return;
            }
            case 12:
                // Cases 12 to 26 each forward to a login client method. Where the payload is a
                // String, it is in argument and the callback is in target; where it is a request,
                // File, platform or network object, that object is in target and the callback is
                // in argument.
                XLogin.Companion.C((String) this.argument, (GetLinksForSocialAuthCallback) this.target);
                return;
            case 13:
                XLogin.Companion.a((UpdateFriendsRequest) this.target, (UpdateCurrentUserFriendsCallback) this.argument);
                return;
            case 14:
                XLogin.Companion.z((File) this.target, (UploadCurrentUserAvatarCallback) this.argument);
                return;
            case 15:
                XLogin.Companion.y((String) this.argument, (CheckUserAgeCallback) this.target);
                return;
            case 16:
                XLogin.Companion.t((FriendsPlatform) this.target, (UpdateSocialFriendsCallback) this.argument);
                return;
            case 17:
                XLogin.Companion.l((UserDetailsUpdate) this.target, (UpdateCurrentUserDetailsCallback) this.argument);
                return;
            case 18:
                XLogin.Companion.g((SocialNetwork) this.target, (UnlinkSocialNetworkCallback) this.argument);
                return;
            case 19:
                XLogin.Companion.s((String) this.argument, (DeleteCurrentUserPhoneCallback) this.target);
                return;
            case 20:
                XLogin.Companion.v((EmailPasswordLink) this.target, (LinkEmailPasswordCallback) this.argument);
                return;
            case 21:
                XLogin.Companion.I((UserPhoneUpdate) this.target, (UpdateCurrentUserPhoneCallback) this.argument);
                return;
            case 22:
                XLogin.Companion.d((String) this.argument, (OauthLogoutCallback) this.target);
                return;
            case 23:
                XLogin.Companion.b((DeviceLink) this.target, (LinkDeviceToAccountCallback) this.argument);
                return;
            case 24:
                XLogin.Companion.A((String) this.argument, (GetUserPublicInfoCallback) this.target);
                return;
            case 25:
                XLogin.Companion.h((UserAttributesUpdate) this.target, (UpdateUsersAttributesCallback) this.argument);
                return;
            case 26:
                XLogin.Companion.j((String) this.argument, (AuthViaDeviceIdCallback) this.target);
                return;
            case 27:
                // Passes both JSON objects on in the order target, argument.
                PrivonorEvent.k((JSONObject) this.target, (JSONObject) this.argument);
                return;
            case 28:
                PrivonorStoreClientNativeAndroid.k0((PrivonorStoreClientNativeAndroid) this.target, (Either) this.argument);
                return;
            default:
                // Reached for every kind outside 0 to 28, which must carry the default handler's
                // object and a Set.
                Y8.e((Y8) this.target, (Set) this.argument);
                return;
        }
    }
}
