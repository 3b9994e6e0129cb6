/*
 * Chooses and converts Payments.Activity configurations and the images of trusted web activities,
 * with every method static and no mutable state. adjustForOptimalActivity starts from the
 * preferred config, or the shared default trusted web activity config when none is given. It maps
 * that config to an ActivityType through fold, asks BrowserUtils.deduceActivityType which type to
 * use, and turns the answer back into a config. The image helpers fold an image into a
 * TrustedWebActivityImageRef, and lazily built holders supply the shared default config and splash
 * image.
 */
package com.privonor.android.mobile;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privonor.android.payments.ui.ActivityType;
import com.privonor.android.payments.ui.utils.BrowserUtils;
import com.privonor.android.payments.ui.utils.TrustedWebActivityImageRef;

import java.util.Optional;

public final class ActivityUtils {

    /**
     * Returns the same instance on every call; the holder class builds it on first access, so the
     * first call here is normally what creates it.
     */
    @NonNull
    public static ConfigWithoutIntegration.Payments.Activity getDefaultActivity() {
        return DefaultActivityHolder.INSTANCE;
    }

    /**
     * A null getImage() falls back to the square drawable, not to the splash default that
     * imageToImageRef uses for its third image variant.
     */
    @NonNull
    public static TrustedWebActivityImageRef convertTWAActivityToImage(@NonNull ConfigWithoutIntegration.Payments.Activity.TrustedWebActivity activity) {
        return Optional.ofNullable(activity.getImage())
            .map(ActivityUtils::toImageRef)
            .orElseGet(ActivityUtils::defaultSquareImageRef);
    }

    @Nullable
    public static ActivityType convActivityToActivityType(@NonNull ConfigWithoutIntegration.Payments.Activity activity) {
        return activity.fold(
            ActivityUtils::nullActivityType,
            ActivityUtils::webViewActivityType,
            ActivityUtils::customTabsActivityType,
            ActivityUtils::toActivityType
        );
    }

    @NonNull
    public static ConfigWithoutIntegration.Payments.Activity adjustForOptimalActivity(
            @NonNull Context context,
            @Nullable ConfigWithoutIntegration.Payments.Activity _preferred
    ) {
        // A null preference is treated exactly like the default trusted web activity config.
        ConfigWithoutIntegration.Payments.Activity preferred = (_preferred != null) ? _preferred : getDefaultActivity();

        // System configs skip deduction entirely and are returned as given.
        if (preferred.isSystem()) {
            return preferred;
        }

        final ActivityType type = convActivityToActivityType(preferred);
        ActivityType optimal;

        // Any exception from deduction downgrades to WEB_VIEW and is logged with the preferred
        // type and config, so the method still returns a usable config.
        try {
            optimal = BrowserUtils.deduceActivityType(context, type);
        } catch (Exception e) {
            optimal = ActivityType.WEB_VIEW;
            Logger.errorD(
                "Failed to deduce an activity type on the preferred configuration, falling back to `%s` (type=%s activity=%s)",
                optimal,
                type,
                preferred
            );
        }

        // WEB_VIEW and CUSTOM_TABS answers build fresh configs, dropping any settings the
        // preferred config carried.
        switch (optimal) {
            case WEB_VIEW:
                return ConfigWithoutIntegration.Payments.Activity.forWebView();

            case CUSTOM_TABS:
                return ConfigWithoutIntegration.Payments.Activity.forCustomTabs();

            case TRUSTED_WEB_ACTIVITY:
                // Keeps the preferred config's own trusted web activity settings, such as its
                // image; e.g. if preferred is a custom tabs config but deduction answers
                // TRUSTED_WEB_ACTIVITY, the shared default is returned instead.
                if (preferred.isTrustedWebActivity()) {
                    return preferred;
                }

                return getDefaultActivity();

            // Any other type returns the preferred config unchanged.
            default:
                return preferred;
        }
    }

    /**
     * Holder idiom: INSTANCE is built when this class is first initialized, normally through
     * getDefaultActivity, and is then shared by every caller.
     */
    public static final class DefaultActivityHolder {
        public static final ConfigWithoutIntegration.Payments.Activity INSTANCE =
            ConfigWithoutIntegration.Payments.Activity.forTrustedWebActivity();

        private DefaultActivityHolder() {
        }
    }

    /**
     * Public entry point for imageToImageRef, used as the method reference in
     * convertTWAActivityToImage.
     */
    public static TrustedWebActivityImageRef toImageRef(
        @NonNull ConfigWithoutIntegration.Payments.Activity.TrustedWebActivity.Image image
    ) {
        return imageToImageRef(image);
    }

    @NonNull
    public static TrustedWebActivityImageRef getDefaultTrustedWebActivityImage() {
        return DefaultTrustedWebActivityRefHolder.INSTANCE;
    }

    // Nested holder so the instance is only created when the getter is first called.
    public static final class DefaultTrustedWebActivityRefHolder {
        public static final TrustedWebActivityImageRef INSTANCE =
            TrustedWebActivityImageRef.forDrawableId(R.drawable.privonor_mobile_twa_splash);

        private DefaultTrustedWebActivityRefHolder() {
        }
    }

    /**
     * Builds a new reference on each call, unlike the cached splash image.
     */
    private static TrustedWebActivityImageRef squareDrawableImageRef() {
        return TrustedWebActivityImageRef.forDrawableId(R.drawable.square);
    }

    /**
     * This and drawableIdToImageRef are the public fold handlers used by imageToImageRef.
     */
    public static TrustedWebActivityImageRef filepathToImageRef(
        ConfigWithoutIntegration.Payments.Activity.TrustedWebActivity.Image.Filepath it
    ) {
        return filepathImageRef(it);
    }

    public static TrustedWebActivityImageRef drawableIdToImageRef(
        ConfigWithoutIntegration.Payments.Activity.TrustedWebActivity.Image.DrawableId it
    ) {
        return drawableIdImageRef(it);
    }

    private static ActivityType webViewType() {
        return ActivityType.WEB_VIEW;
    }

    private static ActivityType customTabsType() {
        return ActivityType.CUSTOM_TABS;
    }

    /**
     * The trusted web activity argument is ignored; only reaching this fold handler decides the
     * type.
     */
    private static ActivityType trustedWebActivityType(ConfigWithoutIntegration.Payments.Activity.TrustedWebActivity it) {
        return ActivityType.TRUSTED_WEB_ACTIVITY;
    }

    /**
     * These public wrappers are the method references passed to fold in
     * convActivityToActivityType.
     */
    public static ActivityType webViewActivityType() {
        return webViewType();
    }

    public static ActivityType customTabsActivityType() {
        return customTabsType();
    }

    public static ActivityType toActivityType(ConfigWithoutIntegration.Payments.Activity.TrustedWebActivity it) {
        return trustedWebActivityType(it);
    }

    public static ActivityType nullActivityType() {
        return nullActivityTypeValue();
    }

    private static ActivityType nullActivityTypeValue() {
        return null;
    }

    private static TrustedWebActivityImageRef drawableIdImageRef(
        ConfigWithoutIntegration.Payments.Activity.TrustedWebActivity.Image.DrawableId it
    ) {
        return TrustedWebActivityImageRef.forDrawableId(it.getId());
    }

    private static TrustedWebActivityImageRef filepathImageRef(
        ConfigWithoutIntegration.Payments.Activity.TrustedWebActivity.Image.Filepath it
    ) {
        return TrustedWebActivityImageRef.forFilepath(it.getPath());
    }

    public static TrustedWebActivityImageRef defaultSquareImageRef() {
        return squareDrawableImageRef();
    }

    /**
     * Handlers in order: drawable id, file path, and a no-argument fallback to the shared splash
     * drawable for the remaining variant.
     */
    private static TrustedWebActivityImageRef imageToImageRef(
        ConfigWithoutIntegration.Payments.Activity.TrustedWebActivity.Image it
    ) {
        return it.fold(
            ActivityUtils::drawableIdToImageRef,
            ActivityUtils::filepathToImageRef,
            ActivityUtils::getDefaultTrustedWebActivityImage
        );
    }
}
