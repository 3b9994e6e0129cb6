/*
 * A FrameLayout base for native ad layouts that keeps one full-size inner container attached and
 * drawn above its other children. Asset views are stored in, and fetched from, a helper built
 * around that container. Each asset uses a fixed string key that its setter and getter share.
 * While touches pass through, the event is handed to the helper's tracking before it reaches the
 * children, but this view never intercepts it.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.libraries.ads.mobile.sdk.internal.nativead.InternalNativeAd;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseNativeAdView extends FrameLayout {
    /**
     * A full-size inner FrameLayout created in each constructor; the overrides below keep it
     * attached and move it back above sibling views.
     */
    public final FrameLayout container;
    /**
     * Wraps this view and the container; every asset getter and setter goes through it by key.
     */
    public final ads_mobile_sdk.ew1 containerHelper;

    public BaseNativeAdView(Context context) {
        super(context);
        Checks.requireParameterNotNull(context, "context");
        FrameLayout frameLayout = new FrameLayout(context);
        // -1 is MATCH_PARENT for both width and height, so the container fills this view.
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        addView(frameLayout);
        this.container = frameLayout;
        this.containerHelper = new ads_mobile_sdk.ew1(this, frameLayout);
    }

    /**
     * Does the same setup as the one-argument constructor, for views inflated from XML attributes.
     */
    public BaseNativeAdView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        addView(frameLayout);
        this.container = frameLayout;
        this.containerHelper = new ads_mobile_sdk.ew1(this, frameLayout);
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void addView(View view, int i, ViewGroup.LayoutParams layoutParams) {
        // After any child is added, the container is brought to the front again, so a child added
        // later, even at index 0, still sits below it.
        super.addView(view, i, layoutParams);
        super.bringChildToFront(this.container);
    }

    @Override // android.view.ViewGroup, android.view.View
    public final void bringChildToFront(View view) {
        // When another child is brought forward, the container is brought forward right after it
        // and ends up last; bringing the container itself needs no second move.
        super.bringChildToFront(view);
        FrameLayout frameLayout = this.container;
        if (Checks.objectsEqual(frameLayout, view)) {
            return;
        }
        super.bringChildToFront(frameLayout);
    }

    @Nullable
    public final BaseAdChoicesView getAdChoicesView() {
        // Returns null when the view stored under this key is missing or is not a
        // BaseAdChoicesView.
        View viewB = this.containerHelper.b("3011");
        if (viewB instanceof BaseAdChoicesView) {
            return (BaseAdChoicesView) viewB;
        }
        return null;
    }

    @Nullable
    public final View getCallToActionView() {
        return this.containerHelper.b("3002");
    }

    @Nullable
    public final View getHeadlineView() {
        return this.containerHelper.b("3001");
    }

    @Nullable
    public final View getIconView() {
        return this.containerHelper.b("3003");
    }

    @NotNull
    public final ads_mobile_sdk.ew1 getNativeAdViewContainer() {
        return this.containerHelper;
    }

    @Nullable
    public final View getStarRatingView() {
        return this.containerHelper.b("3009");
    }

    @Override // android.view.ViewGroup
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        Checks.requireParameterNotNull(ev, "ev");
        ads_mobile_sdk.ew1 helper = this.containerHelper;
        helper.getClass();
        // Holds the helper's lock while reading its ad, tracker and detector, so this work does
        // not interleave with other blocks synchronized on the same helper.
        synchronized (helper) {
            // Nothing is reported while helper.d reads true.
            if (!helper.d.get()) {
                InternalNativeAd internalNativeAd = helper.i;
                ads_mobile_sdk.zt1 tracker = internalNativeAd != null ? internalNativeAd.l : null;
                if (tracker != null) {
                    ads_mobile_sdk.ov flags = internalNativeAd.v;
                    Boolean bool = Boolean.FALSE;
                    ads_mobile_sdk.ao flagType = ads_mobile_sdk.ao.a$7;
                    // The raw event goes to the tracker only when this flag is true.
                    if ((Boolean) flags.a("gads:report_touch_event_on_intercept_touch:enabled", bool, flagType)) {
                        tracker.a(helper.b, ev);
                    }
                    InternalNativeAd internalNativeAd2 = helper.i;
                    // The listener and gesture steps below run only when this second flag is true;
                    // helper.i is read again here instead of reusing the earlier local.
                    if (internalNativeAd2 != null && (Boolean) internalNativeAd2.v.a("gads:native_ad_view:on_intercept_touch_event:enabled", Boolean.TRUE, flagType)) {
                        InternalNativeAd internalNativeAd3 = helper.i;
                        ads_mobile_sdk.ng3 touchListener = internalNativeAd3 != null ? internalNativeAd3.w : null;
                        if (touchListener != null) {
                            ((ads_mobile_sdk.hg0) touchListener).a(ev);
                        }
                        // Only when the tracker's e() is nonzero is this view stored on the
                        // tracker and the event fed to the gesture detector. The reference is
                        // weak, so the tracker does not keep the view alive.
                        if (tracker.e() != 0) {
                            tracker.f = new WeakReference(this);
                            GestureDetector gestureDetector = helper.g;
                            if (gestureDetector != null) {
                                gestureDetector.onTouchEvent(ev);
                            }
                        }
                    }
                }
            }
        }
        // This always returns false, so children still get every touch; the work above only
        // observes the event.
        return false;
    }

    @Override // android.view.ViewGroup
    public final void removeAllViews() {
        // Clearing the children would detach the container too, so it is added back right away and
        // becomes the only child.
        super.removeAllViews();
        super.addView(this.container);
    }

    @Override // android.view.ViewGroup
    public final void removeView(View view) {
        FrameLayout frameLayout = this.container;
        // A request to remove the container is ignored, so it cannot be detached this way.
        if (Checks.objectsEqual(frameLayout, view)) {
            return;
        }
        super.removeView(view);
    }

    /**
     * Stores the view under the same key that getAdChoicesView reads.
     */
    public final void setAdChoicesView(@Nullable BaseAdChoicesView adChoicesView) {
        this.containerHelper.a(adChoicesView, "3011");
    }

    public final void setCallToActionView(@Nullable View view) {
        this.containerHelper.a(view, "3002");
    }

    public final void setHeadlineView(@Nullable View view) {
        this.containerHelper.a(view, "3001");
    }

    public final void setIconView(@Nullable View view) {
        this.containerHelper.a(view, "3003");
    }

    public final void setStarRatingView(@Nullable View view) {
        this.containerHelper.a(view, "3009");
    }
}
