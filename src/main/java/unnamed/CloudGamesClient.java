/*
 * Combines many small, unrelated roles in one class, told apart by the int mode each instance
 * carries: a bridge for cloud-gaming daemon replies, a data-store builder, a JSON content-type
 * matcher, a log wrapper, an executor dispatcher factory, a referential equality policy, an
 * identity easing curve and several task callbacks. The Context constructor registers a broadcast
 * receiver on its own handler thread. It also sets the static request map and app service holder.
 * The static response builders read that holder to log each reply before wrapping it. Of the
 * methods, only k and toString read mode: mode 4 picks the background executor and mode 11 changes
 * the printed name, while every other mode gets the default branch.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.RemoteException;
import android.util.Log;

import androidx.compose.animation.core.Easing;
import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.datastore.core.CorruptionHandler;
import androidx.datastore.core.Serializer;
import androidx.lifecycle.viewmodel.CreationExtras;

import com.facebook.FacebookRequestError;
import com.facebook.appevents.InternalAppEventsLogger;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.internal.consent_sdk.zzqp;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.annotations.concurrent.UiThread;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.iid.InstanceIdResult;

import io.ktor.http.ContentTypeMatcher;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;

public final class CloudGamesClient implements Easing, ComponentFactory, ContentTypeMatcher, SnapshotMutationPolicy, Continuation,
      CreationExtras.Key, zzqp, OnFailureListener, RemoteCall {
   public static CoilDiskCache diskCache;
   public static CloudGamesClient instance;
   /**
    * Replaced with a new empty map every time the Context constructor runs, so entries held in an
    * earlier map are no longer reachable through this field.
    */
   public static ConcurrentHashMap requestMap;
   public static AppServiceHolder appServiceHolder;
   /**
    * Each pair is (horizontal, vertical), each axis running from -1 to 1 with 0 as centered; the
    * single-axis constants below use the same scale, where -1 is the TOP and START value.
    */
   public static final Alignment2D TOP_START = new Alignment2D(-1.0F, -1.0F);
   public static final Alignment2D TOP_CENTER = new Alignment2D(0.0F, -1.0F);
   public static final Alignment2D TOP_END = new Alignment2D(1.0F, -1.0F);
   public static final Alignment2D CENTER_START = new Alignment2D(-1.0F, 0.0F);
   public static final Alignment2D CENTER = new Alignment2D(0.0F, 0.0F);
   public static final Alignment2D CENTER_END = new Alignment2D(1.0F, 0.0F);
   public static final Alignment2D BOTTOM_START = new Alignment2D(-1.0F, 1.0F);
   public static final Alignment2D BOTTOM_CENTER = new Alignment2D(0.0F, 1.0F);
   public static final Alignment2D BOTTOM_END = new Alignment2D(1.0F, 1.0F);
   public static final VerticalAlignment TOP = new VerticalAlignment(-1.0F);
   public static final VerticalAlignment CENTER_VERTICAL = new VerticalAlignment(0.0F);
   public static final HorizontalAlignment START = new HorizontalAlignment(-1.0F);
   public static final HorizontalAlignment CENTER_HORIZONTAL = new HorizontalAlignment(0.0F);
   /**
    * Each preset differs only in its mode; mode 4 changes k and mode 11 changes toString, so the
    * other presets take the default branch in both.
    */
   public static final CloudGamesClient VARIANT_3 = new CloudGamesClient(3);
   public static final CloudGamesClient BACKGROUND_DISPATCHER_FACTORY = new CloudGamesClient(4);
   public static final CloudGamesClient VARIANT_5 = new CloudGamesClient(5);
   public static final CloudGamesClient VARIANT_6 = new CloudGamesClient(6);
   public static final CloudGamesClient VARIANT_7 = new CloudGamesClient(7);
   public static final CloudGamesClient VARIANT_8 = new CloudGamesClient(8);
   public static final CloudGamesClient VARIANT_9 = new CloudGamesClient(9);
   public static final CloudGamesClient VARIANT_10 = new CloudGamesClient(10);
   public static final CloudGamesClient REFERENTIAL_EQUALITY_POLICY = new CloudGamesClient(11);
   public static final CloudGamesClient VARIANT_12 = new CloudGamesClient(12);
   public static final CloudGamesClient VARIANT_13 = new CloudGamesClient(13);
   public static final CloudGamesClient VARIANT_14 = new CloudGamesClient(14);
   public static final CloudGamesClient VARIANT_15 = new CloudGamesClient(15);
   public static final CloudGamesClient VARIANT_16 = new CloudGamesClient(16);
   public static final CloudGamesClient VARIANT_17 = new CloudGamesClient(17);
   public static final CloudGamesClient VARIANT_18 = new CloudGamesClient(18);
   public static final CloudGamesClient VARIANT_19 = new CloudGamesClient(19);
   public static final CloudGamesClient VARIANT_20 = new CloudGamesClient(20);
   public static final CloudGamesClient VARIANT_21 = new CloudGamesClient(21);
   public static final CloudGamesClient VARIANT_22 = new CloudGamesClient(22);
   public static final CloudGamesClient VARIANT_23 = new CloudGamesClient(23);
   public static final CloudGamesClient VARIANT_24 = new CloudGamesClient(24);
   public static final CloudGamesClient VARIANT_25 = new CloudGamesClient(25);
   public static final CloudGamesClient VARIANT_26 = new CloudGamesClient(26);
   public static final CloudGamesClient VARIANT_27 = new CloudGamesClient(27);
   public static final CloudGamesClient VARIANT_28 = new CloudGamesClient(28);
   public static final CloudGamesClient VARIANT_29 = new CloudGamesClient(29);
   private final int mode;

   /**
    * Mode 0 means k on this instance resolves the UiThread-qualified executor.
    */
   public CloudGamesClient(Context context) {
      this.mode = 0;
      IntentFilter filter = new IntentFilter("com.facebook.gamingservices.DAEMON_RESPONSE");
      HandlerThread thread = new HandlerThread("com.facebook.gamingservices.DAEMON_RESPONSE_HANDLER");
      // The thread must be started before getLooper is called, since getLooper returns null for a
      // thread that has not started; the receiver then runs its callbacks on this thread instead
      // of the main thread.
      thread.start();
      context.registerReceiver(new DaemonResponseReceiver(1), filter, null, new Handler(thread.getLooper()));
      requestMap = new ConcurrentHashMap();
      // createResponse and createErrorResponse both log through this static holder, so they rely
      // on it having been assigned before a reply is built.
      appServiceHolder = AppServiceHolder.getInstance(context);
   }

   public CloudGamesClient(int mode) {
      this.mode = mode;
   }

   /**
    * Sorts the reply by its keys. A non-null "success" holding an object or array becomes a
    * success response and is logged as one; any other shape becomes an error response. For
    * example, {"success":{"id":1}} returns that object, {"success":true} yields the invalid-format
    * error, and {"success":null,"error":{"code":4,"type":"T","message":"m"}} skips to the error
    * branch and reports code 4.
    */
   public static com.facebook.v createResponse(String requestId, JSONObject response) {
      if (!response.isNull("success")) {
         if (response.optJSONObject("success") != null) {
            AppServiceHolder holder = appServiceHolder;
            Bundle bundle = holder.buildRequestBundle(requestId);
            ((InternalAppEventsLogger) holder.delegate).logEventImplicitly("cloud_games_sending_success_response", bundle);
            return new com.facebook.v(new com.facebook.s(), null, response.optJSONObject("success"), null, null);
         } else if (response.optJSONArray("success") != null) {
            AppServiceHolder holder = appServiceHolder;
            Bundle bundle = holder.buildRequestBundle(requestId);
            ((InternalAppEventsLogger) holder.delegate).logEventImplicitly("cloud_games_sending_success_response", bundle);
            // The array form uses a different response constructor, with an empty string in the
            // object slot and the array as the last argument.
            return new com.facebook.v(new com.facebook.s(), null, "", response.optJSONArray("success"));
         } else {
            return createErrorResponse(new FacebookRequestError(20, "UNSUPPORTED_FORMAT", "The response format is invalid."), requestId);
         }
      } else if (!response.isNull("error")) {
         JSONObject error = response.optJSONObject("error");
         // An "error" value that is not an object, such as a plain string, is reported as the
         // invalid-format error; missing code, type or message fall back to the optInt and
         // optString defaults.
         return error != null ? createErrorResponse(new FacebookRequestError(error.optInt("code"), error.optString("type"), error.optString("message")), requestId) : createErrorResponse(new FacebookRequestError(20, "UNSUPPORTED_FORMAT", "The response format is invalid."), requestId);
      } else {
         return createErrorResponse(new FacebookRequestError(20, "UNSUPPORTED_FORMAT", "The response format is invalid."), requestId);
      }
   }

   // Bits 2 and 4 of mask mark the corruption handler and the migrations as left at their defaults.
   public static AppDataStore createDataStore(Serializer serializer, ReplacingCorruptionHandler corruptionHandler, List migrations, CoroutineScope scope, Function0 producer, int mask) {
      CorruptionHandler handler = corruptionHandler;
      if ((mask & 2) != 0) {
         corruptionHandler = null;
         handler = null;
      }

      List migrationList = (mask & 4) != 0 ? EmptyLists.EMPTY : migrations;
      SerializerStorage storage = new SerializerStorage(serializer, Producers.DEFAULT, producer);
      // A null handler, whether passed in or cleared by bit 2, is replaced by a default handler;
      // with mask 6 both the handler and the migration list take their defaults.
      CorruptionHandler effectiveHandler = corruptionHandler == null ? new DefaultCorruptionHandler(8) : handler;
      // The migrations run as the store's single initialization task.
      List initTasks = ListFactory.listOf(new DataMigrationsInit(migrationList, null, 5));
      return new AppDataStore(storage, initTasks, effectiveHandler, scope);
   }

   /**
    * Copies the error's code (as a decimal string), type and message into the request bundle and
    * logs it as an error event, then wraps the error in a response with no body.
    */
   public static com.facebook.v createErrorResponse(FacebookRequestError error, String requestId) {
      AppServiceHolder holder = appServiceHolder;
      Bundle bundle = holder.buildRequestBundle(requestId);
      bundle.putString("error_code", Integer.toString(error.b));
      bundle.putString("error_type", error.d);
      bundle.putString("error_message", error.b());
      ((InternalAppEventsLogger) holder.delegate).logEventImplicitly("cloud_games_sending_error_response", bundle);
      return new com.facebook.v(new com.facebook.s(), null, null, null, error);
   }

   /**
    * The output equals the input, so a fraction of 0.25 stays 0.25 and the curve is linear.
    */
   @Override
   public float a(float fraction) {
      return fraction;
   }

   /**
    * The task is completed with TRUE only after d returns; if d throws, setResult is never reached
    * here.
    */
   @Override
   public void accept(Object client, Object result) throws RemoteException {
      com.google.android.gms.internal.nearby.c nearbyClient = (com.google.android.gms.internal.nearby.c) client;
      TaskCompletionSource source = (TaskCompletionSource) result;
      Api api = NearbyApis.API;
      nearbyClient.d();
      source.setResult(Boolean.TRUE);
   }

   /**
    * Values are equal only when they are the same reference, so two distinct but equal strings
    * compare unequal.
    */
   @Override
   public boolean b(Object first, Object second) {
      return first == second;
   }

   // Matches application/json and any application/...+json type, ignoring parameters.
   @Override
   public boolean d(MimeType type) {
      if (!type.matches(ApplicationTypes.JSON)) {
         String value = (!((List) type.parameters).isEmpty() ? new MimeType(type.type, type.subtype, EmptyLists.EMPTY) : type).toString();
         if (!StringExtensions.startsWith(value, "application/", false) || !StringExtensions.endsWith(value, "+json", false)) {
            return false;
         }
      }
      return true;
   }

   /**
    * Levels 4 and above (Log.INFO through Log.ASSERT) always pass; lower levels pass only when
    * Log.isLoggable enables them for the tag, so debug and v may print nothing while w always
    * prints.
    */
   public boolean isLoggable(int level) {
      return 4 <= level || Log.isLoggable("FirebaseCrashlytics", level);
   }

   public void debug(String message) {
      if (this.isLoggable(3)) {
         Log.d("FirebaseCrashlytics", message, null);
      }
   }

   public void v(String message) {
      if (this.isLoggable(2)) {
         Log.v("FirebaseCrashlytics", message, null);
      }
   }

   public void w(String message, Exception exception) {
      if (this.isLoggable(5)) {
         Log.w("FirebaseCrashlytics", message, exception);
      }
   }

   /**
    * Mode 4 wraps the Background-qualified executor; every other mode, including 0 and 11, wraps
    * the UiThread-qualified one.
    */
   @Override
   public Object k(ComponentSource source) {
      switch (this.mode) {
      case 4: {
         Object executor = source.get(new Qualified(Background.class, Executor.class));
         return ExecutorDispatchers.from((Executor) executor);
      }
      default: {
         Object executor = source.get(new Qualified(UiThread.class, Executor.class));
         return ExecutorDispatchers.from((Executor) executor);
      }
      }
   }

   @Override
   public void onFailure(Exception exception) {
      Log.w("NearbyConnections", "Failed to start discovery.", exception);
   }

   /**
    * Unwraps the token from the completed task; getResult throws instead of returning when the
    * task failed.
    */
   @Override
   public Object then(Task task) {
      return ((InstanceIdResult) task.getResult()).getToken();
   }

   @Override
   public String toString() {
      switch (this.mode) {
      case 11:
         return "ReferentialEqualityPolicy";
      default:
         return super.toString();
      }
   }
}
