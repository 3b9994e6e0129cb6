/*
 * Hosts banner content in one inner FrameLayout, shaped by the window insets, a status bar color
 * and an optional content locale. The constructor builds the inner layout and passes a
 * WindowInsetsDispatcher for this view to androidx.core.view.f.u; until new insets are stored,
 * insets stays Insets.NONE. applyColorAndInsets picks a layout mode from skipSafeAreaInset and
 * reports the color to colorCallback, and updateBottomMargin combines a caller-set margin with the
 * bottom inset. setContentLocale stores the locale that getLocalizedContext later uses to build a
 * context.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.core.graphics.Insets;

import com.usercentrics.sdk.ui.banner.UCBannerContainer;

import java.util.Locale;
import java.util.WeakHashMap;

import org.jetbrains.annotations.NotNull;

public final class BannerContainerView extends FrameLayout implements UCBannerContainer {
    /**
     * Starts as NONE and is set again on every applyColorAndInsets call.
     */
    public SafeAreaMode safeAreaMode;
    @NotNull
    private static final BannerContainerViewCompanion Companion = new BannerContainerViewCompanion();
    /**
     * Read by applyColorAndInsets for padding and by updateBottomMargin for the margin, so it must
     * hold current values before either runs.
     */
    public Insets insets;
    public final ThemedContextWrapper themedContext;
    public final Theme theme;
    public final Context hostContext;
    public final FrameLayout contentLayout;
    public final ColorCallback colorCallback;
    public final int themeResId;
    public final boolean skipSafeAreaInset;
    /**
     * Added on top of insets.bottom by updateBottomMargin; a new value has no effect until that
     * method runs.
     */
    public int extraBottomMargin;
    /**
     * Null means getLocalizedContext returns themedContext unchanged.
     */
    public String contentLocale;

    public final void applyStatusBarColor(Integer statusBarColor) {
        if (statusBarColor != null) {
            int color = statusBarColor;
            // On API 35 and above nothing is written to the window.
            if (Build.VERSION.SDK_INT < 35) {
                Context context = this.hostContext;
                Window window = null;
                // The color can only reach a window when hostContext is an Activity; any other
                // context makes this a no-op.
                Activity activity = context instanceof Activity ? ((Activity)context) : null;
                if (activity != null) {
                    window = activity.getWindow();
                }

                if (window != null) {
                    window.setStatusBarColor(color);
                }
            }
        }
    }

    public final Context getLocalizedContext() {
        String locale = this.contentLocale;
        ThemedContextWrapper themedContext = this.themedContext;
        if (locale == null) {
            return themedContext;
        }

        // A tag such as "de" becomes the sole entry of the copied configuration's locale list,
        // leaving the shared resources' configuration untouched.
        Locale languageLocale = Locale.forLanguageTag(locale);
        Configuration configuration = new Configuration(themedContext.getResources().getConfiguration());
        configuration.setLocales(new LocaleList(languageLocale));
        Context context = themedContext.createConfigurationContext(configuration);
        // Each call builds a new context and wrapper; nothing is cached.
        return new ThemedContextWrapper(context, 2131951887);
    }

    public final void setContentLocale(@NotNull String isoCode) {
        NullChecks.checkParameter(isoCode, "isoCode");
        this.contentLocale = isoCode;
        // The parsed locale is also written to a static field, so it applies beyond this view
        // instance.
        SerializationErrors.locale = Locale.forLanguageTag(isoCode);
    }

    /**
     * Example: extraBottomMargin 16 and insets.bottom 48 give a bottom margin of 64. Call it after
     * applyColorAndInsets, because that method installs fresh layout params and so clears any
     * margin set earlier.
     */
    public final void updateBottomMargin() {
        View contentLayout = this.contentLayout;
        ViewGroup.LayoutParams layoutParams = contentLayout.getLayoutParams();
        FrameLayout.LayoutParams params;
        // Any other params type leaves the margin unchanged.
        if (layoutParams instanceof FrameLayout.LayoutParams) {
            params = (FrameLayout.LayoutParams)layoutParams;
        } else {
            params = null;
        }

        if (params != null) {
            params.bottomMargin = this.extraBottomMargin + this.insets.bottom;
            contentLayout.setLayoutParams(params);
        }

    }

    public final void applyColorAndInsets(Integer appliedStatusBarColor) {
        View contentLayout = this.contentLayout;
        if (appliedStatusBarColor != null) {
            contentLayout.setBackgroundColor(appliedStatusBarColor.intValue());
        }

        // -1 is reported when no color is given; otherwise both callback arguments carry the given
        // color.
        int callbackColor = -1;
        // With the skip flag the content fills the view with gravity 0 and gets no inset padding;
        // otherwise top and bottom padding come from the current insets while left and right
        // padding are kept.
        if (this.skipSafeAreaInset) {
            this.setTag(Integer.valueOf(0));
            this.safeAreaMode = SafeAreaMode.NONE;
            contentLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1, 0));
        } else {
            this.setTag(Integer.valueOf(-1));
            this.safeAreaMode = SafeAreaMode.FULL_SCREEN_SAFE_AREA;
            contentLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
            contentLayout.setPadding(contentLayout.getPaddingLeft(), this.insets.top, contentLayout.getPaddingRight(), this.insets.bottom);
        }

        if (appliedStatusBarColor != null) {
            callbackColor = appliedStatusBarColor;
        }

        Integer firstColor = callbackColor;
        Integer secondColor = callbackColor;
        this.colorCallback.invoke(firstColor, secondColor);
    }

    public BannerContainerView(Context context,
                               Theme config,
                               ThemedContextWrapper themedContext,
                               boolean skipSafeAreaInset,
                               int themeResId,
                               ColorCallback colorCallback) {
        // The themed context becomes the view's own context; hostContext is kept apart only for
        // the Activity window lookup in applyStatusBarColor.
        super(themedContext);
        this.hostContext = context;
        this.theme = config;
        this.themedContext = themedContext;
        this.skipSafeAreaInset = skipSafeAreaInset;
        this.themeResId = themeResId;
        this.colorCallback = colorCallback;
        this.safeAreaMode = SafeAreaMode.NONE;
        FrameLayout layout = new FrameLayout(themedContext);
        // Animates layout changes of the content, such as the padding and margin updates above.
        LayoutTransition layoutTransition = new LayoutTransition();
        layoutTransition.enableTransitionType(LayoutTransition.CHANGING);
        layout.setLayoutTransition(layoutTransition);
        addView(layout);

        this.contentLayout = layout;
        Insets none = Insets.NONE;
        NullChecks.checkExpression(none, "NONE");
        this.insets = none;
        WindowInsetsDispatcher insetsListener = new WindowInsetsDispatcher(this, 8);
        // reading the map makes sure the view helper is initialised
        WeakHashMap viewMap = ViewCompatHelper.viewMap;
        androidx.core.view.f.u(this, insetsListener);
    }

}
