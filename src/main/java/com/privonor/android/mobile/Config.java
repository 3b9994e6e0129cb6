/*
 * Holds the immutable top-level configuration: the common, payments and analytics sections from
 * the superclass, plus an Integration section that chooses the purchase backend. The nested
 * Integration hierarchy has three shapes: Privonor with an Authentication and optional Events,
 * GooglePlay wrapping an alternative Integration, and Auto listing allowed integrations. Each
 * change goes through a with-method that builds a new instance, so an object is never mutated
 * after construction. The one mutable type is Events.Builder. Callers pick the concrete variant
 * with a fold method, which dispatches by subtype, or with the asForX accessors.
 */
package com.privonor.android.mobile;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.function.Function;

/**
 * Every field is final and each with-method returns a new Config, so an instance never changes
 * after construction. The common, payments and analytics values are read from fields inherited
 * from ConfigWithoutIntegration.
 */
@AnyThread
public final class Config extends ConfigWithoutIntegration {
    @NonNull
    private final Integration integration;

    /**
     * The superclass constructor runs first and stores the other three sections, so the common,
     * payments and analytics fields are set before the integration field is assigned here.
     */
    public Config(
            @NonNull final Common common,
            @NonNull final Integration integration,
            @NonNull final Payments payments,
            @NonNull final Analytics analytics
    ) {
        super(common, payments, analytics);
        this.integration = integration;
    }

    @NonNull
    public Integration getIntegration() {
        return integration;
    }

    @NonNull
    @Override
    public String toString() {
        // Only the simple class name of the integration is appended, not its contents. For
        // example, a GooglePlay.WithUserChoice integration adds the line "Integration:
        // WithUserChoice", and the Authentication or Events inside a Privonor integration are not
        // printed.
        return super.toString()
                + "\nIntegration: " + integration.getClass().getSimpleName();
    }

    /**
     * Builds a new Config that reuses the current common, integration and payments values with the
     * given analytics. The receiver is left as it was. The other three with-methods below follow
     * the same pattern for their own section.
     */
    @NonNull
    public Config withAnalytics(@NonNull Analytics analytics) {
        return new Config(common, integration, payments, analytics);
    }

    @NonNull
    public Config withCommon(@NonNull Common common) {
        return new Config(common, integration, payments, analytics);
    }

    @NonNull
    public Config withIntegration(@NonNull Integration integration) {
        return new Config(common, integration, payments, analytics);
    }

    @NonNull
    public Config withPayments(@NonNull Payments payments) {
        return new Config(common, integration, payments, analytics);
    }

    @NonNull
    public Config withAnalytics(@NonNull Function<Analytics, Analytics> analyticsMapper) {
        return withAnalytics(analyticsMapper.apply(analytics));
    }

    @NonNull
    public Config withCommon(@NonNull Function<Common, Common> commonMapper) {
        return withCommon(commonMapper.apply(common));
    }

    @NonNull
    public Config withIntegration(@NonNull Function<Integration, Integration> integrationMapper) {
        return withIntegration(integrationMapper.apply(integration));
    }

    @NonNull
    public Config withPayments(@NonNull Function<Payments, Payments> paymentsMapper) {
        return withPayments(paymentsMapper.apply(payments));
    }

    /**
     * <p>Section describing an integration that will be used for inventory handling and purchases.</p>
     */
    public static abstract class Integration {

        /**
         * Selects the Privonor backend. It pairs a required Authentication, which picks one login
         * flow, with an optional Events section. Both values are final, and they change only
         * through withAuthentication or withEvents, each of which returns a new Privonor.
         */
        public static final class Privonor extends Integration {
            @NonNull
            private final Authentication authentication;

            @Nullable
            private final Events events;

            /**
             * Delegates with null events, so getEvents returns null until withEvents is used.
             */
            public Privonor(@NonNull final Authentication authentication) {
                this(authentication, null);
            }

            public Privonor(
                    @NonNull final Authentication authentication,
                    @Nullable Events events
            ) {
                this.authentication = authentication;
                this.events = events;
            }

            @NonNull
            public Authentication getAuthentication() {
                return authentication;
            }

            @Nullable
            public Events getEvents() {
                return events;
            }

            @NonNull
            public Privonor withAuthentication(@NonNull final Authentication authentication) {
                return new Privonor(authentication, this.events);
            }

            /**
             * Passing null here gives a copy without events. The authentication object is carried
             * over by reference.
             */
            @NonNull
            public Privonor withEvents(@Nullable Events events) {
                return new Privonor(this.authentication, events);
            }

            /**
             * Closed-style sum type of login flows, all sharing a ProjectId. Each shown subclass
             * returns a non-empty Optional from exactly one asForX method and empty from the other
             * five. Both fold and callers rely on that to tell the variants apart without
             * instanceof checks.
             */
            public static abstract class Authentication implements IAuthentication {
                @NonNull
                private final ProjectId projectId;

                public Authentication(@NonNull ProjectId projectId) {
                    this.projectId = projectId;
                }

                @NonNull
                public ProjectId getProjectId() {
                    return projectId;
                }

                /**
                 * These six accessors act as type tests. A subclass returns Optional.of(this) from
                 * the accessor that matches its flow and Optional.empty() from all the others.
                 */
                @NonNull
                public abstract Optional<ForAutoJWT> asForAutoJWT();

                @NonNull
                public abstract Optional<ForJWT> asForJWT();

                @NonNull
                public abstract Optional<ForOAuth2> asForOAuth2();

                @NonNull
                public abstract Optional<ForSocial> asForSocial();

                @NonNull
                public abstract Optional<ForSocialWithOAuth2> asForSocialWithOAuth2();

                @NonNull
                public abstract Optional<ForWidget> asForWidget();

                /**
                 * Shorthand that fills in NATIVE_DEVICE_ID as the device id method and false for
                 * forceLogoutExistingJWTs, then delegates to the four-argument overload.
                 */
                @NonNull
                public static ForAutoJWT forAutoJWT(
                        @NonNull ProjectId projectId,
                        @NonNull LoginUuid loginUuid
                ) {
                    return forAutoJWT(
                            projectId,
                            loginUuid,
                            ForAutoJWT.DeviceIdGenerationMethod.NATIVE_DEVICE_ID,
                            false
                    );
                }

                @NonNull
                public static ForAutoJWT forAutoJWT(
                        @NonNull ProjectId projectId,
                        @NonNull LoginUuid loginUuid,
                        @NonNull ForAutoJWT.DeviceIdGenerationMethod deviceIdGenerationMethod,
                        boolean forceLogoutExistingJWTs
                ) {
                    return new ForAutoJWT(projectId, loginUuid, deviceIdGenerationMethod, forceLogoutExistingJWTs);
                }

                @NonNull
                public static ForJWT forJWT(
                        @NonNull ProjectId projectId,
                        @NonNull JWT jwt
                ) {
                    // Passes a null refresher, so getRefresher on the result returns null.
                    return forJWT(projectId, jwt, null);
                }

                @NonNull
                public static ForJWT forJWT(
                        @NonNull ProjectId projectId,
                        @NonNull JWT jwt,
                        @Nullable JWTRefresher refresher
                ) {
                    return new ForJWT(projectId, jwt, refresher);
                }

                @NonNull
                public static ForOAuth2 forOAuth2(
                        @NonNull ProjectId projectId,
                        @NonNull LoginUuid loginUuid,
                        @NonNull OAuth2ClientId oauth2ClientId
                ) {
                    return new ForOAuth2(projectId, loginUuid, oauth2ClientId);
                }

                /**
                 * The four-argument form builds a plain ForSocial. Adding an OAuth2ClientId picks
                 * the overload below, which returns ForSocialWithOAuth2 instead. That changes
                 * which asForX accessor is non-empty and which fold branch runs.
                 */
                @NonNull
                public static ForSocial forSocial(
                        @NonNull ProjectId projectId,
                        @NonNull LoginUuid loginUuid,
                        @NonNull LoginUtils.SocialProvider socialProvider,
                        @NonNull String socialAccessToken
                ) {
                    return new ForSocial(projectId, loginUuid, socialProvider, socialAccessToken);
                }

                @NonNull
                public static ForSocialWithOAuth2 forSocial(
                        @NonNull ProjectId projectId,
                        @NonNull LoginUuid loginUuid,
                        @NonNull OAuth2ClientId oauth2ClientId,
                        @NonNull LoginUtils.SocialProvider socialProvider,
                        @NonNull String socialAccessToken
                ) {
                    return new ForSocialWithOAuth2(
                            projectId,
                            loginUuid,
                            oauth2ClientId,
                            socialProvider,
                            socialAccessToken
                    );
                }

                /**
                 * Builds a ForWidget with no locale, so getLocale returns an empty Optional.
                 */
                @NonNull
                public static ForWidget forWidget(
                        @NonNull ProjectId projectId,
                        @NonNull LoginUuid loginUuid,
                        @NonNull OAuth2ClientId oauth2ClientId
                ) {
                    return new ForWidget(projectId, loginUuid, oauth2ClientId);
                }

                /**
                 * Picks the handler that matches this flow and returns its result. The accessors
                 * are tried in a fixed order: OAuth2, JWT, AutoJWT, Widget, SocialWithOAuth2,
                 * Social. For example, a ForWidget returns empty from asForOAuth2, asForJWT and
                 * asForAutoJWT, so onWidget is the handler applied. Only one handler runs for the
                 * shown subclasses.
                 */
                public <T> T fold(
                        @NonNull Function<ForOAuth2, ? extends T> onOAuth2,
                        @NonNull Function<ForJWT, ? extends T> onJWT,
                        @NonNull Function<ForAutoJWT, ? extends T> onAutoJWT,
                        @NonNull Function<ForWidget, ? extends T> onWidget,
                        @NonNull Function<ForSocialWithOAuth2, ? extends T> onSocialWithOAuth2,
                        @NonNull Function<ForSocial, ? extends T> onSocial
                ) {
                    // The OptionalUtils.or calls nest from the inside out, so the innermost call
                    // tries OAuth2 first. Each later branch is passed as a lambda, which builds
                    // its Optional only when that lambda is invoked. The final value is taken out
                    // with get and cast to T.
                    return (T) OptionalUtils.or(OptionalUtils.or(OptionalUtils.or(OptionalUtils.or(OptionalUtils.or(
                            this.asForOAuth2().map(onOAuth2),
                            () -> this.optionalJWT(onJWT)),
                            () -> this.optionalAutoJWT(onAutoJWT)),
                            () -> this.optionalWidget(onWidget)),
                            () -> this.optionalSocialWithOAuth2(onSocialWithOAuth2)),
                            () -> this.optionalSocial(onSocial)).get();
                }

                /**
                 * These helpers take a raw Function and return a raw Optional. That lets each
                 * handler, whose type is bounded by the wildcard T, be applied without a generic
                 * mismatch inside the or chain. The unchecked cast in fold then restores T.
                 */
                private Optional optionalJWT(Function function) {
                    return this.asForJWT().map(function);
                }

                private Optional optionalAutoJWT(Function function) {
                    return this.asForAutoJWT().map(function);
                }

                private Optional optionalWidget(Function function) {
                    return this.asForWidget().map(function);
                }

                private Optional optionalSocialWithOAuth2(Function function) {
                    return this.asForSocialWithOAuth2().map(function);
                }

                private Optional optionalSocial(Function function) {
                    return this.asForSocial().map(function);
                }

                /**
                 * Login flow that takes a LoginUuid, a rule for generating the device id, and a
                 * flag for forcing logout of existing JWTs. Its only non-empty accessor is
                 * asForAutoJWT.
                 */
                public static final class ForAutoJWT extends Authentication {
                    @NonNull
                    private final LoginUuid loginUuid;

                    @NonNull
                    private final DeviceIdGenerationMethod deviceIdGenerationMethod;

                    private final boolean forceLogoutExistingJWTs;

                    /**
                     * The constructor is private, so instances come only from the
                     * Authentication.forAutoJWT factories, which supply the defaults.
                     */
                    private ForAutoJWT(
                            @NonNull ProjectId projectId,
                            @NonNull LoginUuid loginUuid,
                            @NonNull DeviceIdGenerationMethod deviceIdGenerationMethod,
                            boolean forceLogoutExistingJWTs
                    ) {
                        super(projectId);
                        this.loginUuid = loginUuid;
                        this.deviceIdGenerationMethod = deviceIdGenerationMethod;
                        this.forceLogoutExistingJWTs = forceLogoutExistingJWTs;
                    }

                    @Override
                    @NonNull
                    public Optional<ForAutoJWT> asForAutoJWT() {
                        return Optional.of(this);
                    }

                    @Override
                    @NonNull
                    public Optional<ForJWT> asForJWT() {
                        return Optional.empty();
                    }

                    @Override
                    @NonNull
                    public Optional<ForOAuth2> asForOAuth2() {
                        return Optional.empty();
                    }

                    @Override
                    @NonNull
                    public Optional<ForSocial> asForSocial() {
                        return Optional.empty();
                    }

                    @Override
                    @NonNull
                    public Optional<ForSocialWithOAuth2> asForSocialWithOAuth2() {
                        return Optional.empty();
                    }

                    @Override
                    @NonNull
                    public Optional<ForWidget> asForWidget() {
                        return Optional.empty();
                    }

                    @NonNull
                    public LoginUuid getLoginUuid() {
                        return loginUuid;
                    }

                    @NonNull
                    public DeviceIdGenerationMethod getDeviceIdGenerationMethod() {
                        return deviceIdGenerationMethod;
                    }

                    public boolean isForceLogoutExistingJWTs() {
                        return forceLogoutExistingJWTs;
                    }

                    /**
                     * Listed choices for how the device id is produced. The two-argument
                     * forAutoJWT factory picks NATIVE_DEVICE_ID.
                     */
                    public enum DeviceIdGenerationMethod {
                        RANDOM_UUID,
                        NATIVE_DEVICE_ID,
                    }
                }

                /**
                 * Login flow built from an existing JWT. Its only non-empty accessor is asForJWT.
                 */
                public static final class ForJWT extends Authentication {
                    @NonNull
                    private final JWT jwt;

                    /**
                     * This is null when the instance was built through the two-argument forJWT
                     * factory.
                     */
                    @Nullable
                    private final JWTRefresher refresher;

                    private ForJWT(
                            @NonNull ProjectId projectId,
                            @NonNull JWT jwt,
                            @Nullable JWTRefresher refresher
                    ) {
                        super(projectId);
                        this.jwt = jwt;
                        this.refresher = refresher;
                    }

                    @Override
                    @NonNull
                    public Optional<ForAutoJWT> asForAutoJWT() {
                        return Optional.empty();
                    }

                    @Override
                    @NonNull
                    public Optional<ForJWT> asForJWT() {
                        return Optional.of(this);
                    }

                    @Override
                    @NonNull
                    public Optional<ForOAuth2> asForOAuth2() {
                        return Optional.empty();
                    }

                    @Override
                    @NonNull
                    public Optional<ForSocial> asForSocial() {
                        return Optional.empty();
                    }

                    @Override
                    @NonNull
                    public Optional<ForSocialWithOAuth2> asForSocialWithOAuth2() {
                        return Optional.empty();
                    }

                    @Override
                    @NonNull
                    public Optional<ForWidget> asForWidget() {
                        return Optional.empty();
                    }

                    @NonNull
                    public JWT getJwt() {
                        return jwt;
                    }

                    @Nullable
                    public JWTRefresher getRefresher() {
                        return refresher;
                    }
                }

                /**
                 * This class is not final because ForSocialWithOAuth2 and ForWidget extend it to
                 * reuse its LoginUuid and OAuth2ClientId fields. Those subclasses override
                 * asForOAuth2 to return empty, so asForOAuth2 is non-empty only for a direct
                 * ForOAuth2.
                 */
                public static class ForOAuth2 extends Authentication {
                    @NonNull
                    private final LoginUuid loginUuid;

                    @NonNull
                    private final OAuth2ClientId oauth2ClientId;

                    /**
                     * The constructor is private, but the nested subclasses can still call it from
                     * inside the enclosing class.
                     */
                    private ForOAuth2(
                            @NonNull ProjectId projectId,
                            @NonNull LoginUuid loginUuid,
                            @NonNull OAuth2ClientId oauth2ClientId
                    ) {
                        super(projectId);
                        this.loginUuid = loginUuid;
                        this.oauth2ClientId = oauth2ClientId;
                    }

                    @Override
                    @NonNull
                    public Optional<ForAutoJWT> asForAutoJWT() {
                        return Optional.empty();
                    }

                    @Override
                    @NonNull
                    public Optional<ForJWT> asForJWT() {
                        return Optional.empty();
                    }

                    @Override
                    @NonNull
                    public Optional<ForOAuth2> asForOAuth2() {
                        return Optional.of(this);
                    }

                    @Override
                    @NonNull
                    public Optional<ForSocial> asForSocial() {
                        return Optional.empty();
                    }

                    @Override
                    @NonNull
                    public Optional<ForSocialWithOAuth2> asForSocialWithOAuth2() {
                        return Optional.empty();
                    }

                    @Override
                    @NonNull
                    public Optional<ForWidget> asForWidget() {
                        return Optional.empty();
                    }

                    @NonNull
                    public LoginUuid getLoginUuid() {
                        return loginUuid;
                    }

                    @NonNull
                    public OAuth2ClientId getOAuth2ClientId() {
                        return oauth2ClientId;
                    }
                }

                /**
                 * OAuth2 flow that also carries a social provider and its access token. It
                 * inherits the empty AutoJWT, JWT, Social and Widget accessors from ForOAuth2 and
                 * overrides only the two shown below.
                 */
                public static final class ForSocialWithOAuth2 extends ForOAuth2 {
                    @NonNull
                    private final LoginUtils.SocialProvider socialProvider;

                    @NonNull
                    private final String socialAccessToken;

                    private ForSocialWithOAuth2(
                            @NonNull ProjectId projectId,
                            @NonNull LoginUuid loginUuid,
                            @NonNull OAuth2ClientId oauth2ClientId,
                            @NonNull LoginUtils.SocialProvider socialProvider,
                            @NonNull String socialAccessToken
                    ) {
                        super(projectId, loginUuid, oauth2ClientId);
                        this.socialProvider = socialProvider;
                        this.socialAccessToken = socialAccessToken;
                    }


                    /**
                     * Without this override, the inherited Optional.of(this) would make fold,
                     * which tests OAuth2 first, treat this as a plain ForOAuth2 and call onOAuth2.
                     */
                    @Override
                    @NonNull
                    public Optional<ForOAuth2> asForOAuth2() {
                        return Optional.empty();
                    }

                    @Override
                    @NonNull
                    public Optional<ForSocialWithOAuth2> asForSocialWithOAuth2() {
                        return Optional.of(this);
                    }

                    @NonNull
                    public String getSocialAccessToken() {
                        return socialAccessToken;
                    }

                    @NonNull
                    public LoginUtils.SocialProvider getSocialProvider() {
                        return socialProvider;
                    }
                }

                /**
                 * OAuth2 flow for the login widget, with an optional locale. As with
                 * ForSocialWithOAuth2, it overrides asForOAuth2 to return empty, which keeps fold
                 * from matching it as plain OAuth2.
                 */
                public static final class ForWidget extends ForOAuth2 {
                    @Nullable
                    private final LocaleInfo locale;

                    /**
                     * Unlike the other variants, this constructor is public. It passes a null
                     * locale to the private four-argument constructor.
                     */
                    public ForWidget(
                            @NonNull ProjectId projectId,
                            @NonNull LoginUuid loginUuid,
                            @NonNull OAuth2ClientId oauth2ClientId
                    ) {
                        this(projectId, loginUuid, oauth2ClientId, null);
                    }

                    private ForWidget(
                            @NonNull ProjectId projectId,
                            @NonNull LoginUuid loginUuid,
                            @NonNull OAuth2ClientId oauth2ClientId,
                            @Nullable LocaleInfo locale
                    ) {
                        super(projectId, loginUuid, oauth2ClientId);
                        this.locale = locale;
                    }

                    @Override
                    @NonNull
                    public Optional<ForOAuth2> asForOAuth2() {
                        return Optional.empty();
                    }

                    @Override
                    @NonNull
                    public Optional<ForWidget> asForWidget() {
                        return Optional.of(this);
                    }

                    /**
                     * Wraps the nullable field, so callers get an empty Optional in place of null.
                     */
                    @NonNull
                    public Optional<LocaleInfo> getLocale() {
                        return Optional.ofNullable(locale);
                    }
                }

                /**
                 * Social login without an OAuth2 client id. It extends Authentication directly
                 * rather than ForOAuth2, so it has its own copy of the LoginUuid field.
                 */
                public static final class ForSocial extends Authentication {
                    @NonNull
                    private final LoginUuid loginUuid;

                    @NonNull
                    private final LoginUtils.SocialProvider socialProvider;

                    @NonNull
                    private final String socialAccessToken;

                    private ForSocial(
                            @NonNull ProjectId projectId,
                            @NonNull LoginUuid loginUuid,
                            @NonNull LoginUtils.SocialProvider socialProvider,
                            @NonNull String socialAccessToken
                    ) {
                        super(projectId);
                        this.loginUuid = loginUuid;
                        this.socialProvider = socialProvider;
                        this.socialAccessToken = socialAccessToken;
                    }

                    @Override
                    @NonNull
                    public Optional<ForAutoJWT> asForAutoJWT() {
                        return Optional.empty();
                    }

                    @Override
                    @NonNull
                    public Optional<ForJWT> asForJWT() {
                        return Optional.empty();
                    }

                    @Override
                    @NonNull
                    public Optional<ForOAuth2> asForOAuth2() {
                        return Optional.empty();
                    }

                    @Override
                    @NonNull
                    public Optional<ForSocial> asForSocial() {
                        return Optional.of(this);
                    }

                    @Override
                    @NonNull
                    public Optional<ForSocialWithOAuth2> asForSocialWithOAuth2() {
                        return Optional.empty();
                    }

                    @Override
                    @NonNull
                    public Optional<ForWidget> asForWidget() {
                        return Optional.empty();
                    }

                    @NonNull
                    public LoginUuid getLoginUuid() {
                        return loginUuid;
                    }

                    @NonNull
                    public String getSocialAccessToken() {
                        return socialAccessToken;
                    }

                    @NonNull
                    public LoginUtils.SocialProvider getSocialProvider() {
                        return socialProvider;
                    }
                }
            }

            /**
             * Optional event settings for the Privonor integration, built only through Builder. It
             * holds a listener, a polling period and a query profile, any of which may be null,
             * plus the external free purchase flag.
             */
            public static final class Events {
                @Nullable
                private final IPrivonorEventListener eventListener;

                @Nullable
                private final EventQueryPeriod defaultQueryPeriod;

                @Nullable
                private final EventQueryProfile queryProfileIfExpectingPurchases;

                /**
                 * Enables handling of external free purchases.
                 */
                private final boolean externalFreePurchaseHandlingEnabled;

                /**
                 * The constructor is private, so new instances come only from Builder.build, which
                 * has already turned the millisecond value into an EventQueryPeriod or null.
                 */
                private Events(
                        @Nullable IPrivonorEventListener eventListener,
                        @Nullable EventQueryPeriod defaultQueryPeriod,
                        @Nullable EventQueryProfile queryProfileIfExpectingPurchases,
                        boolean externalFreePurchaseHandlingEnabled
                ) {
                    this.eventListener = eventListener;
                    this.defaultQueryPeriod = defaultQueryPeriod;
                    this.queryProfileIfExpectingPurchases = queryProfileIfExpectingPurchases;
                    this.externalFreePurchaseHandlingEnabled = externalFreePurchaseHandlingEnabled;
                }

                /**
                 * Each call returns a fresh Builder with the default values, so builders never
                 * share state.
                 */
                @NonNull
                public static Builder newBuilder() {
                    return new Builder();
                }

                @Nullable
                public EventQueryPeriod getDefaultQueryPeriod() {
                    return defaultQueryPeriod;
                }

                @Nullable
                public IPrivonorEventListener getEventListener() {
                    return eventListener;
                }

                @Nullable
                public EventQueryProfile getQueryProfileIfExpectingPurchases() {
                    return queryProfileIfExpectingPurchases;
                }

                public boolean isExternalFreePurchaseHandlingEnabled() {
                    return externalFreePurchaseHandlingEnabled;
                }

                /**
                 * Mutable and chainable: each withX method sets one field and returns the same
                 * builder. Building an Events does not reset the builder, so later withX calls
                 * followed by another build produce a second Events and leave the first unchanged.
                 */
                public static final class Builder {
                    /**
                     * The default polling period, and also the replacement used by queryPeriodFor
                     * when the requested period is zero or negative.
                     */
                    public static final long DEFAULT_QUERY_PERIOD_MILLIS = 5000L;
                    @Nullable
                    private IPrivonorEventListener eventListener = null;

                    /**
                     * Boxed Long so that null can mean no default period. A null here leads build
                     * to pass a null EventQueryPeriod.
                     */
                    @Nullable
                    private Long defaultQueryPeriodMillis = DEFAULT_QUERY_PERIOD_MILLIS;

                    @Nullable
                    private EventQueryProfile queryProfileIfExpectingPurchases = null;

                    private boolean externalFreePurchaseHandlingEnabled = false;

                    private Builder() {
                    }

                    @NonNull
                    public Events build() {
                        // The Optional maps the stored millis through queryPeriodFor only when
                        // they are non-null. For example, 2000 gives a period of 2000, 0 or -5
                        // give 5000, and null gives a null period.
                        return new Events(
                                eventListener,
                                Optional.ofNullable(defaultQueryPeriodMillis)
                                        .map(this::queryPeriodFor)
                                        .orElse(null),
                                queryProfileIfExpectingPurchases,
                                externalFreePurchaseHandlingEnabled
                        );
                    }

                    /**
                     * Null turns off the default period entirely. Zero or negative values are kept
                     * here and replaced only at build time.
                     */
                    @NonNull
                    public Builder withDefaultQueryPeriodMillis(@Nullable Long defaultQueryPeriodMillis) {
                        this.defaultQueryPeriodMillis = defaultQueryPeriodMillis;
                        return this;
                    }

                    @NonNull
                    public Builder withEventListener(@Nullable IPrivonorEventListener eventListener) {
                        this.eventListener = eventListener;
                        return this;
                    }

                    @NonNull
                    public Builder withExternalFreePurchaseHandlingEnabled(boolean externalFreePurchaseHandlingEnabled) {
                        this.externalFreePurchaseHandlingEnabled = externalFreePurchaseHandlingEnabled;
                        return this;
                    }

                    @NonNull
                    public Builder withQueryProfileIfExpectingPurchases(@Nullable EventQueryProfile queryProfileIfExpectingPurchases) {
                        this.queryProfileIfExpectingPurchases = queryProfileIfExpectingPurchases;
                        return this;
                    }

                    // Non-positive periods fall back to the default period.
                    private EventQueryPeriod queryPeriodFor(Long value) {
                        // This reads the builder field rather than the value argument. The two are
                        // the same here because build passes defaultQueryPeriodMillis through the
                        // Optional. For example, with the field at 0, the test 0 > 0 is false and
                        // the period is 5000.
                        return new EventQueryPeriod(value > 0 ?
                                defaultQueryPeriodMillis
                                : DEFAULT_QUERY_PERIOD_MILLIS
                        );
                    }
                }
            }
        }

        /**
         * Google Play billing paired with another Integration that acts as the alternative billing
         * path. That alternative may be any Integration, including Privonor or Auto. Two flags
         * control it: lazy set-up, and mirroring of product queries to the alternative. The two
         * final subclasses differ only in type, which fold uses to choose the user choice mode or
         * the alternative-only mode.
         */
        public abstract static class GooglePlay extends Integration {
            @NonNull
            private final Integration alternativeIntegration;
            private final boolean lazyAlternativeIntegration;
            private final boolean mirrorProductQueryingForAlternativeIntegration;

            public GooglePlay(
                    @NonNull final Integration alternativeIntegration,
                    final boolean lazyAlternativeIntegration,
                    final boolean mirrorProductQueryingForAlternativeIntegration
            ) {
                this.alternativeIntegration = alternativeIntegration;
                this.lazyAlternativeIntegration = lazyAlternativeIntegration;
                this.mirrorProductQueryingForAlternativeIntegration = mirrorProductQueryingForAlternativeIntegration;
            }

            /**
             * Defaults lazyAlternativeIntegration to true and
             * mirrorProductQueryingForAlternativeIntegration to false.
             */
            public GooglePlay(
                    @NonNull final Integration alternativeIntegration
            ) {
                this(alternativeIntegration, true, false);
            }

            /**
             * @return the integration used as the alternative to Google Play Billing.
             */
            @NonNull
            public Integration getAlternativeIntegration() {
                return alternativeIntegration;
            }

            public boolean isLazyAlternativeIntegration() {
                return lazyAlternativeIntegration;
            }

            public boolean isMirroringProductQueriesForAlternativeIntegration() {
                return mirrorProductQueryingForAlternativeIntegration;
            }

            /**
             * Only WithUserChoice is tested with instanceof. Any other GooglePlay reaches the else
             * branch and is cast to WithAlternativeOnly.
             */
            public <T> T fold(
                    @NonNull Function<WithUserChoice, ? extends T> onWithUserChoice,
                    @NonNull Function<WithAlternativeOnly, ? extends T> onWithAlternativeOnly
            ) {
                if (this instanceof WithUserChoice) {
                    return onWithUserChoice.apply((WithUserChoice) this);
                } else {
                    return onWithAlternativeOnly.apply((WithAlternativeOnly) this);
                }
            }

            /**
             * GooglePlay variant for the alternative-only mode. Its public constructor takes the
             * defaults, lazy set to true and mirroring set to false. The with-methods change one
             * flag at a time and return a new WithAlternativeOnly.
             */
            public static final class WithAlternativeOnly extends GooglePlay {
                public WithAlternativeOnly(
                        @NonNull Integration alternativeIntegration
                ) {
                    super(alternativeIntegration);
                }

                /**
                 * The private three-argument constructor is used only by the with-methods, so
                 * outside code sets the flags only through them.
                 */
                private WithAlternativeOnly(
                        @NonNull Integration alternativeIntegration,
                        boolean lazyAlternativeIntegration,
                        boolean mirrorProductQueriesForAlternativeIntegration
                ) {
                    super(
                            alternativeIntegration,
                            lazyAlternativeIntegration,
                            mirrorProductQueriesForAlternativeIntegration
                    );
                }

                @NonNull
                public WithAlternativeOnly withLazyAlternativeIntegration(
                        boolean lazyAlternativeIntegration
                ) {
                    // Copies the alternative integration and the mirroring flag from this instance
                    // and changes only the lazy flag. The result keeps the WithAlternativeOnly
                    // type, so fold still takes the same branch.
                    return new WithAlternativeOnly(
                            getAlternativeIntegration(),
                            lazyAlternativeIntegration,
                            isMirroringProductQueriesForAlternativeIntegration()
                    );
                }

                @NonNull
                public WithAlternativeOnly withMirrorProductQueriesForAlternativeIntegration(
                        boolean mirrorProductQueriesForAlternativeIntegration
                ) {
                    return new WithAlternativeOnly(
                            getAlternativeIntegration(),
                            isLazyAlternativeIntegration(),
                            mirrorProductQueriesForAlternativeIntegration
                    );
                }
            }

            /**
             * Same structure as WithAlternativeOnly, but fold sends it to the onWithUserChoice
             * handler. Its with-methods return WithUserChoice, so the mode is kept when a flag
             * changes.
             */
            public static final class WithUserChoice extends GooglePlay {
                public WithUserChoice(
                        @NonNull Integration alternativeIntegration
                ) {
                    super(alternativeIntegration);
                }

                private WithUserChoice(
                        @NonNull Integration alternativeIntegration,
                        boolean lazyAlternativeIntegration,
                        boolean mirrorProductQueriesForAlternativeIntegration
                ) {
                    super(
                            alternativeIntegration,
                            lazyAlternativeIntegration,
                            mirrorProductQueriesForAlternativeIntegration
                    );
                }

                @NonNull
                public WithUserChoice withLazyAlternativeIntegration(
                        boolean lazyAlternativeIntegration
                ) {
                    return new WithUserChoice(
                            getAlternativeIntegration(),
                            lazyAlternativeIntegration,
                            isMirroringProductQueriesForAlternativeIntegration()
                    );
                }

                @NonNull
                public WithUserChoice withMirrorProductQueriesForAlternativeIntegration(
                        boolean mirrorProductQueriesForAlternativeIntegration
                ) {
                    return new WithUserChoice(
                            getAlternativeIntegration(),
                            isLazyAlternativeIntegration(),
                            mirrorProductQueriesForAlternativeIntegration
                    );
                }
            }
        }

        /**
         * Leaves the choice of integration open, within a list of allowed integrations. The list
         * starts empty by default and grows only through withAllowedIntegration, which returns a
         * new Auto instead of changing this one.
         */
        public static final class Auto extends Integration {
            @NonNull
            private final List<Integration> allowedIntegrations;

            public Auto() {
                // Collections.emptyList is immutable. This is not a problem for
                // withAllowedIntegration, because that method copies the list before adding to it.
                this(Collections.emptyList());
            }

            /**
             * The list is stored as passed, without a copy. getAllowedIntegrations then returns
             * this same reference.
             */
            public Auto(@NonNull List<Integration> allowedIntegrations) {
                this.allowedIntegrations = allowedIntegrations;
            }

            @NonNull
            public List<Integration> getAllowedIntegrations() {
                return allowedIntegrations;
            }

            @NonNull
            public Auto withAllowedIntegration(@NonNull Integration allowedIntegration) {
                // Duplicates are checked with reference identity, not equals. For example, adding
                // the same instance twice returns this unchanged, while two distinct but equal
                // objects are both kept.
                if (allowedIntegrations.stream()
                        .anyMatch(it -> it == allowedIntegration)
                ) {
                    return this;
                } else {
                    // The new list is sized to the current count plus one and keeps the existing
                    // order, with the new entry last. For example, adding c to [a, b] gives [a, b,
                    // c].
                    final List<Integration> newAllowedIntegrations = new ArrayList<>(allowedIntegrations.size() + 1);
                    newAllowedIntegrations.addAll(allowedIntegrations);
                    newAllowedIntegrations.add(allowedIntegration);
                    return new Auto(newAllowedIntegrations);
                }
            }
        }

        /**
         * Creates an Privonor integration without Events. Use withEvents to add them.
         */
        @NonNull
        public static Privonor forPrivonor(@NonNull Privonor.Authentication integration) {
            return new Privonor(integration);
        }

        /**
         * The argument is stored as the alternative integration of the new WithUserChoice, with
         * lazy set to true and mirroring set to false.
         */
        @NonNull
        public static GooglePlay.WithUserChoice forGooglePlayWithChoice(
                @NonNull Integration googlePlayIntegrationType) {
            return new GooglePlay.WithUserChoice(googlePlayIntegrationType);
        }

        /**
         * Same defaults as forGooglePlayWithChoice, but the result is a WithAlternativeOnly, so
         * GooglePlay.fold calls the onWithAlternativeOnly handler.
         */
        @NonNull
        public static GooglePlay.WithAlternativeOnly forGooglePlayWithAlternativeOnly(
                @NonNull Integration googlePlayIntegrationType) {
            return new GooglePlay.WithAlternativeOnly(googlePlayIntegrationType);
        }

        @NonNull
        public static Auto forAuto() {
            // Starts with no allowed integrations. Call withAllowedIntegration on the result to
            // add them.
            return new Auto();
        }

        public <T> T fold(
                @NonNull Function<Auto, T> onAuto,
                @NonNull Function<Privonor, T> onPrivonor,
                @NonNull Function<GooglePlay, T> onGooglePlay
        ) {
            // Anything that is neither Auto nor Privonor is cast to GooglePlay. Integration is
            // public and can be subclassed, so a new direct subclass would fail here with a
            // ClassCastException unless a branch is added for it.
            if (this instanceof Auto) {
                return onAuto.apply((Auto) this);
            } else if (this instanceof Privonor) {
                return onPrivonor.apply((Privonor) this);
            } else {
                return onGooglePlay.apply((GooglePlay) this);
            }
        }
    }
}
