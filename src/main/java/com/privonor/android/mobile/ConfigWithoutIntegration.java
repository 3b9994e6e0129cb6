package com.privonor.android.mobile;

import android.net.Uri;

import androidx.annotation.AnyThread;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * Immutable object containing common, payments and analytics settings<br><br>
 *
 * Easy to work with since almost all methods have no side effects
 */
@AnyThread
public class ConfigWithoutIntegration {

    /**
     * The constructor keeps the given section references. Every with* method returns a new object,
     * so changing a section means building a new ConfigWithoutIntegration around it.
     */
    @NonNull
    protected final Common common;

    @NonNull
    protected final Payments payments;

    @NonNull
    protected final Analytics analytics;

    public ConfigWithoutIntegration(@NonNull Common common, @NonNull Payments payments, @NonNull Analytics analytics) {
        this.common = common;
        this.payments = payments;
        this.analytics = analytics;
    }

    /**
     * @return settings related to analytics integration
     */
    @NonNull
    public Analytics getAnalytics() {
        return analytics;
    }

    /**
     * @return common SDK settings
     */
    @NonNull
    public Common getCommon() {
        return common;
    }

    /**
     * @return payments related settings
     */
    @NonNull
    public Payments getPayments() {
        return payments;
    }

    /**
     * @return human-readable representation containing summary of every setting in this config
     */
    @Override
    @NonNull
    public String toString() {
        // Payments uses the two-argument toString so each setting starts on its own "  -> " line
        // and nested theme lines get an extra two-space indent. Common and Analytics already
        // default to "\n  -> ".
        return "Common:\n  -> " + common
                + "\nPayments:\n  -> " + payments.toString("\n  -> ", "  ")
                + "\nAnalytics:\n  -> " + analytics;
    }

    /**
     * Common SDK settings<br><br>
     * Get the default one with {@link Common#getDefault()}<br>
     * Easy to work with since almost all methods have no side effects
     */
    public static final class Common {

        /**
         * Each Common setting appears in five places: the field, the constructor, ProxyState's
         * constructor, ProxyState.toCommon and toString(String). A field left out of ProxyState is
         * reset to whatever toCommon passes on every with* call.
         */
        private final boolean sandboxEnabled;

        @NonNull
        private final LogLevel logLevel;

        private final boolean skipNonExistentProductsOnQuery;

        private final boolean fetchPersonalizedProductsOnly;

        private final boolean deferredAuthenticationEnabled;

        private final boolean debugEnabled;

        @Nullable
        private final LocaleInfo localeOverride;

        private final boolean fallbackToDeviceLocale;

        private final boolean useGeoLocaleOnProductQuery;

        @Nullable
        private final RetryPolicies retryPolicies;

        /**
         * @see Common
         */
        public Common(boolean sandboxEnabled,
                      @NonNull LogLevel logLevel,
                      boolean skipNonExistentProductsOnQuery,
                      boolean fetchPersonalizedProductsOnly,
                      boolean deferredAuthenticationEnabled,
                      boolean debugEnabled,
                      @Nullable LocaleInfo localeOverride,
                      boolean fallbackToDeviceLocale,
                      boolean useGeoLocaleOnProductQuery,
                      @Nullable RetryPolicies retryPolicies) {
            this.sandboxEnabled = sandboxEnabled;
            this.logLevel = logLevel;
            this.skipNonExistentProductsOnQuery = skipNonExistentProductsOnQuery;
            this.fetchPersonalizedProductsOnly = fetchPersonalizedProductsOnly;
            this.deferredAuthenticationEnabled = deferredAuthenticationEnabled;
            this.debugEnabled = debugEnabled;
            this.localeOverride = localeOverride;
            this.fallbackToDeviceLocale = fallbackToDeviceLocale;
            this.useGeoLocaleOnProductQuery = useGeoLocaleOnProductQuery;
            this.retryPolicies = retryPolicies;
        }

        /**
         * Creates config with default values
         */
        public Common() {
            // Defaults by position: sandbox off, ERROR logging, skip non-existent products on,
            // personalized-only on, deferred authentication on, debug off, no locale override, no
            // device-locale fallback, no geo locale, no retry policies. Several booleans sit next
            // to each other, so a reordered argument still compiles.
            this(false, LogLevel.ERROR, true, true, true, false, null, false, false, null);
        }

        /**
         * @return default values for a certain config section
         */
        @NonNull
        public static Common getDefault() {
            // Returns the same instance on every call. The holder class is initialized by the JVM
            // on first access, so the default is built lazily and exactly once.
            return DefaultInstanceHolder.INSTANCE;
        }

        /**
         * @return value of {@link #sandboxEnabled}
         */
        public boolean isSandboxEnabled() {
            return sandboxEnabled;
        }

        /**
         * @return value of {@link #logLevel}
         */
        @NonNull
        public LogLevel getLogLevel() {
            return logLevel;
        }

        /**
         * @return value of {@link #skipNonExistentProductsOnQuery}
         */
        public boolean isSkipNonExistentProductsOnQuery() {
            return skipNonExistentProductsOnQuery;
        }

        /**
         * @return value of {@link #fetchPersonalizedProductsOnly}
         */
        public boolean isFetchPersonalizedProductsOnly() {
            return fetchPersonalizedProductsOnly;
        }

        /**
         * @return value of debug mode
         */
        public boolean isDebugEnabled() {
            return debugEnabled;
        }

        /**
         * @return value of {@link #localeOverride}
         */
        @NonNull
        public Optional<LocaleInfo> getLocaleOverride() {
            // The field may be null, but this getter never returns null; callers get an empty
            // Optional instead.
            return Optional.ofNullable(localeOverride);
        }

        /**
         * @return shallow copy of this config with {@link #sandboxEnabled} value overridden
         */
        @NonNull
        public Common withSandboxEnabled(boolean sandboxEnabled) {
            // This object is left unchanged; each with* call returns a new Common, so a chain
            // builds one fresh object per step.
            return copyWith(builder -> builder.sandboxEnabled = sandboxEnabled);
        }

        /**
         * @return shallow copy of this config with {@link #logLevel} value overridden
         */
        @NonNull
        public Common withLogLevel(@NonNull LogLevel value) {
            // Callers must pass a non-null level; nothing on this path replaces null with a
            // default.
            return copyWith(builder -> builder.logLevel = value);
        }

        /**
         * @return shallow copy of this config with {@link #skipNonExistentProductsOnQuery} value overridden
         */
        @NonNull
        public Common withSkipNonExistentProductsOnQuery(boolean value) {
            return copyWith(builder -> builder.skipNonExistentProductsOnQuery = value);
        }

        /**
         * @return shallow copy of this config with {@link #fetchPersonalizedProductsOnly} value overridden
         */
        @NonNull
        public Common withFetchPersonalizedProductsOnly(boolean value) {
            return copyWith(builder -> builder.fetchPersonalizedProductsOnly = value);
        }

        /**
         * @return shallow copy of this config with {@link #deferredAuthenticationEnabled} value overridden
         */
        @NonNull
        public Common withDeferredAuthenticationEnabled(boolean value) {
            return copyWith(builder -> builder.deferredAuthenticationEnabled = value);
        }

        /**
         * @return value of {@link #deferredAuthenticationEnabled}
         */
        public boolean isDeferredAuthenticationEnabled() {
            return deferredAuthenticationEnabled;
        }

        /**
         * @return shallow copy of this config with {@link #debugEnabled} value overridden
         */
        @NonNull
        public Common withDebugEnabled(boolean value) {
            return copyWith(builder -> builder.debugEnabled = value);
        }

        /**
         * @return shallow copy of this config with {@link #fallbackToDeviceLocale} value overridden
         */
        @NonNull
        public Common withFallbackToDeviceLocale(boolean value) {
            return copyWith(builder -> builder.fallbackToDeviceLocale = value);
        }

        /**
         * @see #fallbackToDeviceLocale
         */
        public boolean isFallbackToDeviceLocale() {
            return fallbackToDeviceLocale;
        }

        /**
         * @return shallow copy of this config with {@link #useGeoLocaleOnProductQuery} value overridden
         */
        @NonNull
        public Common withUseGeoLocaleOnProductQuery(boolean value) {
            return copyWith(builder -> builder.useGeoLocaleOnProductQuery = value);
        }

        /**
         * @see #useGeoLocaleOnProductQuery
         */
        public boolean isUseGeoLocaleOnProductQuery() {
            return useGeoLocaleOnProductQuery;
        }

        /**
         * @return shallow copy of this config with {@link #localeOverride} value overridden
         */
        @NonNull
        public Common withLocaleOverride(@Nullable LocaleInfo value) {
            return copyWith(builder -> builder.localeOverride = value);
        }

        /**
         * @return shallow copy of this config with {@link #retryPolicies} value overridden
         */
        @NonNull
        public Common withRetryPolicies(@Nullable RetryPolicies retryPolicies) {
            // Null means no explicit policies; toString shows "<default>" for that case.
            return copyWith(builder -> builder.retryPolicies = retryPolicies);
        }

        /**
         * @see #retryPolicies
         */
        @Nullable
        public RetryPolicies getRetryPolicies() {
            // Unlike getLocaleOverride, this returns the raw nullable field, so callers handle
            // null themselves.
            return retryPolicies;
        }

        // The with* lambdas' steps, by the names the shrinker's function objects call them.
        static void applySandboxEnabled(boolean value, ProxyState builder) { builder.sandboxEnabled = value; }
        static void applyLogLevel(LogLevel value, ProxyState builder) { builder.logLevel = value; }
        static void applySkipNonExistentProductsOnQuery(boolean value, ProxyState builder) { builder.skipNonExistentProductsOnQuery = value; }
        static void applyFetchPersonalizedProductsOnly(boolean value, ProxyState builder) { builder.fetchPersonalizedProductsOnly = value; }
        static void applyDeferredAuthenticationEnabled(boolean value, ProxyState builder) { builder.deferredAuthenticationEnabled = value; }
        static void applyDebugEnabled(boolean value, ProxyState builder) { builder.debugEnabled = value; }
        static void applyFallbackToDeviceLocale(boolean value, ProxyState builder) { builder.fallbackToDeviceLocale = value; }
        static void applyUseGeoLocaleOnProductQuery(boolean value, ProxyState builder) { builder.useGeoLocaleOnProductQuery = value; }
        static void applyLocaleOverride(LocaleInfo value, ProxyState builder) { builder.localeOverride = value; }
        static void applyRetryPolicies(RetryPolicies value, ProxyState builder) { builder.retryPolicies = value; }

        /**
         * @return new config built from the state of this one after {@code stateModifier} was applied to it
         */
        @NonNull
        private Common copyWith(@NonNull Consumer<ProxyState> stateModifier) {
            // The proxy starts as an exact copy of this config, the modifier patches only the
            // fields it assigns, and toCommon builds the new object. This object is never changed.
            ProxyState proxyState = new ProxyState(this);
            stateModifier.accept(proxyState);
            return proxyState.toCommon();
        }

        /**
         * @return human-readable multiline representation containing common SDK settings only
         */
        @Override
        @NonNull
        public String toString() {
            // Uses "\n  -> " so each setting sits on its own indented line, matching the top-level
            // toString.
            return toString("\n  -> ");
        }

        /**
         * @return string of all properties joined by provided string
         * @see #toString()
         */
        @NonNull
        public String toString(@NonNull String delimiter) {
            List<String> data = List.of(
                    "Sandbox: " + sandboxEnabled,
                    "LogLevel: " + logLevel,
                    "SkipNonExistentProductsOnQuery: " + skipNonExistentProductsOnQuery,
                    "FetchPersonalizedProductsOnly:" + fetchPersonalizedProductsOnly,
                    "DeferredAuthentication: " + deferredAuthenticationEnabled,
                    "Debug: " + debugEnabled,
                    "LocaleOverride: " + Optional.ofNullable(localeOverride).map(LocaleInfo::toString).orElse("<none>"),
                    "FallbackToDeviceLocale: " + fallbackToDeviceLocale,
                    "UseGeoLocaleOnProductQuery: " + useGeoLocaleOnProductQuery,
                    "RetryPolicies: " + (retryPolicies != null ? retryPolicies : "<default>")
            );
            return ListUtils.reduceToString(data, delimiter);
        }

        /**
         * Mutable copy of {@link Common} config fields, used to patch individual fields
         */
        public static final class ProxyState {

            /**
             * The fields are public so with* lambdas can assign them directly. Changing a
             * ProxyState after toCommon has run has no effect on the Common already built.
             */
            public boolean sandboxEnabled;

            @NonNull
            public LogLevel logLevel;

            public boolean skipNonExistentProductsOnQuery;

            public boolean fetchPersonalizedProductsOnly;

            public boolean deferredAuthenticationEnabled;

            public boolean debugEnabled;

            @Nullable
            public LocaleInfo localeOverride;

            public boolean fallbackToDeviceLocale;

            public boolean useGeoLocaleOnProductQuery;

            @Nullable
            public RetryPolicies retryPolicies;

            /**
             * The copy is field by field and shallow: localeOverride and retryPolicies are shared
             * by reference with the source config.
             */
            public ProxyState(@NonNull Common config) {
                this.sandboxEnabled = config.sandboxEnabled;
                this.logLevel = config.logLevel;
                this.skipNonExistentProductsOnQuery = config.skipNonExistentProductsOnQuery;
                this.fetchPersonalizedProductsOnly = config.fetchPersonalizedProductsOnly;
                this.deferredAuthenticationEnabled = config.deferredAuthenticationEnabled;
                this.debugEnabled = config.debugEnabled;
                this.localeOverride = config.localeOverride;
                this.fallbackToDeviceLocale = config.fallbackToDeviceLocale;
                this.useGeoLocaleOnProductQuery = config.useGeoLocaleOnProductQuery;
                this.retryPolicies = config.retryPolicies;
            }

            @NonNull
            public Common toCommon() {
                // Arguments must follow the Common constructor's positional order exactly; the
                // adjacent booleans let a swap compile silently.
                return new Common(
                        sandboxEnabled,
                        logLevel,
                        skipNonExistentProductsOnQuery,
                        fetchPersonalizedProductsOnly,
                        deferredAuthenticationEnabled,
                        debugEnabled,
                        localeOverride,
                        fallbackToDeviceLocale,
                        useGeoLocaleOnProductQuery,
                        retryPolicies
                );
            }
        }

        /**
         * INSTANCE is created when this holder is first touched, not when Common is loaded; the
         * private constructor keeps the holder itself from being instantiated.
         */
        public static final class DefaultInstanceHolder {
            @NonNull
            public static final Common INSTANCE = new Common();

            private DefaultInstanceHolder() {
            }
        }
    }

    /**
     * Payments related settings<br><br>
     * Get the default one with {@link Payments#getDefault()}<br>
     * Easy to work with since almost all methods have no side effects
     */
    public static final class Payments {

        /**
         * Orientation constants accepted by withActivityOrientationLock and
         * isActivityOrientationLock. Any other integer is stored as it is.
         */
        public static final int ACTIVITY_ORIENTATION_LOCK_PORTRAIT = 0;

        public static final int ACTIVITY_ORIENTATION_LOCK_LANDSCAPE = 1;

        /**
         * Redirect condition constants 0 to 3 are the only values redirectConditionToString names;
         * REDIRECT_CONDITION_DISABLED prints "none".
         */
        public static final int REDIRECT_CONDITION_DISABLED = 0;

        public static final int REDIRECT_CONDITION_SUCCESS = 1;

        public static final int REDIRECT_CONDITION_SUCCESS_OR_CANCELED = 2;

        public static final int REDIRECT_CONDITION_ANY = 3;

        @Nullable
        private final Uri redirectUrl;

        @Nullable
        private final Integer redirectTimeoutSecs;

        @Nullable
        private final String redirectButtonText;

        @Nullable
        private final Integer redirectCondition;

        /**
         * This is the only non-null section field; the no-argument constructor fills it with
         * Theme.getDefault().
         */
        @NonNull
        private final Theme theme;

        @Nullable
        private final CloseButton closeButton;

        @Nullable
        private final Boolean showLogoEnabled;

        @Nullable
        private final Activity activity;

        @Nullable
        private final Integer activityOrientationLock;

        @Nullable
        private final String customUserId;

        /**
         * Primitive booleans cannot be unset; the no-argument constructor sets all of them to
         * false.
         */
        private final boolean buyButtonSolutionEnabled;

        private final boolean invokePurchasesUpdatedIfOrderIdMissing;

        private final boolean emailCollectionConsentOptInEnabled;

        @Nullable
        private final EventListeners eventListeners;

        @Nullable
        private final DomainOverrideConfig domainOverrideConfig;

        private final boolean queryCancellationReasonEnabled;

        private final boolean redirectAppRelaunch;

        public Payments(@Nullable Uri redirectUrl,
                        @Nullable Integer redirectTimeoutSecs,
                        @Nullable String redirectButtonText,
                        @Nullable Integer redirectCondition,
                        @NonNull Theme theme,
                        @Nullable CloseButton closeButton,
                        @Nullable Boolean showLogoEnabled,
                        @Nullable Activity activity,
                        @Nullable Integer activityOrientationLock,
                        @Nullable String customUserId,
                        boolean buyButtonSolutionEnabled,
                        boolean invokePurchasesUpdatedIfOrderIdMissing,
                        boolean emailCollectionConsentOptInEnabled,
                        @Nullable EventListeners eventListeners,
                        @Nullable DomainOverrideConfig domainOverrideConfig,
                        boolean queryCancellationReasonEnabled,
                        boolean redirectAppRelaunch) {
            // The constructor takes 17 positional arguments and stores each as given, without
            // range or null checks. Callers must pass a non-null theme and only the documented
            // constants for condition and orientation.
            this.redirectUrl = redirectUrl;
            this.redirectTimeoutSecs = redirectTimeoutSecs;
            this.redirectButtonText = redirectButtonText;
            this.redirectCondition = redirectCondition;
            this.theme = theme;
            this.closeButton = closeButton;
            this.showLogoEnabled = showLogoEnabled;
            this.activity = activity;
            this.activityOrientationLock = activityOrientationLock;
            this.customUserId = customUserId;
            this.buyButtonSolutionEnabled = buyButtonSolutionEnabled;
            this.invokePurchasesUpdatedIfOrderIdMissing = invokePurchasesUpdatedIfOrderIdMissing;
            this.emailCollectionConsentOptInEnabled = emailCollectionConsentOptInEnabled;
            this.eventListeners = eventListeners;
            this.domainOverrideConfig = domainOverrideConfig;
            this.queryCancellationReasonEnabled = queryCancellationReasonEnabled;
            this.redirectAppRelaunch = redirectAppRelaunch;
        }

        /**
         * @return object containing default values for this config section
         */
        @NonNull
        public static Payments getDefault() {
            // Same holder pattern as Common: one shared instance, created on first call. Building
            // it calls Theme.getDefault(), so the Theme holder is initialized first.
            return DefaultInstanceHolder.INSTANCE;
        }

        /**
         * @return readable representation of {@link Payments}'s redirect condition<br>
         * If provided value isn't valid, then empty {@link String} is returned
         */
        @NonNull
        public static String redirectConditionToString(@RedirectCondition int condition) {
            switch (condition) {
                case REDIRECT_CONDITION_DISABLED:
                    return "none";
                case REDIRECT_CONDITION_SUCCESS:
                    return "successful";
                case REDIRECT_CONDITION_SUCCESS_OR_CANCELED:
                    return "successful_or_canceled";
                case REDIRECT_CONDITION_ANY:
                    return "any";
            }
            // Reached for any value outside 0..3. The empty string, not null, keeps Optional.map
            // in toString present, so a stored 7 prints "RedirectCondition: " with nothing after
            // it, while null prints "<external>".
            return "";
        }

        /**
         * @return value of {@link #redirectUrl}
         */
        @Nullable
        public Uri getRedirectUri() {
            return redirectUrl;
        }

        /**
         * @return string version of {@link #redirectUrl} if it exists
         */
        @Nullable
        public String getRedirectUrl() {
            // Returns null when no redirect is set; otherwise the Uri's string form, the same
            // value getRedirectUri returns as a Uri.
            return redirectUrl != null ? redirectUrl.toString() : null;
        }

        /**
         * @return value of {@link #redirectTimeoutSecs}
         */
        @Nullable
        public Integer getRedirectTimeoutSecs() {
            return redirectTimeoutSecs;
        }

        /**
         * @return value of {@link #redirectButtonText}
         */
        @Nullable
        public String getRedirectButtonText() {
            return redirectButtonText;
        }

        /**
         * @return value of {@link #redirectCondition}
         * @see #REDIRECT_CONDITION_DISABLED
         */
        @Nullable
        public Integer getRedirectCondition() {
            return redirectCondition;
        }

        /**
         * @return value of {@link #theme}
         */
        @NonNull
        public Theme getTheme() {
            return theme;
        }

        /**
         * @return value of {@link #closeButton}
         */
        @Nullable
        public CloseButton getCloseButton() {
            return closeButton;
        }

        /**
         * @return value of {@link #showLogoEnabled}
         */
        @Nullable
        public Boolean isShowLogoEnabled() {
            return showLogoEnabled;
        }

        /**
         * @return value of {@link #activity}
         */
        @Nullable
        public Activity getActivity() {
            return activity;
        }

        /**
         * @return value of {@link #activityOrientationLock}
         */
        @Nullable
        public Integer getActivityOrientationLock() {
            return activityOrientationLock;
        }

        /**
         * @return value of {@link #customUserId}
         */
        @Nullable
        public String getCustomUserId() {
            return customUserId;
        }

        /**
         * @return value of {@link #buyButtonSolutionEnabled}
         */
        public boolean isBuyButtonSolutionEnabled() {
            return buyButtonSolutionEnabled;
        }

        /**
         * @return value of {@link #invokePurchasesUpdatedIfOrderIdMissing}
         */
        public boolean isInvokePurchasesUpdatedIfOrderIdMissing() {
            return invokePurchasesUpdatedIfOrderIdMissing;
        }

        /**
         * @return value of {@link #emailCollectionConsentOptInEnabled}
         */
        public boolean isEmailCollectionConsentOptInEnabled() {
            return emailCollectionConsentOptInEnabled;
        }

        /**
         * @return value of {@link #eventListeners}
         */
        @Nullable
        public EventListeners getEventListeners() {
            return eventListeners;
        }

        /**
         * @return value of {@link #domainOverrideConfig}
         */
        @Nullable
        public DomainOverrideConfig getDomainOverrideConfig() {
            return domainOverrideConfig;
        }

        /**
         * @return value of {@link #queryCancellationReasonEnabled}
         */
        public boolean isQueryCancellationReasonEnabled() {
            return queryCancellationReasonEnabled;
        }

        /**
         * @return value of {@link #redirectAppRelaunch}
         */
        public boolean isRedirectAppRelaunchEnabled() {
            return redirectAppRelaunch;
        }

        /**
         * @return <code>true</code> if {@link #activityOrientationLock} matches, <code>false</code> otherwise
         */
        public boolean isActivityOrientationLock(@ActivityOrientationLock int orientation) {
            // A null lock never matches, so this returns false for every orientation when nothing
            // is set. Comparing the boxed field with the int parameter unboxes it, so the check is
            // by value, not identity; a stored 1 matches ACTIVITY_ORIENTATION_LOCK_LANDSCAPE.
            return activityOrientationLock != null && activityOrientationLock == orientation;
        }

        /**
         * @return shallow copy of this config with {@link #redirectUrl} value overridden
         * @see #withRedirectUrl(Uri)
         */
        @NonNull
        public Payments withRedirectUrl(@Nullable URL value) {
            Uri newUri;
            if (value != null) {
                try {
                    // The URL is converted through its string form. If parsing throws, the error
                    // is logged and the redirect becomes null, so an unparseable value clears any
                    // redirect already set rather than keeping the previous one.
                    newUri = Uri.parse(value.toString());
                } catch (Exception e) {
                    newUri = null;
                    Logger.error(e, "Tried to assign an invalid URL as redirect URL: %s", value.toString());
                }
            } else {
                // Null input clears the redirect, the same as passing a null Uri.
                newUri = null;
            }
            // Both branches end in the Uri overload, which alone performs the copy.
            return withRedirectUrl(newUri);
        }

        /**
         * @return shallow copy of this config with {@link #redirectUrl} value overridden
         * @see #withRedirectUrl(URL)
         */
        @NonNull
        public Payments withRedirectUrl(@Nullable Uri value) {
            return copyWith(builder -> builder.redirectUrl = value);
        }

        /**
         * @return shallow copy of this config with {@link #redirectTimeoutSecs} value overridden
         */
        @NonNull
        public Payments withRedirectTimeoutSecs(@Nullable Integer value) {
            return copyWith(builder -> builder.redirectTimeoutSecs = value);
        }

        /**
         * @return shallow copy of this config with {@link #redirectButtonText} value overridden
         */
        @NonNull
        public Payments withRedirectButtonText(@Nullable String value) {
            return copyWith(builder -> builder.redirectButtonText = value);
        }

        /**
         * @return shallow copy of this config with {@link #redirectCondition} value overridden
         */
        @NonNull
        public Payments withRedirectCondition(@Nullable @RedirectCondition Integer value) {
            // Accepts any Integer, since the annotation is source-retained and has no members.
            // Callers must pass one of the REDIRECT_CONDITION_* constants or null; other values
            // print as an empty name.
            return copyWith(builder -> builder.redirectCondition = value);
        }

        /**
         * @param value new theme
         * @return shallow copy of this config with {@link #theme} value overridden
         * @see #withTheme(Function)
         */
        @NonNull
        public Payments withTheme(@NonNull Theme value) {
            // The theme must be non-null: toString dereferences it without a check, and getTheme
            // promises a non-null result.
            return copyWith(builder -> builder.theme = value);
        }

        /**
         * @param value function applied to current `theme` which result is new `theme`
         * @return shallow copy of this config with {@link #theme} value overridden
         * @see #withTheme(Theme)
         */
        @NonNull
        public Payments withTheme(@NonNull Function<Theme, Theme> value) {
            // The function receives the theme current at call time, and its result replaces it. It
            // must not return null, because theme is non-null. Example: withTheme(t ->
            // t.withSize(Theme.SIZE_LARGE)) keeps the style and changes only the size.
            return withTheme(value.apply(theme));
        }

        /**
         * @return shallow copy of this config with {@link #closeButton} value overridden
         */
        @NonNull
        public Payments withCloseButton(@Nullable CloseButton value) {
            // Null means the default button behaviour, which toString shows as "<default>".
            // CloseButton.show() and hide() return shared instances.
            return copyWith(builder -> builder.closeButton = value);
        }

        /**
         * @return shallow copy of this config with {@link #showLogoEnabled} value overridden
         */
        @NonNull
        public Payments withShowLogoEnabled(@Nullable Boolean value) {
            return copyWith(builder -> builder.showLogoEnabled = value);
        }

        /**
         * @return shallow copy of this config with {@link #activity} value overridden
         */
        @NonNull
        public Payments withActivity(@Nullable Activity value) {
            // Null leaves the activity type unset; toString shows "<default>".
            return copyWith(builder -> builder.activity = value);
        }

        /**
         * @return shallow copy of this config with {@link #activityOrientationLock} value overridden
         */
        @NonNull
        public Payments withActivityOrientationLock(@Nullable @ActivityOrientationLock Integer value) {
            return copyWith(builder -> builder.activityOrientationLock = value);
        }

        /**
         * @return shallow copy of this config with {@link #customUserId} value overridden
         */
        @NonNull
        public Payments withCustomUserId(@Nullable String value) {
            return copyWith(builder -> builder.customUserId = value);
        }

        /**
         * @return shallow copy of this config with {@link #buyButtonSolutionEnabled} value overridden
         */
        @NonNull
        public Payments withBuyButtonSolutionEnabled(boolean value) {
            return copyWith(builder -> builder.buyButtonSolutionEnabled = value);
        }

        /**
         * @return shallow copy of this config with {@link #invokePurchasesUpdatedIfOrderIdMissing} value overridden
         */
        @NonNull
        public Payments withInvokePurchasesUpdatedForMissingOrderId(boolean value) {
            return copyWith(builder -> builder.invokePurchasesUpdatedIfOrderIdMissing = value);
        }

        /**
         * @return shallow copy of this config with {@link #emailCollectionConsentOptInEnabled} value overridden
         */
        @NonNull
        public Payments withEmailCollectionConsentOptInEnabled(boolean value) {
            return copyWith(builder -> builder.emailCollectionConsentOptInEnabled = value);
        }

        /**
         * @return shallow copy of this config with {@link #domainOverrideConfig} value overridden
         */
        @NonNull
        public Payments withDomainOverrideConfig(@Nullable DomainOverrideConfig value) {
            return copyWith(builder -> builder.domainOverrideConfig = value);
        }

        /**
         * @return shallow copy of this config with {@link #eventListeners} value overridden
         */
        @NonNull
        public Payments withEventListeners(@Nullable EventListeners value) {
            // Listener objects are kept by reference. Start from EventListeners.getDefault(),
            // since its constructor is private.
            return copyWith(builder -> builder.eventListeners = value);
        }

        /**
         * @return shallow copy of this config with {@link #queryCancellationReasonEnabled} value overridden
         */
        @NonNull
        public Payments withQueryCancellationReasonEnabled(boolean value) {
            return copyWith(builder -> builder.queryCancellationReasonEnabled = value);
        }

        /**
         * @return shallow copy of this config with {@link #redirectAppRelaunch} value overridden
         */
        @NonNull
        public Payments withRedirectAppRelaunch(boolean value) {
            return copyWith(builder -> builder.redirectAppRelaunch = value);
        }

        // The with* lambdas' steps, by the names the shrinker's function objects call them.
        static void applyRedirectUrl(Uri value, ProxyState builder) { builder.redirectUrl = value; }
        static void applyRedirectTimeoutSecs(Integer value, ProxyState builder) { builder.redirectTimeoutSecs = value; }
        static void applyRedirectButtonText(String value, ProxyState builder) { builder.redirectButtonText = value; }
        static void applyRedirectCondition(Integer value, ProxyState builder) { builder.redirectCondition = value; }
        static void applyTheme(Theme value, ProxyState builder) { builder.theme = value; }
        static void applyCloseButton(CloseButton value, ProxyState builder) { builder.closeButton = value; }
        static void applyShowLogoEnabled(Boolean value, ProxyState builder) { builder.showLogoEnabled = value; }
        static void applyActivity(Activity value, ProxyState builder) { builder.activity = value; }
        static void applyActivityOrientationLock(Integer value, ProxyState builder) { builder.activityOrientationLock = value; }
        static void applyCustomUserId(String value, ProxyState builder) { builder.customUserId = value; }
        static void applyBuyButtonSolutionEnabled(boolean value, ProxyState builder) { builder.buyButtonSolutionEnabled = value; }
        static void applyInvokePurchasesUpdatedForMissingOrderId(boolean value, ProxyState builder) { builder.invokePurchasesUpdatedIfOrderIdMissing = value; }
        static void applyEmailCollectionConsentOptInEnabled(boolean value, ProxyState builder) { builder.emailCollectionConsentOptInEnabled = value; }
        static void applyDomainOverrideConfig(DomainOverrideConfig value, ProxyState builder) { builder.domainOverrideConfig = value; }
        static void applyEventListeners(EventListeners value, ProxyState builder) { builder.eventListeners = value; }
        static void applyQueryCancellationReasonEnabled(boolean value, ProxyState builder) { builder.queryCancellationReasonEnabled = value; }
        static void applyRedirectAppRelaunch(boolean value, ProxyState builder) { builder.redirectAppRelaunch = value; }

        /**
         * @param modifier function that modifies {@link ProxyState} state before constructing new
         *                 object
         * @return new {@link Payments} object built from the modified state
         */
        @NonNull
        private Payments copyWith(@NonNull Consumer<ProxyState> modifier) {
            ProxyState newState = new ProxyState(this);
            modifier.accept(newState);
            return newState.toPayments();
        }

        /**
         * @return human-readable representation containing payments related settings only
         */
        @Override
        @NonNull
        public String toString() {
            // Passes ", " as the delimiter and an empty prefix, so nested theme entries use "\n
            // -> ".
            return toString(", ", "");
        }

        /**
         * @param valueDelimiter new delimiter for values
         * @param valuePrefix    prefix prepended to nested theme values
         * @return string representation of this object, but with separators and prefix replaced
         * by provided values
         * @see #toString()
         */
        @NonNull
        public String toString(@NonNull String valueDelimiter, @NonNull String valuePrefix) {
            List<String> data = List.of(
                    "RedirectUrl: " + OptionalUtils.fold(Optional.ofNullable(redirectUrl), Uri::toString, () -> "app://xpayment.<application_id>"),
                    "RedirectTimeout: " + (redirectTimeoutSecs != null ? redirectTimeoutSecs + " sec(s)" : "<external>"),
                    "RedirectButtonText: " + (redirectButtonText != null ? "'" + redirectButtonText + "'" : "<external>"),
                    "RedirectCondition: " + Optional.ofNullable(redirectCondition).map(Payments::redirectConditionToString).orElse("<external>"),
                    "Theme:\n" + valuePrefix + "  -> " + theme.toString("\n" + valuePrefix + "  -> "),
                    "CloseButton: " + Optional.ofNullable(closeButton).map(button -> button.getClass().getSimpleName()).orElse("<default>"),
                    "ShowLogo: " + (showLogoEnabled != null ? showLogoEnabled : "<default>"),
                    "Activity: " + Optional.ofNullable(activity).map(value -> value.getClass().getSimpleName()).orElse("<default>"),
                    "ActivityOrientationLock: " + Optional.ofNullable(activityOrientationLock).flatMap(lock -> {
                        switch (lock) {
                            case ACTIVITY_ORIENTATION_LOCK_PORTRAIT:
                                return Optional.of("Portrait");
                            case ACTIVITY_ORIENTATION_LOCK_LANDSCAPE:
                                return Optional.of("Landscape");
                            default:
                                return Optional.<String>empty();
                        }
                    }).orElse("<none>"),
                    "CustomUserId: " + Optional.ofNullable(customUserId).orElse("<none>"),
                    "UseBuyButtonSolution: " + buyButtonSolutionEnabled,
                    "InvokePurchasesUpdatedIfOrderIdMissing: " + invokePurchasesUpdatedIfOrderIdMissing,
                    "EmailCollectionConsentOptInEnabled: " + emailCollectionConsentOptInEnabled,
                    "EventListeners: " + eventListeners,
                    "DomainOverrideConfig: " + Optional.ofNullable(domainOverrideConfig).map(config -> StringUtils.format(
                            "\n   ProductionDomain: %s\n   SandboxDomain: %s",
                            Optional.ofNullable(config.productionDomain).orElse("<none>"),
                            Optional.ofNullable(config.sandboxDomain).orElse("<none>"))).orElse("<none>"),
                    "QueryCancellationReason: " + queryCancellationReasonEnabled,
                    "RedirectAppRelaunch: " + redirectAppRelaunch
            );
            // Entries follow field declaration order; keep this list in step with the fields when
            // adding a setting.
            return ListUtils.reduceToString(data, valueDelimiter);
        }

        /**
         * @see #withActivityOrientationLock(Integer)
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface ActivityOrientationLock {
        }

        /**
         * @see #withRedirectCondition(Integer)
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface RedirectCondition {
        }

        /**
         * Mutable copy of {@link Payments} config fields, used to patch individual fields
         */
        public static final class ProxyState {
            /**
             * This is a shallow, mutable copy of all seventeen Payments fields. The constructor
             * and toPayments must cover every field, or with* calls will drop the value of the one
             * left out.
             */
            @Nullable
            public Uri redirectUrl;

            @Nullable
            public Integer redirectTimeoutSecs;

            @Nullable
            public String redirectButtonText;

            @Nullable
            public Integer redirectCondition;

            @NonNull
            public Theme theme;

            @Nullable
            public CloseButton closeButton;

            @Nullable
            public Boolean showLogoEnabled;

            @Nullable
            public Activity activity;

            @Nullable
            public Integer activityOrientationLock;

            @Nullable
            public String customUserId;

            public boolean buyButtonSolutionEnabled;

            public boolean invokePurchasesUpdatedIfOrderIdMissing;

            public boolean emailCollectionConsentOptInEnabled;

            @Nullable
            public EventListeners eventListeners;

            @Nullable
            public DomainOverrideConfig domainOverrideConfig;

            public boolean queryCancellationReasonEnabled;

            public boolean redirectAppRelaunch;

            /**
             * References such as the Uri, theme, listeners and activity are shared with the source
             * object, not duplicated.
             */
            public ProxyState(@NonNull Payments payments) {
                this.redirectUrl = payments.redirectUrl;
                this.redirectTimeoutSecs = payments.redirectTimeoutSecs;
                this.redirectButtonText = payments.redirectButtonText;
                this.redirectCondition = payments.redirectCondition;
                this.theme = payments.theme;
                this.closeButton = payments.closeButton;
                this.showLogoEnabled = payments.showLogoEnabled;
                this.activity = payments.activity;
                this.activityOrientationLock = payments.activityOrientationLock;
                this.customUserId = payments.customUserId;
                this.buyButtonSolutionEnabled = payments.buyButtonSolutionEnabled;
                this.invokePurchasesUpdatedIfOrderIdMissing = payments.invokePurchasesUpdatedIfOrderIdMissing;
                this.emailCollectionConsentOptInEnabled = payments.emailCollectionConsentOptInEnabled;
                this.eventListeners = payments.eventListeners;
                this.domainOverrideConfig = payments.domainOverrideConfig;
                this.queryCancellationReasonEnabled = payments.queryCancellationReasonEnabled;
                this.redirectAppRelaunch = payments.redirectAppRelaunch;
            }

            @NonNull
            public Payments toPayments() {
                // Arguments must follow the Payments constructor's positional order exactly; the
                // Integer and boolean runs let a swap compile silently.
                return new Payments(
                        redirectUrl,
                        redirectTimeoutSecs,
                        redirectButtonText,
                        redirectCondition,
                        theme,
                        closeButton,
                        showLogoEnabled,
                        activity,
                        activityOrientationLock,
                        customUserId,
                        buyButtonSolutionEnabled,
                        invokePurchasesUpdatedIfOrderIdMissing,
                        emailCollectionConsentOptInEnabled,
                        eventListeners,
                        domainOverrideConfig,
                        queryCancellationReasonEnabled,
                        redirectAppRelaunch
                );
            }
        }

        /**
         * The constructor is private, so instances here are built through getDefault(), which has
         * both domains null, and the with* copies derived from it.
         */
        public static final class DomainOverrideConfig {

            @Nullable
            private final String productionDomain;

            @Nullable
            private final String sandboxDomain;

            private DomainOverrideConfig(@Nullable String productionDomain, @Nullable String sandboxDomain) {
                this.productionDomain = productionDomain;
                this.sandboxDomain = sandboxDomain;
            }

            /**
             * @return <code>DomainOverrideConfig</code> object containing default values
             */
            @NonNull
            public static DomainOverrideConfig getDefault() {
                return DefaultHolder.INSTANCE;
            }

            /**
             * @return value of {@link #productionDomain}
             */
            @Nullable
            public String getProductionDomain() {
                return productionDomain;
            }

            /**
             * @return value of {@link #sandboxDomain}
             */
            @Nullable
            public String getSandboxDomain() {
                return sandboxDomain;
            }

            /**
             * @return shallow copy of this config with {@link #productionDomain} value overridden
             */
            @NonNull
            public DomainOverrideConfig withProductionDomain(@Nullable String value) {
                return copyWith(builder -> builder.productionDomain = value);
            }

            /**
             * @return shallow copy of this config with {@link #sandboxDomain} value overridden
             */
            @NonNull
            public DomainOverrideConfig withSandboxDomain(@Nullable String value) {
                return copyWith(builder -> builder.sandboxDomain = value);
            }

            // The with* lambdas' steps, by the names the shrinker's function objects call them.
            static void applyProductionDomain(String value, ProxyState builder) { builder.productionDomain = value; }
            static void applySandboxDomain(String value, ProxyState builder) { builder.sandboxDomain = value; }

            /**
             * @param modifier modifier function that defines the state of newly created config
             *                 after calling {@link ProxyState#toConfig()}
             * @return new {@link DomainOverrideConfig} object built from the modified state
             */
            @NonNull
            private DomainOverrideConfig copyWith(@NonNull Consumer<ProxyState> modifier) {
                ProxyState newState = new ProxyState(this);
                modifier.accept(newState);
                return newState.toConfig();
            }

            public static final class DefaultHolder {
                @NonNull
                public static final DomainOverrideConfig INSTANCE = new DomainOverrideConfig(null, null);

                private DefaultHolder() {
                }
            }

            /**
             * Mutable copy of {@link DomainOverrideConfig} fields, used to patch individual fields
             */
            public static final class ProxyState {
                @Nullable
                public String productionDomain;

                @Nullable
                public String sandboxDomain;

                public ProxyState(@NonNull DomainOverrideConfig config) {
                    this.productionDomain = config.productionDomain;
                    this.sandboxDomain = config.sandboxDomain;
                }

                @NonNull
                public DomainOverrideConfig toConfig() {
                    return new DomainOverrideConfig(productionDomain, sandboxDomain);
                }
            }
        }

        /**
         * Encapsulating class with all possible events that can be signalled<br>
         *
         * @see #withEventListeners(EventListeners)
         */
        public static final class EventListeners {

            /**
             * Each interface has a single abstract method, so any of them can be supplied as a
             * lambda.
             */
            public interface IOpenedListener {
                void onOpened();
            }

            public interface ILoadedListener {
                void onLoaded();
            }

            public interface ICompletedListener {
                void onCompleted();
            }

            public interface ICancelledListener {
                void onCancelled();
            }

            /**
             * Every listener is optional; null means no callback is registered for that event.
             */
            @Nullable
            private final IOpenedListener openedListener;

            @Nullable
            private final ILoadedListener loadedListener;

            @Nullable
            private final ICompletedListener completedListener;

            @Nullable
            private final ICancelledListener cancelledListener;

            /**
             * @see EventListeners
             */
            private EventListeners(@Nullable IOpenedListener openedListener,
                                   @Nullable ILoadedListener loadedListener,
                                   @Nullable ICompletedListener completedListener,
                                   @Nullable ICancelledListener cancelledListener) {
                // The constructor is private: build from getDefault() and chain calls, e.g.
                // getDefault().withCompletedListener(() -> ...).
                this.openedListener = openedListener;
                this.loadedListener = loadedListener;
                this.completedListener = completedListener;
                this.cancelledListener = cancelledListener;
            }

            public static final class DefaultInstanceHolder {
                @NonNull
                public static final EventListeners INSTANCE = new EventListeners(null, null, null, null);

                private DefaultInstanceHolder() {
                }
            }

            /**
             * @return object containing default values for this config section
             */
            @NonNull
            public static EventListeners getDefault() {
                // A shared instance with all four listeners null.
                return DefaultInstanceHolder.INSTANCE;
            }

            /**
             * @return value of {@link #openedListener}
             */
            @Nullable
            public IOpenedListener getOpenedListener() {
                return openedListener;
            }

            /**
             * @return value of {@link #loadedListener}
             */
            @Nullable
            public ILoadedListener getLoadedListener() {
                return loadedListener;
            }

            /**
             * @return value of {@link #completedListener}
             */
            @Nullable
            public ICompletedListener getCompletedListener() {
                return completedListener;
            }

            /**
             * @return value of {@link #cancelledListener}
             */
            @Nullable
            public ICancelledListener getCancelledListener() {
                return cancelledListener;
            }

            /**
             * @return shallow copy of this config with {@link #openedListener} value overridden
             */
            @NonNull
            public EventListeners withOpenedListener(@Nullable IOpenedListener value) {
                return copyWith(builder -> builder.openedListener = value);
            }

            /**
             * @return shallow copy of this config with {@link #loadedListener} value overridden
             */
            @NonNull
            public EventListeners withLoadedListener(@Nullable ILoadedListener value) {
                return copyWith(builder -> builder.loadedListener = value);
            }

            /**
             * @return shallow copy of this config with {@link #completedListener} value overridden
             */
            @NonNull
            public EventListeners withCompletedListener(@Nullable ICompletedListener value) {
                return copyWith(builder -> builder.completedListener = value);
            }

            /**
             * @return shallow copy of this config with {@link #cancelledListener} value overridden
             */
            @NonNull
            public EventListeners withCancelledListener(@Nullable ICancelledListener value) {
                return copyWith(builder -> builder.cancelledListener = value);
            }

            // The with* lambdas' steps, by the names the shrinker's function objects call them.
            static void applyOpenedListener(IOpenedListener value, ProxyState builder) { builder.openedListener = value; }
            static void applyLoadedListener(ILoadedListener value, ProxyState builder) { builder.loadedListener = value; }
            static void applyCompletedListener(ICompletedListener value, ProxyState builder) { builder.completedListener = value; }
            static void applyCancelledListener(ICancelledListener value, ProxyState builder) { builder.cancelledListener = value; }

            /**
             * @param modifier modifier function that defines the state of newly created config
             *                 after calling {@link ProxyState#toEventListeners()}
             * @return new {@link EventListeners} object built from the modified state
             */
            @NonNull
            private EventListeners copyWith(@NonNull Consumer<ProxyState> modifier) {
                ProxyState newState = new ProxyState(this);
                modifier.accept(newState);
                return newState.toEventListeners();
            }

            /**
             * Mutable copy of {@link EventListeners} fields, used to patch individual fields
             */
            public static final class ProxyState {
                @Nullable
                public IOpenedListener openedListener;

                @Nullable
                public ILoadedListener loadedListener;

                @Nullable
                public ICompletedListener completedListener;

                @Nullable
                public ICancelledListener cancelledListener;

                public ProxyState(@NonNull EventListeners listeners) {
                    this.openedListener = listeners.openedListener;
                    this.loadedListener = listeners.loadedListener;
                    this.completedListener = listeners.completedListener;
                    this.cancelledListener = listeners.cancelledListener;
                }

                @NonNull
                public EventListeners toEventListeners() {
                    return new EventListeners(openedListener, loadedListener, completedListener, cancelledListener);
                }
            }
        }

        /**
         * Encapsulating class for the close button visibility<br>
         *
         * @see #withCloseButton(CloseButton)
         */
        public static abstract class CloseButton {

            /**
             * Show and Hide have private constructors and one instance each, so comparing the
             * results of show() and hide() with == is reliable.
             */
            public abstract boolean isVisible();

            public static final class Show extends CloseButton {

                static final Show INSTANCE = new Show();

                private Show() {
                }

                @Override
                public boolean isVisible() { return true; }
            }

            public static final class Hide extends CloseButton {

                static final Hide INSTANCE = new Hide();

                private Hide() {
                }

                @Override
                public boolean isVisible() { return false; }
            }

            @NonNull
            public static CloseButton show() {
                return Show.INSTANCE;
            }

            @NonNull
            public static CloseButton hide() {
                return Hide.INSTANCE;
            }
        }

        /**
         * Pay station theme<br>
         * <br>
         * {@link #size}: pre-defined pay station size<br>
         * {@link #style}: pre-defined pay station styling<br>
         */
        public static final class Theme {

            /**
             * Sizes 0..2 are the only named values. Any other integer prints "Size: " with nothing
             * after it, because sizeToString returns "" and Optional.map keeps it present.
             */
            public static final int SIZE_SMALL = 0;

            public static final int SIZE_MEDIUM = 1;

            public static final int SIZE_LARGE = 2;

            /**
             * A null size or style means the pay station default; toString prints "<default>" for
             * it.
             */
            @Nullable
            private final Integer size;

            @Nullable
            private final Style style;

            /**
             * Creates the object which will be used as `theme` which is a property of {@link Payments}
             *
             * @param size  pay station size
             * @param style pay station styling
             */
            public Theme(@Nullable Integer size, @Nullable Style style) {
                this.size = size;
                this.style = style;
            }

            /**
             * Creates a theme with default size and style
             */
            public Theme() {
                this(null, null);
            }

            /**
             * @return <code>Theme</code> object containing default values
             */
            @NonNull
            public static Theme getDefault() {
                // A shared instance with both size and style null.
                return DefaultHolder.instance;
            }

            /**
             * @return readable name of the given size<br>
             * If provided value isn't valid, then empty {@link String} is returned
             */
            @NonNull
            public static String sizeToString(@Size int size) {
                switch (size) {
                    case SIZE_SMALL:
                        return "small";
                    case SIZE_MEDIUM:
                        return "medium";
                    case SIZE_LARGE:
                        return "large";
                }
                // Reached for any value outside 0..2; the empty string, not null, is returned.
                return "";
            }

            /**
             * @return value of {@link #size}
             */
            @Nullable
            public Integer getSize() {
                return size;
            }

            /**
             * @return value of {@link #style}
             */
            @Nullable
            public Style getStyle() {
                return style;
            }

            /**
             * Replaces {@link #size} with specified value
             *
             * @param size new {@link #size}
             * @return copy of this object having specified {@code size}
             */
            @NonNull
            public Theme withSize(@Nullable @Size Integer size) {
                // Builds a new Theme directly; the style is kept as it is.
                return new Theme(size, style);
            }

            /**
             * Replaces the {@link #style} with specified value
             *
             * @param style new {@link #style}
             * @return copy of this object having specified {@code style}
             */
            @NonNull
            public Theme withStyle(@Nullable Style style) {
                // Builds a new Theme directly; the size is kept as it is.
                return new Theme(size, style);
            }

            /**
             * @return string representing data of this object via {@link #size} and {@link #style}
             * @see #toString(String)
             */
            @Override
            @NonNull
            public String toString() {
                return toString(", ");
            }

            /**
             * Provides fully-defined string representation of object with specified {@code delimiter}
             *
             * @param delimiter defines string that should be put between properties
             * @return string representing all observable properties in order they are defined in class's definition
             * @see #toString()
             */
            @NonNull
            public String toString(@NonNull String delimiter) {
                // Example: new Theme(SIZE_LARGE, Style.forCustom("abc")) gives the entries "Size:
                // large" and "Style: Custom (id=abc)".
                List<String> data = List.of(
                        "Size: " + Optional.ofNullable(size).map(Theme::sizeToString).orElse("<default>"),
                        "Style: " + Optional.ofNullable(style).map(value -> value.getClass().getSimpleName() + " (id=" + value.getId() + ")").orElse("<default>")
                );
                return ListUtils.reduceToString(data, delimiter);
            }

            /**
             * Pay station size
             */
            @Retention(RetentionPolicy.SOURCE)
            public @interface Size {
            }

            /**
             * Style that is used while rendering the pay station<br>
             * <br>
             * Either a custom style created with <code>Style.forCustom(id)</code>
             * or one of the built-in styles
             */
            public static abstract class Style {

                /**
                 * The id is required and returned as-is by both getId and toString.
                 */
                @NonNull
                private final String id;

                public Style(@NonNull String id) {
                    this.id = id;
                }

                /**
                 * @return custom style with the given ID
                 */
                @NonNull
                public static Style forCustom(@NonNull String id) {
                    // Creates a new object on each call. Style defines no equals, so two custom
                    // styles with the same id are distinct objects.
                    return new Custom(id);
                }

                @NonNull
                public static Style forLight() {
                    // Returns the shared Light instance.
                    return Light.instance;
                }

                @NonNull
                public static Style forDark() {
                    // Returns the shared Dark instance.
                    return Dark.instance;
                }

                /**
                 * @return ID of this style
                 */
                @NonNull
                public String getId() {
                    return id;
                }

                @NonNull
                @Override
                public String toString() {
                    return getId();
                }

                public static final class Custom extends Style {
                    public Custom(@NonNull String id) {
                        super(id);
                    }
                }

                /**
                 * Built-in styles carry a fixed id that getId and toString return unchanged.
                 */
                public static final class Light extends Style {
                    static final Light instance = new Light();

                    public Light() {
                        super("63295a9a2e47fab76f7708e1");
                    }
                }

                public static final class Dark extends Style {
                    static final Dark instance = new Dark();

                    public Dark() {
                        super("63295aab2e47fab76f7708e3");
                    }
                }
            }

            /**
             * Holds the default instance of {@link Theme}
             */
            public static final class DefaultHolder {
                /**
                 * The default theme, with size and style both null.
                 */
                @NonNull
                public static final Theme instance = new Theme();

                private DefaultHolder() {
                }
            }
        }

        /**
         * Polymorphic object which holds various configs for either system's activity, Custom Tabs, WebView, etc.
         *
         * @see #withActivity(Activity)
         */
        public static abstract class Activity {

            /**
             * System has no explicit constructor. forSystem returns the shared holder instance,
             * and isSystem tests with instanceof, so any System object counts.
             */
            public static final class System extends Activity {

                public static final class InstanceHolder {
                    @NonNull
                    public static final System INSTANCE = new System();

                    private InstanceHolder() {
                    }
                }
            }

            /**
             * WebView follows the same pattern: forWebView returns the holder instance, and
             * isWebView tests with instanceof.
             */
            public static final class WebView extends Activity {

                public static final class InstanceHolder {

                    @NonNull
                    public static final WebView INSTANCE = new WebView();


                    private InstanceHolder() {
                    }
                }
            }

            /**
             * Base class that encapsulates data used to open embedded browsers (Custom Tabs, TWA)
             */
            public static abstract class EmbeddedBrowser extends Activity {

                /**
                 * The sets and the map are stored by reference, and every with* copy shares them.
                 * Mutating a set after handing it over changes every config that holds it, so
                 * callers should treat passed collections as no longer theirs to modify. Null
                 * means no caller-supplied list or weights.
                 */
                @Nullable
                protected final Set<String> blacklistedProviders;

                protected final boolean internalProviderBlacklistEnabled;

                @Nullable
                protected final Set<String> blacklistedTWAProviders;

                protected final boolean internalTWAProviderBlacklistEnabled;

                @Nullable
                protected final Map<String, Float> providerWeights;

                protected final boolean fallbackToFirstAvailableTWAProvider;

                /**
                 * @see EmbeddedBrowser
                 */
                public EmbeddedBrowser(@Nullable Set<String> blacklistedProviders,
                                       boolean internalProviderBlacklistEnabled,
                                       @Nullable Set<String> blacklistedTWAProviders,
                                       boolean internalTWAProviderBlacklistEnabled,
                                       @Nullable Map<String, Float> providerWeights,
                                       boolean fallbackToFirstAvailableTWAProvider) {
                    this.blacklistedProviders = blacklistedProviders;
                    this.internalProviderBlacklistEnabled = internalProviderBlacklistEnabled;
                    this.blacklistedTWAProviders = blacklistedTWAProviders;
                    this.internalTWAProviderBlacklistEnabled = internalTWAProviderBlacklistEnabled;
                    this.providerWeights = providerWeights;
                    this.fallbackToFirstAvailableTWAProvider = fallbackToFirstAvailableTWAProvider;
                }

                /**
                 * @see EmbeddedBrowser
                 */
                public EmbeddedBrowser() {
                    // Defaults: no caller blacklists, both internal blacklists on, no provider
                    // weights, and fallback to the first available TWA provider on.
                    this(
                            null,
                            true,
                            null,
                            true,
                            null,
                            true
                    );
                }

                /**
                 * Rebuilds every EmbeddedBrowser field from a patched state; subclasses use it in
                 * their copyWith.
                 */
                public EmbeddedBrowser(@NonNull ProxyState state) {
                    this(
                            state.blacklistedProviders,
                            state.internalProviderBlacklistEnabled,
                            state.blacklistedTWAProviders,
                            state.internalTWAProviderBlacklistEnabled,
                            state.providerWeights,
                            state.fallbackToFirstAvailableTWAProvider
                    );
                }

                /**
                 * @return value of {@link #blacklistedProviders}
                 */
                @Nullable
                public Set<String> getBlacklistedProviders() {
                    return blacklistedProviders;
                }

                /**
                 * @return value of {@link #blacklistedTWAProviders}
                 */
                @Nullable
                public Set<String> getBlacklistedTWAProviders() {
                    return blacklistedTWAProviders;
                }

                /**
                 * @return value of {@link #providerWeights}
                 */
                @Nullable
                public Map<String, Float> getProviderWeights() {
                    return providerWeights;
                }

                /**
                 * @return value of {@link #fallbackToFirstAvailableTWAProvider}
                 */
                public boolean isFallbackToFirstAvailableTWAProvider() {
                    return fallbackToFirstAvailableTWAProvider;
                }

                /**
                 * @return value of {@link #internalProviderBlacklistEnabled}
                 */
                public boolean isInternalProviderBlacklistEnabled() {
                    return internalProviderBlacklistEnabled;
                }

                /**
                 * @return value of {@link #internalTWAProviderBlacklistEnabled}
                 */
                public boolean isInternalTWAProviderBlacklistEnabled() {
                    return internalTWAProviderBlacklistEnabled;
                }

                /**
                 * There is no build method here. Each subclass's copyWith constructs its own type
                 * from this state, which keeps a CustomTabs a CustomTabs and a TrustedWebActivity
                 * a TrustedWebActivity after every with* call.
                 */
                public static final class ProxyState {
                    @Nullable
                    public Set<String> blacklistedProviders;

                    public boolean internalProviderBlacklistEnabled;

                    @Nullable
                    public Set<String> blacklistedTWAProviders;

                    public boolean internalTWAProviderBlacklistEnabled;

                    @Nullable
                    public Map<String, Float> providerWeights;

                    public boolean fallbackToFirstAvailableTWAProvider;

                    /**
                     * The state is a shallow copy: the sets and map are the same objects the
                     * source browser holds.
                     */
                    public ProxyState(@NonNull EmbeddedBrowser browser) {
                        this.blacklistedProviders = browser.blacklistedProviders;
                        this.internalProviderBlacklistEnabled = browser.internalProviderBlacklistEnabled;
                        this.blacklistedTWAProviders = browser.blacklistedTWAProviders;
                        this.internalTWAProviderBlacklistEnabled = browser.internalTWAProviderBlacklistEnabled;
                        this.providerWeights = browser.providerWeights;
                        this.fallbackToFirstAvailableTWAProvider = browser.fallbackToFirstAvailableTWAProvider;
                    }
                }
            }

            public static final class CustomTabs extends EmbeddedBrowser {

                /**
                 * Private constructors: new instances come from Activity.forCustomTabs(), which
                 * uses the EmbeddedBrowser defaults, and from copyWith.
                 */
                private CustomTabs() {
                }

                private CustomTabs(@NonNull ProxyState proxyState) {
                    super(proxyState);
                }

                /**
                 * @return shallow copy of this activity with {@link #blacklistedProviders} replaced with {@code value}
                 */
                @NonNull
                public CustomTabs withBlacklistedProviders(@Nullable Set<String> value) {
                    return copyWith(builder -> builder.blacklistedProviders = value);
                }

                /**
                 * @return shallow copy of this activity with {@link #blacklistedTWAProviders} replaced with {@code value}
                 */
                @NonNull
                public CustomTabs withBlacklistedTWAProviders(@Nullable Set<String> value) {
                    return copyWith(builder -> builder.blacklistedTWAProviders = value);
                }

                /**
                 * @return shallow copy of this activity with {@link #providerWeights} replaced with {@code value}
                 */
                @NonNull
                public CustomTabs withProviderWeights(@Nullable Map<String, Float> value) {
                    return copyWith(builder -> builder.providerWeights = value);
                }

                /**
                 * @return shallow copy of this activity with {@link #internalProviderBlacklistEnabled} replaced with {@code value}
                 */
                @NonNull
                public CustomTabs withInternalProviderBlacklistEnabled(boolean value) {
                    return copyWith(builder -> builder.internalProviderBlacklistEnabled = value);
                }

                /**
                 * @return shallow copy of this activity with {@link #internalTWAProviderBlacklistEnabled} replaced with {@code value}
                 */
                @NonNull
                public CustomTabs withInternalTWAProviderBlacklistEnabled(boolean value) {
                    return copyWith(builder -> builder.internalTWAProviderBlacklistEnabled = value);
                }

                /**
                 * @return shallow copy of this activity with {@link #fallbackToFirstAvailableTWAProvider} replaced with {@code value}
                 */
                @NonNull
                public CustomTabs withFallbackToFirstAvailableTWAProvider(boolean value) {
                    return copyWith(builder -> builder.fallbackToFirstAvailableTWAProvider = value);
                }

                @NonNull
                private CustomTabs copyWith(@NonNull Consumer<EmbeddedBrowser.ProxyState> modifier) {
                    EmbeddedBrowser.ProxyState newState = new EmbeddedBrowser.ProxyState(this);
                    modifier.accept(newState);
                    // A new CustomTabs is returned each time; the receiver is left unchanged.
                    return new CustomTabs(newState);
                }
            }

            public static final class TrustedWebActivity extends EmbeddedBrowser {

                /**
                 * Null when created through forTrustedWebActivity(); toString then prints no image
                 * suffix.
                 */
                @Nullable
                private final Image image;

                /**
                 * The implicit super() call gives this activity the EmbeddedBrowser defaults.
                 */
                private TrustedWebActivity(@Nullable Image image) {
                    this.image = image;
                }

                private TrustedWebActivity(@Nullable Image image, @NonNull ProxyState proxyState) {
                    super(proxyState);
                    this.image = image;
                }

                @Nullable
                public Image getImage() {
                    return image;
                }

                /**
                 * @return shallow copy of this activity with {@link #blacklistedProviders} replaced with {@code value}
                 */
                @NonNull
                public TrustedWebActivity withBlacklistedProviders(@Nullable Set<String> value) {
                    return copyWith(builder -> builder.blacklistedProviders = value);
                }

                /**
                 * @return shallow copy of this activity with {@link #blacklistedTWAProviders} replaced with {@code value}
                 */
                @NonNull
                public TrustedWebActivity withBlacklistedTWAProviders(@Nullable Set<String> value) {
                    return copyWith(builder -> builder.blacklistedTWAProviders = value);
                }

                /**
                 * @return shallow copy of this activity with {@link #providerWeights} replaced with {@code value}
                 */
                @NonNull
                public TrustedWebActivity withProviderWeights(@Nullable Map<String, Float> value) {
                    return copyWith(builder -> builder.providerWeights = value);
                }

                /**
                 * @return shallow copy of this activity with {@link #internalProviderBlacklistEnabled} replaced with {@code value}
                 */
                @NonNull
                public TrustedWebActivity withInternalProviderBlacklistEnabled(boolean value) {
                    return copyWith(builder -> builder.internalProviderBlacklistEnabled = value);
                }

                /**
                 * @return shallow copy of this activity with {@link #internalTWAProviderBlacklistEnabled} replaced with {@code value}
                 */
                @NonNull
                public TrustedWebActivity withInternalTWAProviderBlacklistEnabled(boolean value) {
                    return copyWith(builder -> builder.internalTWAProviderBlacklistEnabled = value);
                }

                /**
                 * @return shallow copy of this activity with {@link #fallbackToFirstAvailableTWAProvider} replaced with {@code value}
                 */
                @NonNull
                public TrustedWebActivity withFallbackToFirstAvailableTWAProvider(boolean value) {
                    return copyWith(builder -> builder.fallbackToFirstAvailableTWAProvider = value);
                }

                @NonNull
                private TrustedWebActivity copyWith(@NonNull Consumer<EmbeddedBrowser.ProxyState> modifier) {
                    EmbeddedBrowser.ProxyState newState = new EmbeddedBrowser.ProxyState(this);
                    modifier.accept(newState);
                    // The image is not part of EmbeddedBrowser.ProxyState, so it is passed in
                    // separately. It stays as it was at creation through every with* copy; there
                    // is no way to change it after construction.
                    return new TrustedWebActivity(image, newState);
                }

                /**
                 * Default has a single shared instance; DrawableId and Filepath are created per
                 * call. Image keeps an implicit public constructor, so other subclasses can exist,
                 * and fold reaches its logging branch for them.
                 */
                public static abstract class Image {

                    public static final class Default extends Image {

                        private Default() {
                        }

                        public static final class InstanceHolder {
                            static final Default INSTANCE = new Default();
                        }
                    }

                    public static final class DrawableId extends Image {

                        /**
                         * Expected to be a drawable resource ID, as the annotation says; it is
                         * stored without checks.
                         */
                        @DrawableRes
                        private final int id;

                        /**
                         * @see DrawableId
                         */
                        public DrawableId(@DrawableRes int id) {
                            this.id = id;
                        }

                        @DrawableRes
                        public int getId() {
                            return id;
                        }
                    }

                    public static final class Filepath extends Image {

                        /**
                         * The path is stored as given; nothing here resolves or validates it.
                         */
                        @NonNull
                        private final String path;

                        /**
                         * @see Filepath
                         */
                        public Filepath(@NonNull String path) {
                            this.path = path;
                        }

                        @NonNull
                        public String getPath() {
                            return path;
                        }
                    }

                    /**
                     * Returns the single shared Default instance.
                     */
                    public static Default forDefault() {
                        return Default.InstanceHolder.INSTANCE;
                    }

                    @NonNull
                    public static DrawableId forDrawableId(@DrawableRes int id) {
                        return new DrawableId(id);
                    }

                    @NonNull
                    public static Filepath forFilepath(@NonNull String path) {
                        return new Filepath(path);
                    }


                    /**
                     * Picks exactly one function by runtime type and returns its result. For an
                     * Image subclass other than DrawableId, Filepath or Default, it logs an error
                     * and returns null, so callers must handle null even when none of the three
                     * functions can return it.
                     */
                    @Nullable
                    public <T> T fold(@NonNull Function<DrawableId, T> drawableIdMapFunc,
                                      @NonNull Function<Filepath, T> filepathMapFunc,
                                      @NonNull Supplier<T> defaultValueSupplier) {
                        // Stays null only when no branch applies, which the else branch logs.
                        T value = null;
                        if (this instanceof DrawableId) {
                            value = drawableIdMapFunc.apply((DrawableId) this);
                        } else if (this instanceof Filepath) {
                            value = filepathMapFunc.apply((Filepath) this);
                        } else if (this instanceof Default) {
                            value = defaultValueSupplier.get();
                        } else {
                            Logger.error(Error.of("Unsupported activity type '%s'", getClass().getSimpleName()));
                        }
                        return value;
                    }
                }
            }

            public boolean isSystem() {
                return this instanceof System;
            }

            @NonNull
            public static System forSystem() {
                return System.InstanceHolder.INSTANCE;
            }

            public boolean isTrustedWebActivity() {
                return this instanceof TrustedWebActivity;
            }

            @NonNull
            public static TrustedWebActivity forTrustedWebActivity() {
                // Without an image, getImage() returns null and toString prints just
                // "TrustedWebActivity".
                return new TrustedWebActivity(null);
            }

            @NonNull
            public static TrustedWebActivity forTrustedWebActivityWithImage(@NonNull TrustedWebActivity.Image image) {
                // Example: forTrustedWebActivityWithImage(Image.forDrawableId(id)) prints as
                // "TrustedWebActivity(DrawableId)".
                return new TrustedWebActivity(image);
            }

            public boolean isCustomTabs() {
                return this instanceof CustomTabs;
            }

            @NonNull
            public static CustomTabs forCustomTabs() {
                // Creates a new instance on each call, with the default EmbeddedBrowser settings.
                return new CustomTabs();
            }

            public boolean isWebView() {
                return this instanceof WebView;
            }

            @NonNull
            public static WebView forWebView() {
                return WebView.InstanceHolder.INSTANCE;
            }

            /**
             * Checks System, WebView and CustomTabs in that order and treats every other type as
             * TrustedWebActivity. An Activity subclass that is none of these four reaches the cast
             * in the last branch and throws ClassCastException, so any new subtype needs its own
             * branch here before the final else.
             */
            public <T> T fold(@NonNull Supplier<T> systemMapFunc,
                              @NonNull Supplier<T> webViewMapFunc,
                              @NonNull Supplier<T> customTabsMapFunc,
                              @NonNull Function<TrustedWebActivity, T> trustedWebActivityMapFunc) {
                T result = null;
                if (isSystem()) {
                    result = systemMapFunc.get();
                } else if (isWebView()) {
                    result = webViewMapFunc.get();
                } else if (isCustomTabs()) {
                    result = customTabsMapFunc.get();
                } else {
                    result = trustedWebActivityMapFunc.apply((TrustedWebActivity) this);
                }
                return result;
            }

            @Nullable
            public <T> T mapIfTrustedWebActivity(@NonNull Function<TrustedWebActivity, T> trustedWebActivityMapFunc) {
                // Returns null for System, WebView and CustomTabs, so the result is null both for
                // non-TWA activities and when the function itself returns null.
                return fold(() -> null, () -> null, () -> null, trustedWebActivityMapFunc);
            }

            /**
             * @return readable representation of derived type
             */
            @NonNull
            @Override
            public String toString() {
                // Example outputs: "System", "WebView", "CustomTabs", "TrustedWebActivity" or
                // "TrustedWebActivity(Filepath)". The first three branches read the class name of
                // a factory result, which equals this object's own simple class name.
                return fold(
                        () -> forSystem().getClass().getSimpleName(),
                        () -> forWebView().getClass().getSimpleName(),
                        () -> forCustomTabs().getClass().getSimpleName(),
                        activity -> activity.getClass().getSimpleName()
                                + Optional.ofNullable(activity.getImage())
                                .map(image -> "(" + image.getClass().getSimpleName() + ")")
                                .orElse("")
                );
            }
        }

        public static final class DefaultInstanceHolder {
            /**
             * The shared default Payments, built through the no-argument constructor.
             */
            @NonNull
            public static final Payments INSTANCE = new Payments();

            private DefaultInstanceHolder() {
            }
        }

        /**
         * @see #Payments(Uri, Integer, String, Integer, Theme, CloseButton, Boolean, Activity, Integer, String, boolean, boolean, boolean, EventListeners, DomainOverrideConfig, boolean, boolean)
         */
        public Payments() {
            // Everything is null or false except the theme, which is Theme.getDefault() so the
            // non-null theme rule holds from the start. Argument positions must match the
            // 17-parameter constructor; runs of adjacent booleans compile even when swapped.
            this(
                    null,
                    null,
                    null,
                    null,
                    Theme.getDefault(),
                    null,
                    null,
                    null,
                    null,
                    null,
                    false,
                    false,
                    false,
                    null,
                    null,
                    false,
                    false
            );
        }
    }

    /**
     * Analytics related settings<br><br>
     * Get the default one with {@link Analytics#getDefault()}<br>
     * Easy to work with since almost all methods have no side effects
     */
    public static final class Analytics {

        @Nullable
        private final String gameEngine;

        @Nullable
        private final String gameEngineVersion;

        public Analytics(@Nullable String gameEngine, @Nullable String gameEngineVersion) {
            this.gameEngine = gameEngine;
            this.gameEngineVersion = gameEngineVersion;
        }

        /**
         * @return object containing default values for this config section
         */
        @NonNull
        public static Analytics getDefault() {
            // A shared instance with both fields null.
            return DefaultHolder.INSTANCE;
        }

        public static final class DefaultHolder {
            @NonNull
            public static final Analytics INSTANCE = new Analytics(null, null);

            private DefaultHolder() {
            }
        }

        /**
         * @return value of {@link #gameEngine}
         */
        @Nullable
        public String getGameEngine() {
            return gameEngine;
        }

        /**
         * @return value of {@link #gameEngineVersion}
         */
        @Nullable
        public String getGameEngineVersion() {
            return gameEngineVersion;
        }

        /**
         * @param gameEngine new value of {@link #gameEngine}
         * @return shallow copy of this config with specified field changed
         */
        @NonNull
        public Analytics withGameEngine(@Nullable String gameEngine) {
            // Returns a new object; the engine version is kept as it is.
            return new Analytics(gameEngine, gameEngineVersion);
        }

        /**
         * @param gameEngineVersion new value of {@link #gameEngineVersion}
         * @return shallow copy of this config with specified field changed
         */
        @NonNull
        public Analytics withGameEngineVersion(@Nullable String gameEngineVersion) {
            // Returns a new object; the engine name is kept as it is.
            return new Analytics(gameEngine, gameEngineVersion);
        }

        /**
         * @return human-readable representation containing info about engine and its version only
         */
        @Override
        @NonNull
        public String toString() {
            // Uses the same "\n  -> " delimiter as Common, so the top-level toString lines up.
            return toString("\n  -> ");
        }

        /**
         * @return string of all properties joined by provided string
         * @see #toString()
         */
        @NonNull
        public String toString(@NonNull String delimiter) {
            // Unlike the other sections, null values are not mapped here, so an unset engine
            // prints "GameEngine: null".
            List<String> data = List.of(
                    "GameEngine: " + gameEngine,
                    "GameEngineVersion: " + gameEngineVersion
            );
            return ListUtils.reduceToString(data, delimiter);
        }
    }
}
