/*
 * Runs one of thirty small coroutine tasks held in a single suspend-lambda class, picked by an
 * index fixed at construction. The tasks cover several areas: building first- and second-layer
 * consent view models for three banner variants, saving consents, checking channel states,
 * registering lifecycle observers, setting up banner and native-ad views, delivering ad callbacks,
 * deleting cache files, reading a watermark and ending measurement sessions. Each instance holds
 * up to two captured values. create copies them into a fresh instance, and for some indexes it
 * stores the invoke argument as the first value. invoke calls create (or a constructor directly)
 * and then invokeSuspend with a Unit result. invokeSuspend switches on the index, hands the two
 * longest tasks to private helpers, and rethrows every throwable unchanged.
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

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd;
import com.google.android.libraries.ads.mobile.sdk.common.AdEventCallback;
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem;
import com.usercentrics.sdk.services.deviceStorage.DeviceStorage;
import com.usercentrics.sdk.services.deviceStorage.models.StorageTCF;
import com.usercentrics.sdk.services.settings.ISettingsLegacy;
import com.usercentrics.sdk.services.tcf.interfaces.TCFData;
import com.usercentrics.sdk.ui.components.UCImageView;
import com.usercentrics.sdk.v2.consent.data.ConsentStringObject;
import com.usercentrics.sdk.v2.consent.data.DataTransferObject;
import com.usercentrics.sdk.v2.consent.data.SaveConsentsData;
import com.usercentrics.sdk.v2.settings.data.CCPASettings;
import com.usercentrics.sdk.v2.settings.data.FirstLayer;
import com.usercentrics.sdk.v2.settings.data.SecondLayer;
import com.usercentrics.sdk.v2.settings.data.TCF2Settings;
import com.usercentrics.sdk.v2.settings.data.UsercentricsCustomization;
import com.usercentrics.sdk.v2.settings.data.UsercentricsLabels;
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings;
import com.usercentrics.sdk.v2.settings.service.ISettingsService;
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization;
import com.usercentrics.sdk.v2.translation.service.ITranslationService;

import io.ktor.utils.io.ByteReadChannel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.TimeoutCancellationException;

/** Suspend block that runs one of several ad and consent tasks, chosen by {@code caseIndex}. */
public final class AdSuspendTask extends SuspendLambdaBase implements Function2 {
  /**
   * Chooses the branch taken by create, invoke and invokeSuspend. Indexes 0 to 28 have their own
   * branches; any other value falls into the default branch, and create rebuilds that branch with
   * index 29.
   */
  public final int caseIndex;
  /**
   * Not final because create assigns it after construction for indexes 2, 3, 5, 6, 7, 8, 11, 13,
   * 16, 18, 22 and 24, where it receives invoke's first argument. For every other index it holds
   * the first captured object.
   */
  public Object first;
  /**
   * The captured value that create passes on unchanged to the fresh instance; each branch casts it
   * to the type that branch expects.
   */
  public final Object second;

  /** Deletes a file from the persistent cache and reports the outcome. */
  private final Object invokeSuspendDeleteCache(Object result) throws ads_mobile_sdk.tu0 {
    // Rethrows when the resumed result is a failure, so the deletion never runs after a failed
    // resume; every branch in this class starts the same way.
    CoroutineUtils.throwOnFailure(result);
    // The cache object is field b of the ae2 held in first, and the file name comes from the
    // captured second value.
    ads_mobile_sdk.d6 cache = ((ads_mobile_sdk.ae2) first).b;
    String fileName = (String) this.second;
    // Calling getClass on each value throws NullPointerException for a null cache or name before
    // any tracing work happens.
    cache.getClass();
    fileName.getClass();
    ads_mobile_sdk.fw0 eventName = ads_mobile_sdk.fw0.CUI_NAME_PERSISTENT_CACHE_FILE_DELETE;
    WeakHashMap traces = ads_mobile_sdk.hh3.a;
    // Opens a trace for the delete event. The success path closes it at the end of the method, and
    // the error path closes it through closeFinally with the failure attached.
    ads_mobile_sdk.rg3 trace = ads_mobile_sdk.hh3.a(eventName, NoItems.INSTANCE, true);
    Object outcome;
    try {
      // The labeled block lets the missing-directory case skip the file lookup but still reach the
      // outcome handling that follows the block.
      done: {
        // cache.b remembers a positive existence check of the directory cache.a, so once it is
        // true the directory is not checked again. A false result leads to a fresh check on every
        // call.
        if (!cache.b) {
          cache.b = cache.a.exists();
          if (!cache.b) {
            outcome = new ads_mobile_sdk.ev0("Cache directory not found", 1);
            break done;
          }
        }
        // cache.b(fileName) returns null for names it rejects, and that case reports "Invalid
        // filename" without touching the file system.
        File file = cache.b(fileName);
        if (file == null) {
          outcome = new ads_mobile_sdk.ev0("Invalid filename", 1);
        } else if (!file.exists()) {
          outcome = new ads_mobile_sdk.ev0("File not found", 1);
        } else if (file.delete()) {
          // Success is an hv0 wrapping Unit. Every failure is an ev0 carrying a message and the
          // value 1, so callers tell the cases apart by type and message.
          outcome = new ads_mobile_sdk.hv0(UnitValue.INSTANCE);
        } else {
          outcome = new ads_mobile_sdk.ev0("Failed to delete file", 1);
        }
      }
      // Outcomes that are av0 instances are passed to xh3.a with false before the method returns;
      // other outcomes go straight back to the caller.
      if (outcome instanceof ads_mobile_sdk.av0) {
        ads_mobile_sdk.xh3.a((ads_mobile_sdk.av0) outcome, false);
      }
    } catch (Throwable error) {
      try {
        // The trace records every error first. It records the error a second time through trace.a
        // unless the error is an es3, which is rethrown at once.
        trace.b(error);
        if (error instanceof ads_mobile_sdk.es3) {
          throw error;
        }
        trace.a(error);
        // The timeout test must come before the general CancellationException test:
        // TimeoutCancellationException extends CancellationException, so swapping the two would
        // wrap timeouts in ou0 instead of uw0.
        if (error instanceof TimeoutCancellationException) {
          throw new ads_mobile_sdk.uw0((TimeoutCancellationException) error);
        }
        if (error instanceof CancellationException) {
          throw new ads_mobile_sdk.ou0((CancellationException) error);
        }
        // An mv0 passes through unchanged. Any other throwable is wrapped in tu0, the only checked
        // exception this method declares.
        if (error instanceof ads_mobile_sdk.mv0) {
          throw error;
        }
        throw new ads_mobile_sdk.tu0(error);
      } catch (Throwable failure) {
        // Whichever exception leaves the mapping above, the finally block closes the trace with
        // that failure before it propagates.
        try {
          throw failure;
        } finally {
          CloseUtils.closeFinally(trace, failure);
        }
      }
    }
    // Only the normal path reaches this close. An exception path never gets here, because it has
    // already closed the trace in the finally block.
    trace.close();
    return outcome;
  }

  /** Places the AdChoices view and fills the media slot with the main image. */
  private final Object invokeSuspendAttachBanner(Object result) {
    CoroutineUtils.throwOnFailure(result);
    // The renderer supplies the config (h), the asset set (c), the flags (d), the images (e) and a
    // scope (b). The ad view supplies child views looked up by string ids.
    ads_mobile_sdk.iw1 renderer = (ads_mobile_sdk.iw1) this.first;
    ads_mobile_sdk.ew1 adView = (ads_mobile_sdk.ew1) this.second;
    AdCookieStore config = renderer.h;
    ads_mobile_sdk.it1 assets = renderer.c;
    AdCookieStore attribution;
    // A missing config, or an exception while reading its "attribution" object, leaves attribution
    // null, which later means the frame is not publisher rendered.
    if (config != null) {
      try {
        attribution = config.getObject("attribution");
      } catch (Exception e) {
        attribution = null;
      }
    } else {
      attribution = null;
    }
    ViewGroup attributionGroup;
    // attributionGroup is the view with id "3011" only when attribution.allow_pub_rendering reads
    // as true and that view is an AttributionFrame. A missing key, an unreadable value, false or
    // another view type all break out to null.
    found: {
      notFound: {
        if (attribution != null) {
          try {
            if (!attribution.get("allow_pub_rendering").getAsBoolean()) {
              break notFound;
            }
          } catch (Exception e) {
            break notFound;
          }
          View view = adView.b("3011");
          if (view instanceof AttributionFrame) {
            attributionGroup = (AttributionFrame) view;
            break found;
          }
        }
      }
      attributionGroup = null;
    }
    int publisherRendered;
    // publisherRendered is 1 when the publisher's frame exists. It decides whether the AdChoices
    // view goes into that frame as is, or into a new full-size frame positioned by placement
    // rules.
    if (attributionGroup != null) {
      publisherRendered = 1;
    } else {
      publisherRendered = 0;
    }
    View rootView = adView.c();
    Context context;
    if (rootView != null) {
      context = rootView.getContext();
    } else {
      context = null;
    }
    // Without a root view or its context, all AdChoices work is skipped, but the media slot below
    // is still handled.
    if (context != null) {
      // -2 is WRAP_CONTENT for both width and height, so the icon keeps its own size and only the
      // alignment rules position it.
      RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-2, -2);
      View adChoicesView = assets.t;
      // An existing AdChoices view from assets.t is reused and only repositioned. When the layer
      // is not publisher rendered and a placement is known, its layout params are replaced.
      if (adChoicesView != null) {
        if (publisherRendered == 0) {
          AdChoicesPlacement placement = assets.u;
          if (placement != null) {
            // Rule 10 is ALIGN_PARENT_TOP, 12 is ALIGN_PARENT_BOTTOM, 9 is ALIGN_PARENT_LEFT and
            // 11 is ALIGN_PARENT_RIGHT. Cases 1 to 4 therefore pin the icon to top-left,
            // bottom-left, bottom-right and top-right; the default adds no rule.
            switch (eu5.$SwitchMap$unnamed$i7[placement.ordinal()]) {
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
        // With no prebuilt view, a new t61 is built from the AdChoices info in assets.h. When that
        // info is also null, no icon is placed at all.
        ads_mobile_sdk.rd1 adChoicesInfo = assets.h;
        if (adChoicesInfo == null) {
          adChoicesView = null;
        } else {
          // Rules are only added when the layer is not publisher rendered. The params are passed
          // to the new view in both cases, so a publisher-rendered icon keeps plain wrap-content
          // params.
          if (publisherRendered == 0) {
            AdChoicesPlacement placement = adChoicesInfo.g;
            switch (eu5.$SwitchMap$unnamed$i7[placement.ordinal()]) {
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
          adChoicesView = new ads_mobile_sdk.t61(context, adChoicesInfo, params);
          ads_mobile_sdk.ov flags = renderer.d;
          flags.getClass();
          // The accessibility description is read from the flag
          // "gads:ad_choices_content_description" and falls back to "Ad Choices Icon" when the
          // flag is unset.
          adChoicesView.setContentDescription((String) flags.a("gads:ad_choices_content_description", "Ad Choices Icon",
              ads_mobile_sdk.fo.a$25));
        }
      }
      if (adChoicesView != null) {
        // The icon is detached from any earlier parent first, because adding a view that already
        // has a parent throws IllegalStateException. This matters when a reused icon was placed on
        // an earlier render.
        ViewGroup parent = (ViewGroup) adChoicesView.getParent();
        if (parent != null) {
          parent.removeView(adChoicesView);
        }
        // Publisher rendering clears the frame's children and puts only the icon in it. Otherwise
        // the icon is wrapped in a new match-parent AttributionFrame, which is added only when
        // adView.d() returns a container.
        if (publisherRendered != 0) {
          if (attributionGroup != null) {
            attributionGroup.removeAllViews();
          }
          if (attributionGroup != null) {
            attributionGroup.addView(adChoicesView);
          }
        } else {
          AttributionFrame frame = new AttributionFrame(context);
          frame.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
          frame.addView(adChoicesView);
          ViewGroup container = adView.d();
          if (container != null) {
            container.addView(frame);
          }
        }
        // The icon is registered with the ad view under id "3012", whichever of the two placement
        // paths was used.
        adView.a(adChoicesView, "3012");
      }
    }
    // The media slot is the view with id "3010" when that view is a ViewGroup, and null otherwise.
    View slotView = adView.b("3010");
    ViewGroup mediaSlot;
    if (slotView instanceof ViewGroup) {
      mediaSlot = (ViewGroup) slotView;
    } else {
      mediaSlot = null;
    }
    // Launches an l5 task on the renderer's scope with the slot, even when the slot is null,
    // before the slot is filled below.
    CoroutineLauncher.launch(renderer.b, null, new ads_mobile_sdk.l5(renderer, mediaSlot, null, 3), 3);
    if (mediaSlot != null) {
      // When renderer.a accepts the slot, assets.j (if present) gets a DelegatingCallback for the
      // ad view in its field u, and the slot is not touched here. Otherwise the slot is cleared
      // and refilled with the main image.
      if (renderer.a(mediaSlot)) {
        ads_mobile_sdk.cy0 webView = assets.j;
        if (webView != null) {
          webView.u = new DelegatingCallback(adView, 26);
        }
      } else {
        mediaSlot.removeAllViews();
        View currentRoot = adView.c();
        if (currentRoot != null) {
          Context rootContext = currentRoot.getContext();
          rootContext.getClass();
          ads_mobile_sdk.we1 images = renderer.e;
          images.getClass();
          // The image comes from images.a.f. A missing image or drawable leaves the slot empty
          // after clearing.
          ads_mobile_sdk.zf1 image = images.a.f;
          Drawable drawable;
          if (image != null) {
            drawable = image.a;
          } else {
            drawable = null;
          }
          if (drawable != null) {
            ImageView imageView = new ImageView(rootContext);
            imageView.setImageDrawable(drawable);
            ImageView.ScaleType scaleType = adView.e();
            // The ad view's own scale type wins, and iw1.i is used when it returns null. The image
            // matches the slot's size in both directions.
            imageView.setScaleType(scaleType == null ? ads_mobile_sdk.iw1.i : scaleType);
            imageView.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            mediaSlot.addView(imageView);
          }
        }
      }
    }
    return UnitValue.INSTANCE;
  }

  @Override
  public final Continuation create(Object value, Continuation continuation) {
    // Each branch builds a fresh instance for the same index. Paired branches copy first and
    // second and ignore value. The other branches copy only second and store value as first, which
    // is how invoke hands them their input.
    int index = this.caseIndex;
    Object captured = this.second;
    switch (index) {
      case 0:
        return new AdSuspendTask((LayerDataProvider) this.first, (SettingsData) captured, continuation, 0);
      case 1:
        return new AdSuspendTask((ConsentsService) this.first, (ConsentTrigger) captured, continuation, 1);
      case 2:
        {
          AdSuspendTask task = new AdSuspendTask((ByteReadChannel) captured, continuation, 2);
          task.first = value;
          return task;
        }
      case 3:
        {
          AdSuspendTask task = new AdSuspendTask((ChannelState) captured, continuation, 3);
          task.first = value;
          return task;
        }
      case 4:
        return new AdSuspendTask((ConsentRequestService) this.first, (String) captured, continuation, 4);
      case 5:
        {
          AdSuspendTask task = new AdSuspendTask((Function0) captured, continuation, 5);
          task.first = value;
          return task;
        }
      case 6:
        {
          AdSuspendTask task = new AdSuspendTask((LifecycleCoroutineScopeImpl) captured, continuation, 6);
          task.first = value;
          return task;
        }
      case 7:
        {
          AdSuspendTask task = new AdSuspendTask((FlowSource) captured, continuation, 7);
          task.first = value;
          return task;
        }
      case 8:
        {
          AdSuspendTask task = new AdSuspendTask((Set) captured, continuation, 8);
          task.first = value;
          return task;
        }
      case 9:
        return new AdSuspendTask((UCImageView) this.first, (String) captured, continuation, 9);
      case 10:
        return new AdSuspendTask((BannerAdView) this.first, (BannerAd) captured, continuation, 10);
      case 11:
        {
          AdSuspendTask task = new AdSuspendTask((ads_mobile_sdk.hr1) captured, continuation, 11);
          task.first = value;
          return task;
        }
      case 12:
        // The ph0-based indexes (12, 19, 25 and 26) use the constructor that takes the
        // continuation first, but the fields end up in the same places.
        return new AdSuspendTask(continuation, (ads_mobile_sdk.ph0) this.first, (FullScreenShowError) captured, 12);
      case 13:
        {
          AdSuspendTask task = new AdSuspendTask((ads_mobile_sdk.xv) captured, continuation, 13);
          task.first = value;
          return task;
        }
      case 14:
        return new AdSuspendTask((ads_mobile_sdk.h33) this.first, (ads_mobile_sdk.cy0) captured, continuation, 14);
      case 15:
        return new AdSuspendTask((ads_mobile_sdk.cy0) this.first, (Toolbar) captured, continuation, 15);
      case 16:
        {
          AdSuspendTask task = new AdSuspendTask((ads_mobile_sdk.j42) captured, continuation, 16);
          task.first = value;
          return task;
        }
      case 17:
        return new AdSuspendTask((ads_mobile_sdk.iw1) this.first, (ads_mobile_sdk.ew1) captured, continuation, 17);
      case 18:
        {
          AdSuspendTask task = new AdSuspendTask((ads_mobile_sdk.gp3) captured, continuation, 18);
          task.first = value;
          return task;
        }
      case 19:
        return new AdSuspendTask(continuation, (ads_mobile_sdk.ph0) this.first, (AdPaidValue) captured, 19);
      case 20:
        return new AdSuspendTask((ads_mobile_sdk.cy0) this.first, (ads_mobile_sdk.k01) captured, continuation, 20);
      case 21:
        return new AdSuspendTask((ads_mobile_sdk.ae2) this.first, (String) captured, continuation, 21);
      case 22:
        {
          AdSuspendTask task = new AdSuspendTask((ads_mobile_sdk.wr3) captured, continuation, 22);
          task.first = value;
          return task;
        }
      case 23:
        return new AdSuspendTask((ads_mobile_sdk.nj3) this.first, (Context) captured, continuation, 23);
      case 24:
        {
          AdSuspendTask task = new AdSuspendTask((RequestState) captured, continuation, 24);
          task.first = value;
          return task;
        }
      case 25:
        return new AdSuspendTask(continuation, (ads_mobile_sdk.ph0) this.first, (String) captured, 25);
      case 26:
        return new AdSuspendTask(continuation, (ads_mobile_sdk.ph0) this.first, (RewardItem) captured, 26);
      case 27:
        return new AdSuspendTask((ads_mobile_sdk.uo2) this.first, (ads_mobile_sdk.lv0) captured, continuation, 27);
      case 28:
        return new AdSuspendTask((AdCookieStore) this.first, (ads_mobile_sdk.it1) captured, continuation, 28);
      default:
        // Any index not listed, including 29 itself, builds index 29, so a default-branch instance
        // always recreates as the finishing task.
        return new AdSuspendTask((ads_mobile_sdk.b82) this.first, (ads_mobile_sdk.q6) captured, continuation, 29);
    }
  }

  @Override
  public final Object invoke(Object value, Object completion) {
    // Every branch runs a fresh instance with Unit as the resumed result, which passes
    // throwOnFailure. Indexes 0, 2, 3, 4, 5, 8, 9, 15, 21, 24 and the default return
    // invokeSuspend's result; the other branches return Unit.
    int index = this.caseIndex;
    Object captured = this.second;
    UnitValue unitValue = UnitValue.INSTANCE;
    switch (index) {
      case 0:
        // The casts here check the argument's type. A scope or value of the wrong type fails with
        // ClassCastException before any task work starts.
        return ((AdSuspendTask) create((ConsentCoroutineScope) value, (Continuation) completion)).invokeSuspend(unitValue);
      case 1:
        {
          ((AdSuspendTask) create((ConsentCoroutineScope) value, (Continuation) completion)).invokeSuspend(unitValue);
          return unitValue;
        }
      case 2:
        return ((AdSuspendTask) create(value, (Continuation) completion)).invokeSuspend(unitValue);
      case 3:
        return ((AdSuspendTask) create((ChannelState) value, (Continuation) completion)).invokeSuspend(unitValue);
      case 4:
        return ((AdSuspendTask) create((ConsentCoroutineScope) value, (Continuation) completion)).invokeSuspend(unitValue);
      case 5:
        return ((AdSuspendTask) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unitValue);
      case 6:
        {
          ((AdSuspendTask) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unitValue);
          return unitValue;
        }
      case 7:
        {
          ((AdSuspendTask) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unitValue);
          throw null;
        }
      case 8:
        return ((AdSuspendTask) create((ConfigMapHolder) value, (Continuation) completion)).invokeSuspend(unitValue);
      case 9:
        return ((AdSuspendTask) create((CoroutineScope) value, (Continuation) completion)).invokeSuspend(unitValue);
      case 10:
        {
          CoroutineScope scope = (CoroutineScope) value;
          Continuation continuation = (Continuation) completion;
          // From here on, several branches call a constructor directly instead of create. The
          // fresh instance is the same, and the scope argument is cast but never used.
          new AdSuspendTask((BannerAdView) first, (BannerAd) captured, continuation, 10).invokeSuspend(unitValue);
          return unitValue;
        }
      case 11:
        {
          ads_mobile_sdk.cy0 webView = (ads_mobile_sdk.cy0) value;
          Continuation continuation = (Continuation) completion;
          // These branches pass their argument through first, matching what create does for the
          // same index.
          AdSuspendTask task = new AdSuspendTask((ads_mobile_sdk.hr1) captured, continuation, 11);
          task.first = webView;
          task.invokeSuspend(unitValue);
          return unitValue;
        }
      case 12:
        {
          CoroutineScope scope = (CoroutineScope) value;
          Continuation continuation = (Continuation) completion;
          new AdSuspendTask(continuation, (ads_mobile_sdk.ph0) first, (FullScreenShowError) captured, 12).invokeSuspend(unitValue);
          return unitValue;
        }
      case 13:
        {
          ads_mobile_sdk.cy0 webView = (ads_mobile_sdk.cy0) value;
          Continuation continuation = (Continuation) completion;
          AdSuspendTask task = new AdSuspendTask((ads_mobile_sdk.xv) captured, continuation, 13);
          task.first = webView;
          task.invokeSuspend(unitValue);
          return unitValue;
        }
      case 14:
        {
          CoroutineScope scope = (CoroutineScope) value;
          Continuation continuation = (Continuation) completion;
          new AdSuspendTask((ads_mobile_sdk.h33) first, (ads_mobile_sdk.cy0) captured, continuation, 14).invokeSuspend(unitValue);
          return unitValue;
        }
      case 15:
        {
          CoroutineScope scope = (CoroutineScope) value;
          Continuation continuation = (Continuation) completion;
          return new AdSuspendTask((ads_mobile_sdk.cy0) first, (Toolbar) captured, continuation, 15).invokeSuspend(unitValue);
        }
      case 16:
        {
          SQLiteDatabase database = (SQLiteDatabase) value;
          Continuation continuation = (Continuation) completion;
          AdSuspendTask task = new AdSuspendTask((ads_mobile_sdk.j42) captured, continuation, 16);
          task.first = database;
          task.invokeSuspend(unitValue);
          return unitValue;
        }
      case 17:
        {
          CoroutineScope scope = (CoroutineScope) value;
          Continuation continuation = (Continuation) completion;
          new AdSuspendTask((ads_mobile_sdk.iw1) first, (ads_mobile_sdk.ew1) captured, continuation, 17).invokeSuspend(unitValue);
          return unitValue;
        }
      case 18:
        {
          ads_mobile_sdk.cy0 webView = (ads_mobile_sdk.cy0) value;
          Continuation continuation = (Continuation) completion;
          AdSuspendTask task = new AdSuspendTask((ads_mobile_sdk.gp3) captured, continuation, 18);
          task.first = webView;
          task.invokeSuspend(unitValue);
          return unitValue;
        }
      case 19:
        {
          CoroutineScope scope = (CoroutineScope) value;
          Continuation continuation = (Continuation) completion;
          new AdSuspendTask(continuation, (ads_mobile_sdk.ph0) first, (AdPaidValue) captured, 19).invokeSuspend(unitValue);
          return unitValue;
        }
      case 20:
        {
          CoroutineScope scope = (CoroutineScope) value;
          Continuation continuation = (Continuation) completion;
          new AdSuspendTask((ads_mobile_sdk.cy0) first, (ads_mobile_sdk.k01) captured, continuation, 20).invokeSuspend(unitValue);
          return unitValue;
        }
      case 21:
        {
          CoroutineScope scope = (CoroutineScope) value;
          Continuation continuation = (Continuation) completion;
          return new AdSuspendTask((ads_mobile_sdk.ae2) first, (String) captured, continuation, 21).invokeSuspend(unitValue);
        }
      case 22:
        {
          ads_mobile_sdk.cy0 webView = (ads_mobile_sdk.cy0) value;
          Continuation continuation = (Continuation) completion;
          AdSuspendTask task = new AdSuspendTask((ads_mobile_sdk.wr3) captured, continuation, 22);
          task.first = webView;
          task.invokeSuspend(unitValue);
          return unitValue;
        }
      case 23:
        {
          CoroutineScope scope = (CoroutineScope) value;
          Continuation continuation = (Continuation) completion;
          new AdSuspendTask((ads_mobile_sdk.nj3) first, (Context) captured, continuation, 23).invokeSuspend(unitValue);
          return unitValue;
        }
      case 24:
        {
          ads_mobile_sdk.td1 source = (ads_mobile_sdk.td1) value;
          Continuation continuation = (Continuation) completion;
          AdSuspendTask task = new AdSuspendTask((RequestState) captured, continuation, 24);
          task.first = source;
          return task.invokeSuspend(unitValue);
        }
      case 25:
        {
          CoroutineScope scope = (CoroutineScope) value;
          Continuation continuation = (Continuation) completion;
          new AdSuspendTask(continuation, (ads_mobile_sdk.ph0) first, (String) captured, 25).invokeSuspend(unitValue);
          return unitValue;
        }
      case 26:
        {
          CoroutineScope scope = (CoroutineScope) value;
          Continuation continuation = (Continuation) completion;
          new AdSuspendTask(continuation, (ads_mobile_sdk.ph0) first, (RewardItem) captured, 26).invokeSuspend(unitValue);
          return unitValue;
        }
      case 27:
        {
          CoroutineScope scope = (CoroutineScope) value;
          Continuation continuation = (Continuation) completion;
          new AdSuspendTask((ads_mobile_sdk.uo2) first, (ads_mobile_sdk.lv0) captured, continuation, 27).invokeSuspend(unitValue);
          return unitValue;
        }
      case 28:
        {
          CoroutineScope scope = (CoroutineScope) value;
          Continuation continuation = (Continuation) completion;
          new AdSuspendTask((AdCookieStore) first, (ads_mobile_sdk.it1) captured, continuation, 28).invokeSuspend(unitValue);
          return unitValue;
        }
      default:
        {
          CoroutineScope scope = (CoroutineScope) value;
          Continuation continuation = (Continuation) completion;
          return new AdSuspendTask((ads_mobile_sdk.b82) first, (ads_mobile_sdk.q6) captured, continuation, 29).invokeSuspend(unitValue);
        }
    }
  }

  @Override
  public final Object invokeSuspend(Object result) {
    try {
      // matched, consentString and outcome start as false or null. Branches that never assign them
      // return those defaults.
      int index = this.caseIndex;
      boolean matched = false;
      ConsentStringObject consentString = null;
      Object outcome = null;
      switch (index) {
        case 0:
          {
            ButtonType okButton = ButtonType.OK;
            ButtonType manageButton = ButtonType.MANAGE_SETTINGS;
            CloseOption iconOption = CloseOption.ICON;
            SessionRequest moreInfoLink = SessionRequest.MORE_INFORMATION_LINK;
            SessionRequest imprintLink = SessionRequest.IMPRINT_LINK;
            SessionRequest privacyLink = SessionRequest.PRIVACY_POLICY_LINK;
            NoItems noItems = NoItems.INSTANCE;
            // The request supplies the UI parts for each variant and the controller id. The
            // provider supplies the settings, translation, TCF, CCPA and ad-tech sources.
            SettingsData request = (SettingsData) this.second;
            CoroutineUtils.throwOnFailure(result);
            LayerDataProvider provider = (LayerDataProvider) this.first;
            ITranslationService translationService = provider.translationService;
            ISettingsService settingsService = provider.settingsService;
            ISettingsLegacy settingsLegacy = provider.settingsLegacy;
            // The variant's ordinal picks the builder: 0 uses GdprLayerBuilder, 1 the CCPA first-
            // and second-layer builders, and 2 the TCF builders. Any other ordinal goes to
            // noBranchMatched.
            int ordinal = provider.variant.ordinal();
            LayerViewData viewData;
            if (ordinal != 0) {
              if (ordinal != 1) {
                if (ordinal == 2) {
                  TCFData tcfData = provider.tcfSource.getTcfData();
                  SettingsData current = settingsLegacy.a();
                  SettingsBundle bundle = settingsService.a();
                  bundle.getClass();
                  UsercentricsSettings settings = bundle.settings;
                  LegalBasisLocalization localization = translationService.a();
                  localization.getClass();
                  LayerParts tcfUi = request.tcfUi;
                  tcfUi.getClass();
                  UiTheme theme = (UiTheme) tcfUi.theme;
                  List categories = current.categories;
                  List services = current.services;
                  TcfLabelSource labelSource = (TcfLabelSource) request.tcfUi.labelSource;
                  String controllerId = request.controllerId;
                  List providers = provider.adTechSource.getProviders();
                  // A null provider list from the ad-tech source becomes the empty NoItems list,
                  // so the second-layer builder always receives a list.
                  List providerList = providers == null ? noItems : providers;
                  settings.getClass();
                  TCF2Settings tcf2 = settings.t;
                  categories.getClass();
                  services.getClass();
                  controllerId.getClass();
                  TcfFirstLayerBuilder firstLayer = new TcfFirstLayerBuilder(settings, tcfData, theme, categories, services);
                  // The builder's stacks value is read by both the purpose and the feature
                  // sections below; each section filters it in its own way.
                  LazyRef stacks = firstLayer.stacks;
                  TcfSecondLayerBuilder secondLayer = new TcfSecondLayerBuilder(settings, tcfData, localization, theme,
                      categories, services, labelSource, controllerId, providerList);
                  tcf2.getClass();
                  String acceptLabel = tcf2.q;
                  String denyLabel = tcf2.r;
                  String manageLabel = tcf2.t;
                  String saveLabel = tcf2.s;
                  // The accept, deny, manage and save labels all come from the TCF settings, not
                  // from the general labels that the other variants use.
                  LabelGroup buttonLabels = new LabelGroup(acceptLabel, denyLabel, manageLabel, saveLabel);
                  LabelSet labelSet = (LabelSet) labelSource.labels;
                  GeneralLabels generalLabels = (GeneralLabels) labelSet.generalLabels;
                  ServiceLabels serviceLabels = (ServiceLabels) labelSet.serviceLabels;
                  AccessibilityLabels accessibilityLabels = (AccessibilityLabels) labelSet.accessibilityLabels;
                  LabelGroup labels = new LabelGroup(generalLabels, serviceLabels, buttonLabels, accessibilityLabels, 12);
                  boolean editable = firstLayer.editable;
                  Object layoutCompanion = FirstLayerModel.Companion;
                  LayerLayout layout;
                  // The layout falls back to FirstLayerModel.DEFAULT_LAYOUT when the TCF settings
                  // or their layout field x are null.
                  if (tcf2 == null || (layout = tcf2.x) == null) {
                    FirstLayerModel.Companion.getClass();
                    layout = FirstLayerModel.DEFAULT_LAYOUT;
                  }
                  UsercentricsLabels uiLabels = settings.a;
                  tcf2.getClass();
                  String manageSettingsLabel = tcf2.t;
                  String title = tcf2.a;
                  LinkItem manageLink;
                  // Manage settings shows up as exactly one of two things: a link when
                  // manageAsButton is false, or a button when it is true.
                  if (!firstLayer.manageAsButton()) {
                    LinkItem.Companion.getClass();
                    manageSettingsLabel.getClass();
                    LinkType manageType = LinkType.MANAGE_SETTINGS;
                    manageLink = new LinkItem(manageSettingsLabel, null, manageType, moreInfoLink);
                  } else {
                    manageLink = null;
                  }
                  // The links are kept in the order privacy, imprint, manage settings, vendor
                  // list. filterNotNull drops a null manage link, and the loop below then drops
                  // links whose isEmpty returns true.
                  LinkItem[] links = new LinkItem[4];
                  String vendorListLabel = tcf2.u;
                  LinkType vendorListType = LinkType.VENDOR_LIST;
                  LinkItem vendorListLink = new LinkItem(vendorListLabel, null, vendorListType, moreInfoLink);
                  LinkItemCompanion linkFactory = LinkItem.Companion;
                  String privacyLabel = uiLabels.D;
                  String privacyUrl = settings.f;
                  linkFactory.getClass();
                  links[0] = LinkItemCompanion.fromLink(privacyLink, privacyLabel, privacyUrl);
                  links[1] = LinkItemCompanion.fromLink(imprintLink, uiLabels.C, settings.e);
                  links[2] = manageLink;
                  links[3] = vendorListLink;
                  ArrayList presentLinks = ArrayHelpers.filterNotNull(links);
                  ArrayList visibleLinks = new ArrayList<>();
                  int linkCount = presentLinks.size();
                  int linkIndex = 0;
                  while (linkIndex < linkCount) {
                    Object link = presentLinks.get(linkIndex);
                    linkIndex++;
                    if (!((LinkItem) link).isEmpty()) {
                      visibleLinks.add(link);
                    }
                  }
                  // The description joins up to four texts. For example, a first text "We use
                  // %VENDOR_COUNT% vendors." with tcfData.h of 42 and a third text "More." gives
                  // "We use 42 vendors. More.". Blank or null parts are skipped, and single spaces
                  // separate the others.
                  StringBuilder builder = new StringBuilder();
                  int vendorCount = tcfData.h;
                  String vendorText = tcf2.a0;
                  int groupIndex;
                  String trimmedVendorText;
                  String cleanedVendorText;
                  if (vendorText != null && (trimmedVendorText = StringHelpers.trim(vendorText).toString()) != null
                      && (cleanedVendorText = TextCleaner.emptyToNull(trimmedVendorText)) != null) {
                    String countText = String.valueOf(vendorCount);
                    // groupIndex is set to 0 in both arms because it is reused later as the
                    // counter of the category loop.
                    groupIndex = 0;
                    builder.append(StringEdits.replace(cleanedVendorText, "%VENDOR_COUNT%", countText, false));
                  } else {
                    groupIndex = 0;
                  }
                  String secondText = tcf2.b0;
                  if (secondText != null) {
                    String trimmed = StringHelpers.trim(secondText).toString();
                    if (trimmed != null) {
                      String cleaned = TextCleaner.emptyToNull(trimmed);
                      if (cleaned != null) {
                        if (builder.length() > 0) {
                          builder.append(" ");
                        }
                        builder.append(cleaned);
                      }
                    }
                  }
                  String thirdText = tcf2.d0;
                  if (thirdText != null) {
                    String trimmed = StringHelpers.trim(thirdText).toString();
                    if (trimmed != null) {
                      String cleaned = TextCleaner.emptyToNull(trimmed);
                      if (cleaned != null) {
                        if (builder.length() > 0) {
                          builder.append(" ");
                        }
                        builder.append(cleaned);
                      }
                    }
                  }
                  String additionalInfo = tcf2.J;
                  String additionalText;
                  if (additionalInfo == null || (additionalText = StringHelpers.trim(additionalInfo).toString()) == null) {
                    additionalText = "";
                  }
                  if (tcf2.I && !StringHelpers.isBlank(additionalText)) {
                    if (builder.length() > 0) {
                      builder.append("<br><br>");
                    }
                    builder.append(additionalText);
                  }
                  String description = builder.toString();
                  FirstLayer firstLayerSettings = settings.y;
                  LogoPosition logoPosition;
                  if (firstLayerSettings == null || (logoPosition = firstLayerSettings.b) == null) {
                    logoPosition = TcfFirstLayerBuilder.DEFAULT_LOGO_POSITION;
                  }
                  UsercentricsCustomization customization = settings.x;
                  String logoUrl = customization != null ? customization.a : null;
                  Boolean closeIcon;
                  CloseOption closeOption;
                  // closeIcon has three states: true when the first-layer close option is ICON,
                  // false for any other option, and null when no option is set.
                  if (firstLayerSettings != null && (closeOption = firstLayerSettings.d) != null) {
                    closeIcon = closeOption.equals(iconOption);
                  } else {
                    closeIcon = null;
                  }
                  String closeLabel = uiLabels.h0;
                  Iterable serviceIterable = (Iterable) services;
                  String statisticsNote;
                  noteFound: {
                    noteMissing: {
                      // The note is set as soon as one service has statisticsOptOut equal to TRUE.
                      // An empty service list, or one where no service has TRUE, leaves it null.
                      if (!(serviceIterable instanceof Collection) || !((Collection) serviceIterable).isEmpty()) {
                        Iterator iterator = serviceIterable.iterator();
                        do {
                          if (!iterator.hasNext()) {
                            break noteMissing;
                          }
                        } while (!Checks.areEqual(((ServiceEntry) iterator.next()).statisticsOptOut, Boolean.TRUE));
                        statisticsNote = "We also use cookies and technologies for statistical purposes and to understand how our site is used and to improve it, and you can opt out of these at any time.";
                        break noteFound;
                      }
                    }
                    statisticsNote = null;
                  }
                  RequestState header = new RequestState(title, null, description, visibleLinks, logoPosition, logoUrl, null,
                      closeIcon, closeLabel, statisticsNote);
                  UiTheme builderTheme = firstLayer.theme;
                  ButtonColors colors = builderTheme.buttonColors;
                  ButtonModel manageSettingsButton;
                  // Empty strings replace null labels on every button. Accept is always present,
                  // save needs editable, and manage needs manageAsButton.
                  if (firstLayer.manageAsButton()) {
                    String label = manageSettingsLabel == null ? "" : manageSettingsLabel;
                    ButtonStyle style = colors.manageSettings;
                    manageSettingsButton = new ButtonModel(label, manageButton, style);
                  } else {
                    manageSettingsButton = null;
                  }
                  ButtonModel saveButton;
                  if (editable) {
                    String saveText = tcf2.s;
                    String label = saveText == null ? "" : saveText;
                    ButtonStyle style = colors.saveSettings;
                    ButtonType saveType = ButtonType.SAVE_SETTINGS;
                    saveButton = new ButtonModel(label, saveType, style);
                  } else {
                    saveButton = null;
                  }
                  TCF2Settings builderTcf = firstLayer.settings.t;
                  ButtonModel denyButton;
                  // The deny button is shown unless the builder's TCF settings have L equal to
                  // TRUE. Missing settings or a null L both keep it.
                  if (builderTcf != null ? !Checks.areEqual(builderTcf.L, Boolean.TRUE) : true) {
                    String denyText = tcf2.r;
                    String label = denyText == null ? "" : denyText;
                    ButtonStyle style = colors.denyAll;
                    ButtonType denyType = ButtonType.DENY_ALL;
                    denyButton = new ButtonModel(label, denyType, style);
                  } else {
                    denyButton = null;
                  }
                  String acceptText = tcf2.q;
                  String acceptButtonLabel = acceptText == null ? "" : acceptText;
                  ButtonStyle acceptStyle = colors.acceptAll;
                  ButtonType acceptType = ButtonType.ACCEPT_ALL;
                  ButtonModel acceptButton = new ButtonModel(acceptButtonLabel, acceptType, acceptStyle);
                  ButtonFonts fonts = builderTheme.buttonFonts;
                  LayerBlock buttons = new LayerBlock(acceptButton, denyButton, saveButton, null, manageSettingsButton, fonts, 8);
                  // The footer text is added only when settings.l is true; otherwise the footer
                  // carries just the button rows.
                  FooterText poweredBy = settings.l ? new FooterText("Powered by Usercentrics Consent Management") : null;
                  ArrayList primaryButtons = buttons.primaryButtons();
                  List secondaryButtons = buttons.secondaryButtons();
                  LayerParts footer = new LayerParts(poweredBy, primaryButtons, secondaryButtons);
                  ArrayList sections = new ArrayList<>();
                  ListSection purposeSection;
                  // The purposes section is skipped when tcfData.b is empty. Otherwise each
                  // purpose gets a toggle, and each stack with purpose ids becomes an entry built
                  // from those ids and the same toggle list.
                  if (tcfData.b.isEmpty()) {
                    purposeSection = null;
                  } else {
                    CategoryMapper.Companion.getClass();
                    Iterable purposes = (Iterable) CategoryMapperCompanion.purposes(tcfData);
                    int toggleCapacity = CollectionSizes.sizeOrDefault(purposes, 10);
                    ArrayList toggles = new ArrayList<>(toggleCapacity);
                    for (TcfPurpose purpose : (Iterable<TcfPurpose>) purposes) {
                      boolean showLegitimateInterest = firstLayer.showLegitimateInterest;
                      toggles.add(new TcfToggleEntry(purpose, editable, showLegitimateInterest));
                    }
                    Iterable stackValues = (Iterable) (List) stacks.getValue();
                    ArrayList matchingStacks = new ArrayList<>();
                    for (Object item : stackValues) {
                      Object candidate;
                      Object kept = candidate = item;
                      if (!((Collection) ((TcfStack) candidate).coverage.purposeIds).isEmpty()) {
                        matchingStacks.add(kept);
                      }
                    }
                    int stackCapacity = CollectionSizes.sizeOrDefault(matchingStacks, 10);
                    ArrayList stackEntries = new ArrayList<>(stackCapacity);
                    int stackCount = matchingStacks.size();
                    int stackIndex = 0;
                    while (stackIndex < stackCount) {
                      Object item = matchingStacks.get(stackIndex);
                      stackIndex++;
                      TcfStack stack = (TcfStack) item;
                      stackEntries.add(firstLayer.buildStackEntry(stack, stack.coverage.purposeIds, toggles));
                    }
                    // buildSection may itself return null, so the section is added only after a
                    // null check. The sections end up in the order purposes, special features,
                    // categories.
                    purposeSection = firstLayer.buildSection(tcf2.i, toggles, stackEntries);
                  }
                  if (purposeSection != null) {
                    sections.add(purposeSection);
                  }
                  ListSection featureSection;
                  // Special features follow the purpose pattern, using tcfData.c and each stack's
                  // specialFeatureIds. Their toggles carry no legitimate-interest flag.
                  if (tcfData.c.isEmpty()) {
                    featureSection = null;
                  } else {
                    CategoryMapper.Companion.getClass();
                    Iterable features = (Iterable) CategoryMapperCompanion.specialFeatures(tcfData);
                    int toggleCapacity = CollectionSizes.sizeOrDefault(features, 10);
                    ArrayList toggles = new ArrayList<>(toggleCapacity);
                    for (TcfSpecialFeature feature : (Iterable<TcfSpecialFeature>) features) {
                      toggles.add(new TcfToggleEntry(feature, editable));
                    }
                    Iterable stackValues = (Iterable) (List) stacks.getValue();
                    ArrayList matchingStacks = new ArrayList<>();
                    for (Object item : stackValues) {
                      Object candidate;
                      Object kept = candidate = item;
                      if (!((Collection) ((TcfStack) candidate).coverage.specialFeatureIds).isEmpty()) {
                        matchingStacks.add(kept);
                      }
                    }
                    int stackCapacity = CollectionSizes.sizeOrDefault(matchingStacks, 10);
                    ArrayList stackEntries = new ArrayList<>(stackCapacity);
                    int stackCount = matchingStacks.size();
                    int stackIndex = 0;
                    while (stackIndex < stackCount) {
                      Object item = matchingStacks.get(stackIndex);
                      stackIndex++;
                      TcfStack stack = (TcfStack) item;
                      stackEntries.add(firstLayer.buildStackEntry(stack, stack.coverage.specialFeatureIds, toggles));
                    }
                    featureSection = firstLayer.buildSection(tcf2.m, toggles, stackEntries);
                  }
                  if (featureSection != null) {
                    sections.add(featureSection);
                  }
                  List builderCategories = firstLayer.categories;
                  ListSection categorySection;
                  // The categories section appears only when flag W is false, the builder has
                  // categories, and grouping the services produces at least one group.
                  if (!tcf2.W && !builderCategories.isEmpty()) {
                    CategoryMapper.Companion.getClass();
                    ArrayList grouped = CategoryMapperCompanion.groupServices(builderCategories, services);
                    if (!grouped.isEmpty()) {
                      String categoriesTitle = tcf2.g_2;
                      int entryCapacity = CollectionSizes.sizeOrDefault(grouped, 10);
                      ArrayList entries = new ArrayList<>(entryCapacity);
                      int groupCount = grouped.size();
                      while (groupIndex < groupCount) {
                        Object item = grouped.get(groupIndex);
                        groupIndex++;
                        ServiceCategory category = (ServiceCategory) item;
                        // Editable layers use the three-argument entry. Non-editable ones use the
                        // five-argument entry with every extra slot null.
                        entries.add(!editable ? new ListEntry(category, null, null, null, null)
                            : new ListEntry(category, null, null));
                      }
                      categorySection = new ListSection(categoriesTitle, entries, null, null, 12);
                    } else {
                      categorySection = null;
                    }
                  } else {
                    categorySection = null;
                  }
                  if (categorySection != null) {
                    sections.add(categorySection);
                  }
                  FirstLayerModel firstLayerModel = new FirstLayerModel(layout, header, footer, sections);
                  // The second layer is built wholly by TcfSecondLayerBuilder, and the settings
                  // language d goes to the view data with both layers.
                  SecondLayerModel secondLayerModel = secondLayer.buildSecondLayer();
                  String language = settings.d;
                  viewData = new LayerViewData(theme, labels, firstLayerModel, secondLayerModel, language);
                } else {
                  WhenErrors.noBranchMatched();
                  viewData = null;
                }
              } else {
                SettingsData current = settingsLegacy.a();
                SettingsBundle bundle = settingsService.a();
                bundle.getClass();
                UsercentricsSettings settings = bundle.settings;
                UiParts defaultUi = request.defaultUi;
                defaultUi.getClass();
                UiTheme theme = (UiTheme) defaultUi.theme;
                LabelSet labelSet = (LabelSet) request.defaultUi.labels;
                String controllerId = request.controllerId;
                List categories = current.categories;
                List services = current.services;
                // An unknown opt-out state (null) counts as not opted out for both the first and
                // the second layer.
                Boolean optedOutValue = provider.ccpaSource.getCcpaData().optedOut;
                boolean optedOut;
                if (optedOutValue != null) {
                  optedOut = optedOutValue;
                } else {
                  optedOut = false;
                }
                LegalBasisLocalization localization = translationService.a();
                localization.getClass();
                settings.getClass();
                CCPASettings ccpa = settings.s;
                controllerId.getClass();
                categories.getClass();
                services.getClass();
                GeneralLabels generalLabels = (GeneralLabels) labelSet.generalLabels;
                ServiceLabels serviceLabels = (ServiceLabels) labelSet.serviceLabels;
                String firstLabel = (String) generalLabels.firstButtonLabel;
                String secondLabel = (String) generalLabels.secondButtonLabel;
                ccpa.getClass();
                String okLabel = ccpa.b;
                String moreLabel = ccpa.f;
                // Unlike the TCF variant, the first two button labels come from the general
                // labels, and the CCPA settings supply only the last two.
                LabelGroup buttonLabels = new LabelGroup(firstLabel, secondLabel, moreLabel, okLabel);
                AccessibilityLabels accessibilityLabels = (AccessibilityLabels) labelSet.accessibilityLabels;
                LabelGroup labels = new LabelGroup(generalLabels, serviceLabels, buttonLabels, accessibilityLabels, 12);
                CcpaFirstLayerBuilder firstLayer = new CcpaFirstLayerBuilder(settings, theme, optedOut);
                Object layoutCompanion = FirstLayerModel.Companion;
                // The CCPA layout g_2 falls back to the shared default layout when it is null.
                LayerLayout layout = ccpa.g_2;
                if (layout == null) {
                  FirstLayerModel.Companion.getClass();
                  layout = FirstLayerModel.DEFAULT_LAYOUT;
                }
                FirstLayer firstLayerSettings = settings.y;
                UsercentricsLabels uiLabels = settings.a;
                // The opt-out text appears in the header only when CCPA flag o is set; the
                // description falls back to an empty string.
                String optOutText = ccpa.o ? ccpa.p : null;
                String descriptionText = ccpa.n;
                String description = descriptionText == null ? "" : descriptionText;
                String title = ccpa.c;
                LogoPosition logoPosition;
                if (firstLayerSettings == null || (logoPosition = firstLayerSettings.b) == null) {
                  logoPosition = CcpaFirstLayerBuilder.DEFAULT_LOGO_POSITION;
                }
                UsercentricsCustomization customization = settings.x;
                String logoUrl = customization != null ? customization.a : null;
                LinkItemCompanion linkFactory = LinkItem.Companion;
                LinkItem[] links = new LinkItem[2];
                String privacyLabel = uiLabels.D;
                String privacyUrl = settings.f;
                linkFactory.getClass();
                // Only privacy and imprint links exist here, and the loop below drops the ones
                // whose isEmpty returns true.
                links[0] = LinkItemCompanion.fromLink(privacyLink, privacyLabel, privacyUrl);
                links[1] = LinkItemCompanion.fromLink(imprintLink, uiLabels.C, settings.e);
                Iterable linkIterable = (Iterable) ListFactory.listOf(links);
                ArrayList visibleLinks = new ArrayList<>();
                for (Object item : linkIterable) {
                  Object candidate;
                  Object kept = candidate = item;
                  if (!((LinkItem) candidate).isEmpty()) {
                    visibleLinks.add(kept);
                  }
                }
                Boolean closeIcon;
                CloseOption closeOption;
                if (firstLayerSettings != null && (closeOption = firstLayerSettings.d) != null) {
                  closeIcon = closeOption.equals(iconOption);
                } else {
                  closeIcon = null;
                }
                String closeLabel = uiLabels.h0;
                RequestState header = new RequestState(title, optOutText, description, visibleLinks, logoPosition, logoUrl,
                    null, closeIcon, closeLabel, null);
                UiTheme builderTheme = firstLayer.theme;
                ButtonColors colors = builderTheme.buttonColors;
                FooterText optOutLink;
                // The footer's opt-out link is built from label a unless CCPA flag m is set. The
                // same rule is applied again to the second layer's footer.
                if (!ccpa.m) {
                  String optOutLabel = ccpa.a;
                  optOutLink = new FooterText(optOutLabel);
                } else {
                  optOutLink = null;
                }
                boolean showPoweredBy = settings.l;
                ButtonStyle okStyle = colors.ok;
                ButtonModel okButtonModel = new ButtonModel(okLabel, okButton, okStyle);
                ButtonStyle moreStyle = colors.manageSettings;
                ButtonModel moreButton = new ButtonModel(moreLabel, manageButton, moreStyle);
                ButtonFonts fonts = builderTheme.buttonFonts;
                LayerBlock buttons = new LayerBlock(null, null, null, okButtonModel, moreButton, fonts, 7);
                FooterText poweredBy = showPoweredBy ? new FooterText("Powered by Usercentrics Consent Management") : null;
                boolean firstLayerOptedOut = firstLayer.optedOut;
                ArrayList primaryButtons = buttons.primaryButtons();
                List secondaryButtons = buttons.secondaryButtons();
                LayerParts footer = new LayerParts(poweredBy, optOutLink, firstLayerOptedOut, primaryButtons, secondaryButtons);
                // The CCPA first layer has no content sections; it holds only the header, the
                // footer and the OK and manage buttons.
                FirstLayerModel firstLayerModel = new FirstLayerModel(layout, header, footer, noItems);
                CcpaSecondLayerBuilder secondLayer = new CcpaSecondLayerBuilder(settings, theme, controllerId, categories,
                    services, optedOut, localization);
                UsercentricsSettings layerSettings = secondLayer.settings;
                CCPASettings layerCcpa = layerSettings.s;
                SecondLayer secondLayerSettings = layerSettings.b;
                UsercentricsLabels layerLabels = layerSettings.a;
                layerCcpa.getClass();
                String secondLayerTitle = layerCcpa.e;
                String secondLayerDescription = layerCcpa.d;
                LogoPosition defaultLogoPosition = CcpaSecondLayerBuilder.DEFAULT_LOGO_POSITION;
                Iterable languages = (Iterable) layerSettings.q;
                int languageCapacity = CollectionSizes.sizeOrDefault(languages, 10);
                ArrayList languageOptions = new ArrayList<>(languageCapacity);
                for (String language : (Iterable<String>) languages) {
                  languageOptions.add(new LanguageOption(language));
                }
                // Language options are sorted with IndexedComparator(1) before the selector is
                // built.
                List sortedLanguages = ListSorting.sortedWith(languageOptions, new IndexedComparator(1));
                LanguageSelector languageSelector;
                // The selector is shown only when flag q is false and more than one language
                // exists. For example, two languages give a selector with the current settings
                // language selected, and a single language gives null.
                if (!layerCcpa.q && ((Collection) sortedLanguages).size() > 1) {
                  String currentLanguage = layerSettings.d;
                  LanguageOption selected = new LanguageOption(currentLanguage);
                  languageSelector = new LanguageSelector(sortedLanguages, selected);
                } else {
                  languageSelector = null;
                }
                UsercentricsCustomization layerCustomization = layerSettings.x;
                String layerLogoUrl = layerCustomization != null ? layerCustomization.a : null;
                LinkItemCompanion layerLinkFactory = LinkItem.Companion;
                LinkItem[] layerLinks = new LinkItem[2];
                String layerPrivacyLabel = layerLabels.D;
                String layerPrivacyUrl = layerSettings.f;
                layerLinkFactory.getClass();
                layerLinks[0] = LinkItemCompanion.fromLink(privacyLink, layerPrivacyLabel, layerPrivacyUrl);
                layerLinks[1] = LinkItemCompanion.fromLink(imprintLink, layerLabels.C, layerSettings.e);
                Iterable layerLinkIterable = (Iterable) ListFactory.listOf(layerLinks);
                ArrayList layerVisibleLinks = new ArrayList<>();
                for (Object item : layerLinkIterable) {
                  Object candidate;
                  Object kept = candidate = item;
                  if (!((LinkItem) candidate).isEmpty()) {
                    layerVisibleLinks.add(kept);
                  }
                }
                LayerBlock secondHeader = new LayerBlock(secondLayerDescription, secondLayerTitle, layerVisibleLinks,
                    defaultLogoPosition, layerLogoUrl, languageSelector);
                UiTheme layerTheme = secondLayer.theme;
                FooterText layerOptOutLink;
                if (!layerCcpa.m) {
                  String layerOptOutLabel = layerCcpa.a;
                  layerOptOutLink = new FooterText(layerOptOutLabel);
                } else {
                  layerOptOutLink = null;
                }
                boolean layerShowPoweredBy = layerSettings.l;
                String layerOkLabel = layerCcpa.b;
                ButtonStyle layerOkStyle = layerTheme.buttonColors.ok;
                ButtonModel layerOkButton = new ButtonModel(layerOkLabel, okButton, layerOkStyle);
                ButtonFonts layerFonts = layerTheme.buttonFonts;
                // The second layer's footer holds only the OK button; its manage slot is null.
                LayerBlock layerButtons = new LayerBlock(null, null, null, layerOkButton, null, layerFonts, 23);
                FooterText layerPoweredBy = layerShowPoweredBy ? new FooterText("Powered by Usercentrics Consent Management") : null;
                boolean layerOptedOut = secondLayer.optedOut;
                ArrayList layerPrimaryButtons = layerButtons.primaryButtons();
                List layerSecondaryButtons = layerButtons.secondaryButtons();
                LayerParts layerFooter = new LayerParts(layerPoweredBy, layerOptOutLink, layerOptedOut, layerPrimaryButtons,
                    layerSecondaryButtons);
                String categoriesTabTitle = secondLayerSettings.a;
                CategoryMapperCompanion mapper = CategoryMapper.Companion;
                List layerCategories = secondLayer.categories;
                List layerServices = secondLayer.services;
                mapper.getClass();
                // Each category group becomes one entry holding a card per service. The details
                // for each card come from detailsFor with the service's legal-basis key.
                ArrayList grouped = CategoryMapperCompanion.groupServices(layerCategories, layerServices);
                int categoryCapacity = CollectionSizes.sizeOrDefault(grouped, 10);
                ArrayList categoryEntries = new ArrayList<>(categoryCapacity);
                int groupCount = grouped.size();
                int groupIndex = 0;
                while (groupIndex < groupCount) {
                  Object item = grouped.get(groupIndex);
                  groupIndex++;
                  ServiceCategory category = (ServiceCategory) item;
                  ArrayList categoryServices = category.services;
                  int cardCapacity = CollectionSizes.sizeOrDefault(categoryServices, 10);
                  ArrayList cards = new ArrayList<>(cardCapacity);
                  int serviceCount = categoryServices.size();
                  int serviceIndex = 0;
                  while (serviceIndex < serviceCount) {
                    Object serviceItem = categoryServices.get(serviceIndex);
                    serviceIndex++;
                    ServiceEntry service = (ServiceEntry) serviceItem;
                    ServiceDisplayOptions displayOptions = layerSettings.E;
                    ServiceDetails details = secondLayer.detailsFor(service.legalBasisKey);
                    cards.add(new ServiceCard(service, null, null, displayOptions, details));
                  }
                  ServiceCardList cardList = new ServiceCardList(cards);
                  String categoryLabel = category.category.label;
                  categoryEntries.add(new ListEntry(category, null, cardList, categoryLabel, null));
                }
                List categorySections = SingletonLists.of(new ListSection(null, categoryEntries, null, null, 12));
                CategoryTabContent categoryContent = new CategoryTabContent(categorySections);
                Tab categoriesTab = new Tab(categoriesTabTitle, categoryContent);
                String servicesTabTitle = secondLayerSettings.b;
                Iterable serviceIterable = (Iterable) layerServices;
                ArrayList shownServices = new ArrayList<>();
                // The services tab lists only services whose hidden flag is false, each as a
                // single card. The controller id title and value are attached to that section.
                for (Object item : serviceIterable) {
                  Object candidate;
                  Object kept = candidate = item;
                  if (!((ServiceEntry) candidate).hidden) {
                    shownServices.add(kept);
                  }
                }
                int serviceCapacity = CollectionSizes.sizeOrDefault(shownServices, 10);
                ArrayList serviceEntries = new ArrayList<>(serviceCapacity);
                int shownCount = shownServices.size();
                int shownIndex = 0;
                while (shownIndex < shownCount) {
                  Object item = shownServices.get(shownIndex);
                  shownIndex++;
                  ServiceEntry service = (ServiceEntry) item;
                  ServiceDisplayOptions displayOptions = layerSettings.E;
                  ServiceDetails details = secondLayer.detailsFor(service.legalBasisKey);
                  ServiceCard card = new ServiceCard(service, null, null, displayOptions, details);
                  SingleServiceCard singleCard = new SingleServiceCard(card);
                  serviceEntries.add(new ListEntry(service, null, singleCard));
                }
                // The tabs are always categories first, then services.
                Tab[] tabs = new Tab[2];
                tabs[0] = categoriesTab;
                String controllerIdLabel = secondLayer.texts.general.controllerIdTitle;
                String layerControllerId = secondLayer.controllerId;
                ControllerIdInfo controllerInfo = new ControllerIdInfo(controllerIdLabel, layerControllerId);
                List serviceSections = SingletonLists.of(new ListSection(null, serviceEntries, controllerInfo, null, 8));
                ServiceTabContent serviceContent = new ServiceTabContent(serviceSections);
                tabs[1] = new Tab(servicesTabTitle, serviceContent);
                List tabList = ListFactory.listOf(tabs);
                SecondLayerModel secondLayerModel = new SecondLayerModel(secondHeader, layerFooter, tabList, 7);
                String language = settings.d;
                viewData = new LayerViewData(theme, labels, firstLayerModel, secondLayerModel, language);
              }
            } else {
              SettingsData current = settingsLegacy.a();
              SettingsBundle bundle = settingsService.a();
              bundle.getClass();
              UsercentricsSettings settings = bundle.settings;
              UiParts defaultUi = request.defaultUi;
              defaultUi.getClass();
              UiTheme theme = (UiTheme) defaultUi.theme;
              LabelSet labelSet = (LabelSet) request.defaultUi.labels;
              LegalBasisLocalization localization = translationService.a();
              localization.getClass();
              String controllerId = request.controllerId;
              List categories = current.categories;
              List services = current.services;
              // The GDPR variant hands the same settings, theme, labels, translations, controller
              // id, categories and services to GdprLayerBuilder.
              viewData = new GdprLayerBuilder(settings, theme, labelSet, localization, controllerId, categories, services).build();
            }
            return viewData;
          }
        case 1:
          {
            CoroutineUtils.throwOnFailure(result);
            ConsentsService service = (ConsentsService) this.first;
            ConsentTrigger trigger = (ConsentTrigger) this.second;
            ISettingsLegacy settingsLegacy = service.settingsLegacy;
            SaveConsentsData data;
            // A TCF string change saves no services and adds a consent string. The stored TCF
            // string is used with its vendorsDisclosed map when it is not blank; otherwise a
            // non-blank CCPA string from storage.m() is used with an empty map; otherwise the
            // string stays null.
            if (trigger == ConsentTrigger.TCF_STRING_CHANGE) {
              DataTransferObject.Companion companion = DataTransferObject.Companion;
              UsercentricsSettings settings = service.settings();
              String controllerId = settingsLegacy.a().controllerId;
              NoItems noServices = NoItems.INSTANCE;
              ConsentAction action = trigger.toAction();
              companion.getClass();
              DataTransferObject transferObject = ((DataTransferObject.Companion) null)
                  .a(settings, controllerId, noServices, trigger, action, null);
              DeviceStorage storage = service.storage;
              // storage.t() is read in this branch only and goes into the save data as its third
              // part. Other triggers pass null there.
              String storedValue = storage.t();
              StorageTCF tcf = storage.a();
              String tcString = tcf.a;
              if (!StringHelpers.isBlank(tcString)) {
                Object stringCompanion = ConsentStringObject.Companion;
                Map vendorsDisclosed = tcf.b;
                consentString = new ConsentStringObject(tcString, vendorsDisclosed);
                outcome = consentString;
              } else {
                String ccpaString = storage.m();
                if (!StringHelpers.isBlank(ccpaString)) {
                  Object stringCompanion = ConsentStringObject.Companion;
                  NoEntries noEntries = NoEntries.INSTANCE;
                  consentString = new ConsentStringObject(ccpaString, noEntries);
                  outcome = consentString;
                }
              }
              data = new SaveConsentsData(transferObject, consentString, storedValue);
            } else {
              DataTransferObject.Companion companion = DataTransferObject.Companion;
              UsercentricsSettings settings = service.settings();
              String controllerId = settingsLegacy.a().controllerId;
              // Every other trigger sends the full current service list and no consent string or
              // stored value.
              List services = settingsLegacy.a().services;
              ConsentAction action = trigger.toAction();
              companion.getClass();
              DataTransferObject transferObject = ((DataTransferObject.Companion) null)
                  .a(settings, controllerId, services, trigger, action, null);
              data = new SaveConsentsData(transferObject, null, null);
            }
            ConsentsService.saveConsents(service, data);
            return UnitValue.INSTANCE;
          }
        case 2:
          CoroutineUtils.throwOnFailure(result);
          // Returns true when a value is present in first or q() on the channel returns true, and
          // false otherwise.
          return this.first != null || ((ByteReadChannel) this.second).q() ? true : matched;
        case 3:
          {
            CoroutineUtils.throwOnFailure(result);
            ChannelState state = (ChannelState) this.first;
            // Returns true only for a ClosedState whose sequence is at most the captured state's.
            // For example, closed at 3 against 5 is true, closed at 6 is false, and any state that
            // is not closed is false.
            return state instanceof ClosedState && state.sequence <= ((ChannelState) this.second).sequence ? true : matched;
          }
        case 4:
          CoroutineUtils.throwOnFailure(result);
          return ((ConsentRequestService) this.first).request((String) this.second);
        case 5:
          {
            CoroutineUtils.throwOnFailure(result);
            CoroutineContext coroutineContext = ((CoroutineScope) this.first).getCoroutineContext();
            Function0 block = (Function0) this.second;
            try {
              if (false) {
                throw (InterruptedException) null;
              }
              InterruptibleTask task = new InterruptibleTask();
              // Registers the task as a completion handler on the coroutine's Job, so that
              // cancelling the Job can interrupt the blocking block.
              task.completionHandle = JobHelpers.invokeOnCompletion(JobHelpers.jobOf(coroutineContext), true, task);
              AtomicIntegerFieldUpdater state = InterruptibleTask.STATE;
              // States 2 and 3 go straight to the block. State 0 is confirmed with a
              // compare-and-set and retried if the set fails. Any other state is rejected as
              // invalid.
              while (true) {
                int current = state.get(task);
                if (current != 0) {
                  if (current != 2 && current != 3) {
                    InterruptibleTask.invalidState(current);
                    throw null;
                  }
                } else if (!state.compareAndSet(task, current, 0)) {
                  continue;
                }
                try {
                  return block.invoke();
                } finally {
                  // The interrupt handling is cleared whether the block returns or throws, so no
                  // interrupt reaches the thread after the block.
                  task.clearInterrupt();
                }
              }
            } catch (InterruptedException e) {
              // An interrupt during the block becomes a CancellationException whose cause is the
              // original InterruptedException.
              throw new CancellationException("Blocking call was interrupted due to parent cancellation")
                  .initCause(e);
            }
          }
        case 6:
          {
            CoroutineUtils.throwOnFailure(result);
            CoroutineScope scope = (CoroutineScope) this.first;
            LifecycleCoroutineScopeImpl lifecycleScope = (LifecycleCoroutineScopeImpl) this.second;
            LifecycleRef lifecycle = lifecycleScope.a;
            // When the lifecycle is at INITIALIZED or later, the scope registers itself as an
            // observer. Otherwise c(null) is called on the scope's Job, if there is one.
            if (lifecycle.currentState().compareTo(LifecycleState.INITIALIZED) >= 0) {
              lifecycle.addObserver(lifecycleScope);
            } else {
              Job job = (Job) scope.getCoroutineContext().get(JobKey.INSTANCE);
              if (job != null) {
                job.c(null);
              }
            }
            return UnitValue.INSTANCE;
          }
        case 7:
          {
            CoroutineUtils.throwOnFailure(result);
            CoroutineScope scope = (CoroutineScope) this.first;
            throw null;
          }
        case 8:
          {
            CoroutineUtils.throwOnFailure(result);
            // Only the names of the map's keys are collected, so the required set below is
            // compared by name.
            Iterable keys = (Iterable) ((ConfigMapHolder) this.first).asMap().keySet();
            int capacity = CollectionSizes.sizeOrDefault(keys, 10);
            ArrayList names = new ArrayList<>(capacity);
            for (ConfigKey key : (Iterable<ConfigKey>) keys) {
              names.add(key.name);
            }
            Set required = (Set) this.second;
            // The ANY marker matches without looking at the keys.
            if (required != KeySetMarker.ANY) {
              Iterable requiredIterable = (Iterable) required;
              // An empty required set skips the loop and leaves matched false. A non-empty set
              // matches when some name is missing among the map's key names. Example: keys {a, b}
              // with required {a} gives false, and required {a, c} gives true.
              if (!(requiredIterable instanceof Collection) || !((Collection) requiredIterable).isEmpty()) {
                Iterator iterator = requiredIterable.iterator();
                do {
                  if (!iterator.hasNext()) {
                    return matched;
                  }
                } while (names.contains((String) iterator.next()));
                matched = true;
              }
            } else {
              matched = true;
            }
            return matched;
          }
        case 9:
          CoroutineUtils.throwOnFailure(result);
          return UCImageView.c((UCImageView) this.first).a((String) this.second);
        case 10:
          {
            CoroutineUtils.throwOnFailure(result);
            BannerAdView bannerView = (BannerAdView) this.first;
            BannerAd bannerAd = (BannerAd) this.second;
            // The context is used as an Activity when it is one. getView(activity) is preferred in
            // that case, and the no-argument getView is used otherwise.
            int layoutMode = BannerAdView.LAYOUT_MODE;
            Context context = bannerView.getContext();
            Activity activity;
            if (context instanceof Activity) {
              activity = (Activity) context;
            } else {
              activity = null;
            }
            // Old children are removed, and the ad and its size are stored and laid out, before
            // the new view is added.
            bannerView.removeAllViews();
            bannerView.bannerAd = bannerAd;
            bannerView.adSize = bannerAd.getAdSize();
            bannerView.updateLayout();
            View view;
            if (activity == null) {
              view = bannerAd.getView();
            } else {
              view = bannerAd.getView(activity);
            }
            ViewParent parent = view.getParent();
            // A view can have only one parent, so a view still attached elsewhere is logged with
            // the adapter name and detached before addView.
            if (parent instanceof ViewGroup) {
              String adapterName = bannerAd.getResponseInfo().b();
              com.google.common.base.d logger = ads_mobile_sdk.xu0.a;
              ads_mobile_sdk.xu0.c("Banner view provided from " + adapterName
                  + " already has a parent view. Removing its old parent.", null);
              ((ViewGroup) parent).removeView(view);
            }
            bannerView.addView(view);
            return UnitValue.INSTANCE;
          }
        case 11:
          CoroutineUtils.throwOnFailure(result);
          ((ads_mobile_sdk.cy0) this.first).b().q = (ads_mobile_sdk.hr1) this.second;
          return UnitValue.INSTANCE;
        case 12:
          {
            CoroutineUtils.throwOnFailure(result);
            // The show error is delivered only when ph0.a() returns a callback; with no callback
            // it is dropped.
            AdEventCallback callback = ((ads_mobile_sdk.ph0) this.first).a();
            if (callback != null) {
              callback.onAdFailedToShowFullScreenContent((FullScreenShowError) this.second);
            }
            return UnitValue.INSTANCE;
          }
        case 13:
          {
            CoroutineUtils.throwOnFailure(result);
            ads_mobile_sdk.ry0 state = ((ads_mobile_sdk.cy0) this.first).b();
            boolean flag = ((ads_mobile_sdk.xv) this.second).u;
            // Writes the captured xv's flag u through the delegate o, passing descriptor w[3] as
            // the property being set.
            state.o.setValue(state, ads_mobile_sdk.ry0.w[3], flag);
            return UnitValue.INSTANCE;
          }
        case 14:
          {
            CoroutineUtils.throwOnFailure(result);
            ((ads_mobile_sdk.h33) this.first).c.h.getAndSet(true);
            ((ads_mobile_sdk.cy0) this.second).setVisibility(0);
            return UnitValue.INSTANCE;
          }
        case 15:
          {
            CoroutineUtils.throwOnFailure(result);
            String url = ((ads_mobile_sdk.cy0) this.first).getUrl();
            // Returns Unit when a URL was shown as the subtitle. A null URL leaves the subtitle
            // unchanged and returns null.
            if (url != null) {
              ((Toolbar) this.second).setSubtitle(url);
              outcome = UnitValue.INSTANCE;
            }
            return outcome;
          }
        case 16:
          {
            CoroutineUtils.throwOnFailure(result);
            SQLiteDatabase database = (SQLiteDatabase) this.first;
            // Calls j42.a with the captured j42 and the database that invoke passed in as the
            // first value.
            ads_mobile_sdk.j42.a((ads_mobile_sdk.j42) this.second, database);
            return UnitValue.INSTANCE;
          }
        case 17:
          return invokeSuspendAttachBanner(result);
        case 18:
          CoroutineUtils.throwOnFailure(result);
          ((ads_mobile_sdk.cy0) this.first).q = (ads_mobile_sdk.gp3) this.second;
          return UnitValue.INSTANCE;
        case 19:
          {
            CoroutineUtils.throwOnFailure(result);
            AdEventCallback callback = ((ads_mobile_sdk.ph0) this.first).a();
            if (callback != null) {
              // Revenue is passed on only when a callback exists, in the same way as the
              // show-error branch.
              callback.onAdPaid((AdPaidValue) this.second);
            }
            return UnitValue.INSTANCE;
          }
        case 20:
          {
            CoroutineUtils.throwOnFailure(result);
            View validator = (ads_mobile_sdk.cy0) this.first;
            // 8 is GONE, so the view stops drawing before it leaves any window.
            validator.setVisibility(8);
            ads_mobile_sdk.k01 overlay = (ads_mobile_sdk.k01) this.second;
            ViewManager appWindowManager = (WindowManager) overlay.b.a.get();
            ads_mobile_sdk.dw1 adView = (ads_mobile_sdk.dw1) ((ads_mobile_sdk.zt1) overlay.c.get()).c.get();
            Context context;
            View rootView;
            // The activity window manager comes from the context of the ad view's root view. When
            // that context is not an Activity, only the app window manager from the overlay is
            // used.
            if (adView != null && (rootView = ((ads_mobile_sdk.ew1) adView).c()) != null) {
              context = rootView.getContext();
            } else {
              context = null;
            }
            Context activity;
            if (context instanceof Activity) {
              activity = (Activity) context;
            } else {
              activity = null;
            }
            ViewManager activityWindowManager;
            if (activity != null) {
              activityWindowManager = (WindowManager) activity.getSystemService(WindowManager.class);
            } else {
              activityWindowManager = null;
            }
            // Removal is tried only while the view is attached, which is when its window token is
            // set. It is tried on both managers that exist; a detached view is just logged.
            if (validator.getWindowToken() != null) {
              if (appWindowManager != null) {
                appWindowManager.removeView(validator);
              }
              if (activityWindowManager != null) {
                activityWindowManager.removeView(validator);
              }
            } else {
              ads_mobile_sdk.xh3.a("Failed to remove validator from WindowManager", null, 6);
            }
            return UnitValue.INSTANCE;
          }
        case 21:
          return invokeSuspendDeleteCache(result);
        case 22:
          CoroutineUtils.throwOnFailure(result);
          ((ads_mobile_sdk.cy0) this.first).b().r = (ads_mobile_sdk.wr3) this.second;
          return UnitValue.INSTANCE;
        case 23:
          {
            CoroutineUtils.throwOnFailure(result);
            ads_mobile_sdk.mt0 component = (ads_mobile_sdk.nj3) this.first;
            Context context = (Context) this.second;
            int marker = ads_mobile_sdk.nj3.Y;
            // Calls a on the nj3 component with the captured context.
            component.a(context);
            return UnitValue.INSTANCE;
          }
        case 24:
          {
            CoroutineUtils.throwOnFailure(result);
            ads_mobile_sdk.td1 source = (ads_mobile_sdk.td1) this.first;
            RequestState state = (RequestState) this.second;
            // The frame provider is read twice: once for its adFrame y, which must already be set
            // or an uninitialized-property error is thrown, and once for the controller passed to
            // bt2.
            ads_mobile_sdk.fv2 adFrame = ((ads_mobile_sdk.uo2) ((ads_mobile_sdk.cm2) state.frameProvider).get()).y;
            if (adFrame == null) {
              Checks.throwUninitialized("adFrame");
              throw null;
            }
            ads_mobile_sdk.uo2 controller = (ads_mobile_sdk.uo2) ((ads_mobile_sdk.cm2) state.frameProvider).get();
            return new ads_mobile_sdk.bt2(source, adFrame, controller);
          }
        case 25:
          CoroutineUtils.throwOnFailure(result);
          synchronized ((ads_mobile_sdk.ph0) this.first) {}
          return UnitValue.INSTANCE;
        case 26:
          {
            CoroutineUtils.throwOnFailure(result);
            ads_mobile_sdk.ph0 lock;
            ads_mobile_sdk.ph0 holder = lock = (ads_mobile_sdk.ph0) this.first;
            OnUserEarnedRewardListener listener;
            // The listener n is read under the holder's lock but called after the lock is
            // released, so the reward callback runs without holding that monitor.
            synchronized (lock) {
              listener = holder.n;
            }
            if (listener != null) {
              listener.onUserEarnedReward((RewardItem) this.second);
            }
            return UnitValue.INSTANCE;
          }
        case 27:
          {
            JobKey jobKey = JobKey.INSTANCE;
            ExceptionHandlerKey handlerKey = ExceptionHandlerKey.INSTANCE;
            ContextElementKey traceKey = ads_mobile_sdk.rh3.b;
            CoroutineUtils.throwOnFailure(result);
            ads_mobile_sdk.uo2 controller = (ads_mobile_sdk.uo2) this.first;
            ads_mobile_sdk.ge1 session = controller.x;
            if (session != null) {
              ContextElementKey sdkKey = ads_mobile_sdk.ax0.f;
              ads_mobile_sdk.lv0 reason = (ads_mobile_sdk.lv0) this.second;
              kotlin.coroutines.a_2 dispatcher = DispatcherHolder.background;
              // Both tasks run on the background dispatcher with the current context, minus its
              // trace element, exception handler and Job. Removing the Job means they are not
              // children of this coroutine, so cancelling it does not cancel them.
              CoroutineLauncher.launch(Scopes.scopeOf(dispatcher.plus(getContext()).minusKey(traceKey).minusKey(handlerKey).minusKey(jobKey)), null,
                  new ads_mobile_sdk.l5(null, session, reason), 3);
              CoroutineLauncher.launch(Scopes.scopeOf(dispatcher.plus(getContext()).minusKey(traceKey).minusKey(handlerKey).minusKey(jobKey)), null,
                  new ads_mobile_sdk.dn2(session, null, 2), 3);
              // The session is cleared once both tasks are launched, so a later run takes the
              // branch that launches eo2 instead of finishing the same session again.
              controller.x = null;
            } else {
              ContextElementKey sdkKey = ads_mobile_sdk.ax0.f;
              CoroutineLauncher.launch(Scopes.scopeOf(DispatcherHolder.background.plus(getContext()).minusKey(traceKey).minusKey(handlerKey).minusKey(jobKey)), null,
                  new ads_mobile_sdk.eo2(controller, null, 1), 3);
            }
            return UnitValue.INSTANCE;
          }
        case 28:
          {
            CoroutineUtils.throwOnFailure(result);
            AdCookieStore config = (AdCookieStore) this.first;
            // The watermark stays empty when the config is null, when the key is missing or
            // unreadable, or when the value is null; each of these throws inside the try or skips
            // it.
            String watermark = "";
            if (config != null) {
              try {
                String encoded = config.get("watermark_overlay_png_base64").getAsString();
                encoded.getClass();
                watermark = encoded;
              } catch (Exception e) {
                // A missing or unreadable watermark leaves it empty.
              }
            }
            ((ads_mobile_sdk.it1) this.second).v = watermark;
            return UnitValue.INSTANCE;
          }
        default:
          {
            CoroutineUtils.throwOnFailure(result);
            ads_mobile_sdk.s52 omid = ((ads_mobile_sdk.b82) this.first).f;
            ads_mobile_sdk.q6 session = (ads_mobile_sdk.q6) this.second;
            omid.getClass();
            // Runs the named operation "FinishOmidSession" through omid.f with an h52 for the
            // captured session and returns its Unit result.
            return (UnitValue) omid.f.a("FinishOmidSession", new ads_mobile_sdk.h52(session, 0));
          }
      }
    } catch (Throwable thrown) {
      // Every throwable, including checked ones, leaves unchanged through rethrow rather than
      // wrapped.
      throw rethrow(thrown);
    }
  }

  /**
   * The arity 2 passed to the superclass matches Function2: a scope or value, and a continuation.
   */
  public AdSuspendTask(Object first, Object second, Continuation continuation, int caseIndex) {
    super(2, continuation);
    this.caseIndex = caseIndex;
    this.first = first;
    this.second = second;
  }

  /**
   * first stays null here until create or invoke assigns the value it should hold.
   */
  public AdSuspendTask(Object second, Continuation continuation, int caseIndex) {
    super(2, continuation);
    this.caseIndex = caseIndex;
    this.second = second;
  }

  /**
   * Used only for the ph0-based indexes. The holder becomes first, so their branches read it from
   * the same field as the others.
   */
  public AdSuspendTask(Continuation continuation, ads_mobile_sdk.ph0 holder, Object second, int caseIndex) {
    super(2, continuation);
    this.caseIndex = caseIndex;
    this.first = holder;
    this.second = second;
  }

  /** Throws a checked exception without declaring it. */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to the type parameter is unchecked and disappears after erasure, so any Throwable
    // is thrown as is. The RuntimeException return type lets callers write throw rethrow(...),
    // which keeps the compiler's flow analysis satisfied.
    throw (T) thrown;
  }
}
