/*
 * Animates a banner's change of visibility: animateBanner starts one transition on the banner view
 * and an EdgeSlideTransition on the container, then sets both views to the same target visibility.
 * The container and overlay come from LazyLocation wrappers built with BannerLazyFactory indices 0
 * and 1; only the container is used here.
 */
package unnamed;

import android.content.Context;
import android.widget.FrameLayout;

import com.usercentrics.sdk.ui.banner.UCBannerTransition;

import org.jetbrains.annotations.NotNull;

public final class BannerSlideTransition implements UCBannerTransition {

    @NotNull
    public static final BannerSlideTransitionCompanion Companion = new BannerSlideTransitionCompanion();

    public final Context context;
    public final BannerSettings config;
    public final Integer animationStyle;
    public final WindowInsetsHandler bannerView;
    public final boolean isAnimated;
    public final LazyLocation container;
    public final LazyLocation overlay;

    public BannerSlideTransition(Context context, BannerSettings config, Integer animationStyle, WindowInsetsHandler bannerView, boolean isAnimated) {
        this.context = context;
        this.config = config;
        this.animationStyle = animationStyle;
        this.bannerView = bannerView;
        this.isAnimated = isAnimated;
        container = new LazyLocation(new BannerLazyFactory(this, 0));
        overlay = new LazyLocation(new BannerLazyFactory(this, 1));
    }

    public final void animateBanner(Size2 size, AnimationListener listener) {
        Object staticValue = androidx.transition.c.B;

        // size.second is the visibility given to both views at the end; size.first goes to
        // EdgeSlideTransition.
        int toVisibility = size.second;
        var bannerTransition = new androidx.transition.c();
        bannerTransition.A = androidx.transition.c.D;
        bannerTransition.s = new TransitionOption(12);
        bannerTransition.c = 300L;
        bannerTransition.b(bannerView);
        // Each beginDelayed call comes before the matching setVisibility, so the transition is
        // registered on the view before the change it is meant to animate.
        TransitionRunner.beginDelayed(bannerView, bannerTransition);
        bannerView.setVisibility(toVisibility);

        int initValue = size.first;
        androidx.transition.d containerTransition = new EdgeSlideTransition(initValue);
        containerTransition.c = 300L;
        containerTransition.b((FrameLayout) container.getValue());

        // The listener is optional and is attached only to the container transition, not the
        // banner one.
        if (listener != null) {
            containerTransition.a(new TransitionCallback(listener));
        }

        TransitionRunner.beginDelayed((FrameLayout) container.getValue(), containerTransition);
        ((FrameLayout) container.getValue()).setVisibility(toVisibility);
    }

}
