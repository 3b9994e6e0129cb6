package unnamed;

import ads_mobile_sdk.a3;
import ads_mobile_sdk.av2;
import ads_mobile_sdk.b;
import ads_mobile_sdk.cm2;
import ads_mobile_sdk.dh;
import ads_mobile_sdk.dw;
import ads_mobile_sdk.nj0;
import ads_mobile_sdk.np;
import ads_mobile_sdk.ob1;
import ads_mobile_sdk.rf1;
import ads_mobile_sdk.ru0;
import ads_mobile_sdk.sb0;
import ads_mobile_sdk.yo2;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.FrameLayout;

import androidx.annotation.MainThread;

import com.google.android.libraries.ads.mobile.sdk.banner.BannerAd;
import com.ironsource.adapters.admob.banner.AdMobBannerAdListener;
import com.moloco.sdk.acm.eventprocessing.e;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.channels.Channel;

import org.jetbrains.annotations.Nullable;

/** A view that holds a banner ad. */
public final class BannerAdView extends FrameLayout {

  public static final int TYPE_BANNER = 0;

  @Nullable public BannerSize size;
  @Nullable public BannerAd ad;
  @Nullable public Channel channel;

  /**
   * Starts loading a banner ad for the given request.
   *
   * @param request The request for the new banner ad.
   * @param listener The listener for banner ad events.
   */
  public final void loadBanner(
      final AdLoadRequest request, final AdMobBannerAdListener listener) {
    // Closes the channel of any earlier load before a new one starts, because the field is
    // overwritten below.
    closeChannel();

    e callback = new e(10, listener, this);
    rf1 runner = (rf1) ((sb0) ru0.a()).T2.get();
    sb0 depInjector = ((sb0) ru0.a()).c;
    av2 format = av2.BANNER;
    Boolean flag;
    // Both Boolean arguments are FALSE.
    Boolean sameFlag = flag = Boolean.FALSE;
    AdServiceModel adData =
        new AdServiceModel(depInjector, request, format, sameFlag, flag, request);
    runner.a((Function1) new BannerLoadBlock(adData, callback, this, null, 7));
    // The channel is read after the load block is handed to the runner, and a later load or
    // closeChannel() call acts on it.
    this.channel = (Channel) ((cm2) adData.channelProvider).get();
  }

  /** Launches a {@link ChannelCloser} for the current channel, if there is one. */
  public final void closeChannel() {
    Channel current = this.channel;
    if (current != null) {
      CoroutineScope scope = (CoroutineScope) ((sb0) ru0.a()).u.get();
      // The close runs asynchronously on the injected scope. The field stays set, so each call
      // launches another closer for the same channel.
      Coroutines.launch(scope, null, new ChannelCloser(current, null, 29), 3);
    }
  }

  /**
   * Sets the minimum size of the view from {@link #size} in dp; clears it while an ad is set or
   * when no size is known.
   */
  public final void updateMinimumSize() {
    BannerSize current = size;
    // While an ad is set, its own size governs, so any minimum from the stored size is cleared.
    if (ad != null) {
      setMinimumHeight(0);
      setMinimumWidth(0);
    } else if (current == null) {
      setMinimumHeight(0);
      setMinimumWidth(0);
    } else {
      DisplayMetrics heightMetrics = getContext().getResources().getDisplayMetrics();
      // Converts dp to px with the display density: a height of 50 at density 2.0 gives 100 px.
      // The int cast truncates fractions, so 25 at density 1.5 gives 37.
      setMinimumHeight(
          (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, current.height, heightMetrics));
      DisplayMetrics widthMetrics = getContext().getResources().getDisplayMetrics();
      setMinimumWidth(
          (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, current.width, widthMetrics));
    }
    // Needed so the changed minimums are applied on the next layout pass.
    requestLayout();
  }

  /**
   * Starts loading a banner ad for the given id.
   *
   * @param id The id the ad is loaded from.
   * @param listener The listener for banner ad events.
   */
  public final void loadBannerById(final String id, final AdMobBannerAdListener listener) {
    closeChannel();

    e callback = new e(10, listener, this);
    rf1 runner = (rf1) ((sb0) ru0.a()).T2.get();
    sb0 depInjector = ((sb0) ru0.a()).c;
    av2 format = av2.BANNER;
    Boolean flag = Boolean.FALSE;
    ob1 idFactory = ob1.a(id);
    // The same absent factory fills all three slots of the triple.
    ob1 absent = ProviderDefaults.absent;
    nj0 tripleProvider = new nj0(new a3(absent, absent, absent));
    nj0 sharedProvider = new nj0(new b(depInjector.v0, 29));
    ob1 formatFactory = ob1.a(format);
    ob1 flagFactory = ob1.a(flag);
    nj0 configProvider =
        new nj0(
            new np(depInjector.g1, formatFactory, absent, sharedProvider, flagFactory, depInjector.h));
    ChannelFactory channelFactory = ChannelFactoryHolder.instance;
    nj0 channelProvider = new nj0(channelFactory);
    nj0 scopedProvider = new nj0(new dw(depInjector.u, channelProvider, 1));

    // A new loader graph is built on every call, and nothing is shared with earlier loads.
    yo2 loader =
        (yo2)
            new nj0(
                    new dh(
                        depInjector.D3,
                        depInjector.h3,
                        depInjector.v1,
                        idFactory,
                        depInjector.a3,
                        depInjector.u,
                        tripleProvider,
                        depInjector.t,
                        depInjector.G,
                        sharedProvider,
                        formatFactory,
                        depInjector.d,
                        configProvider,
                        depInjector.I,
                        depInjector.S0,
                        scopedProvider,
                        7))
                .get();

    runner.a((Function1) new ExecutorReturnStatusChecker(loader, callback, null, 4));
    // Taken from the same channelProvider that was wired into scopedProvider above, so the stored
    // channel matches the one the loader was given.
    this.channel = (Channel) channelProvider.get();
  }

  @MainThread
  @Nullable
  public final BannerAd getBannerAd() {
    return ad;
  }

  public BannerAdView(Context context) {
    super(context);
  }
}
