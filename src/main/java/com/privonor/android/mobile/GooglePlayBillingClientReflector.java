/*
 * Locates the Google Play Billing library classes at run time by name and drives them through
 * reflection. create resolves the three core classes, then createForLevel adds the classes a
 * FeatureLevel needs, keyed by canonical name. connect builds a billing client through its
 * reflective builder, attaches listener proxies and starts the connection. It returns a future
 * that the state-listener callbacks complete. All class lookups go through findClass and the class
 * loader cached by getClassLoader.
 */
package com.privonor.android.mobile;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Function;
import java.util.stream.Collectors;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.val;

public final class GooglePlayBillingClientReflector {
    /**
     * This is the Google Play Billing base package name.
     */
    @NonNull
    private static final String BASE_PACKAGE_NAME = "com.android.billingclient.api";

    /**
     * This is the backing atomic reference for Google Play Billing classes class loader.
     *
     * This reference serves as a cache for an appropriate class loader.
     */
    @NonNull
    private static final AtomicReference<ClassLoader> classLoader = new AtomicReference<>();

    /**
     * The level create was asked for; createForLevel only builds an instance once every class this
     * level needs has been found.
     */
    @Getter
    @NonNull
    private final GooglePlayBillingClientReflector.FeatureLevel featureLevel;

    @Getter
    @NonNull
    private final BillingClientClasses billingClientClasses;

    /**
     * Extra classes found for featureLevel, keyed by Class.getCanonicalName, e.g.
     * "com.android.billingclient.api.BillingConfig"; empty for levels that need nothing extra.
     */
    @Getter
    @NonNull
    private final Map<String, Class<?>> additionalClasses;

    private GooglePlayBillingClientReflector(@NonNull FeatureLevel featureLevel, @NonNull BillingClientClasses billingClientClasses, @NonNull Map<String, Class<?>> additionalClasses) {
        this.featureLevel = featureLevel;
        this.billingClientClasses = billingClientClasses;
        this.additionalClasses = additionalClasses;
    }

    /**
     * BillingClient, PurchasesUpdatedListener and BillingClientStateListener must all resolve. If
     * any one is missing, the nested lookups short-circuit to notLinkedError before featureLevel
     * is looked at.
     */
    @AnyThread
    @NonNull
    public static Either<Error, GooglePlayBillingClientReflector> create(@NonNull FeatureLevel featureLevel) {
        return Either
                .ofOptional(
                        findClass("BillingClient")
                                .flatMap(billingClientClass -> findClass("PurchasesUpdatedListener")
                                        .flatMap(purchasesUpdatedListenerClass -> findClass("BillingClientStateListener")
                                                .map(billingClientStateListenerClass -> createBillingClientClasses(
                                                        billingClientClass,
                                                        purchasesUpdatedListenerClass,
                                                        billingClientStateListenerClass)))),
                        () -> notLinkedError())
                .flatMapRight(billingClientClasses -> createForLevel(featureLevel, billingClientClasses));
    }

    static BillingClientClasses createBillingClientClasses(Class<?> billingClientClass,
            Class<?> purchasesUpdatedListenerClass, Class<?> billingClientStateListenerClass) {
        return new BillingClientClasses(billingClientClass, purchasesUpdatedListenerClass, billingClientStateListenerClass);
    }

    static List<Class<?>> listOfClasses(Class<?> first, Class<?> second, Class<?> third) {
        return List.<Class<?>>of(first, second, third);
    }

    private static Either<Error, GooglePlayBillingClientReflector> createForLevel(FeatureLevel featureLevel, BillingClientClasses billingClientClasses) {
        List<Class<?>> additionalClasses;

        // Levels other than FEATURE_LEVEL_61 fall to the default branch and need no extra classes.
        switch (featureLevel) {
            case FEATURE_LEVEL_61:
                // Ends as null when at least one of the three classes is not found, which the
                // check below turns into an error.
                additionalClasses = findClass("GetBillingConfigParams")
                        .flatMap(getBillingConfigParamsClass -> findClass("BillingConfigResponseListener")
                                .flatMap(billingConfigResponseListenerClass -> findClass("BillingConfig")
                                        .map(billingConfigClass -> listOfClasses(
                                                getBillingConfigParamsClass,
                                                billingConfigResponseListenerClass,
                                                billingConfigClass))))
                        .orElse(null);

                break;
            default:
                additionalClasses = Collections.emptyList();

                break;
        }

        // The two %s placeholders take featureLevel, whose toString gives "6.1" for
        // FEATURE_LEVEL_61, and toVersionString, which gives "6.1.0".
        if (additionalClasses == null) {
            return Either
                    .left(Error
                            .of("The linked Google Play Billing doesn't support " +
                                            "feature level %s " +
                                            "(make sure at least 'com.android.billingclient:billing:%s' " +
                                            "is added as a dependency to your Gradle build script)",
                                    featureLevel,
                                    featureLevel.toVersionString()));
        }

        // Collectors.toMap throws IllegalStateException on a duplicate key; the three classes
        // looked up for a level have distinct names.
        return Either
                .right(
                        new GooglePlayBillingClientReflector(
                                featureLevel,
                                billingClientClasses,
                                additionalClasses
                                        .stream()
                                        .collect(Collectors.toMap(
                                                Class::getCanonicalName,
                                                Function.identity()))));
    }

    /**
     * Short names are resolved inside the billing package: "BillingClient" becomes
     * "com.android.billingclient.api.BillingClient", and a nested name such as
     * "BillingClient$BillingResponseCode" keeps its binary '$' form. Names that already start with
     * "com." are used unchanged.
     */
    @AnyThread
    @NonNull
    public static Optional<Class<?>> findClass(@NonNull String simpleName) {
        // Returns empty rather than looking up the bare package name followed by a dot.
        if (TextUtils.isEmpty(simpleName)) return Optional.empty();

        val canonicalName = simpleName.startsWith("com.") || simpleName.startsWith(BASE_PACKAGE_NAME)
                ? simpleName
                : BASE_PACKAGE_NAME + '.' + simpleName;

        try {
            // Passing false loads the class without running its static initializers; a missing
            // class yields an empty Optional rather than an exception.
            return Optional.of(Class.forName(canonicalName, false, getClassLoader()));
        } catch (ClassNotFoundException ignored) {
            return Optional.empty();
        }
    }

    @AnyThread
    @NonNull
    public static ClassLoader getClassLoader() {
        ClassLoader classLoader = GooglePlayBillingClientReflector.classLoader.get();

        // Lock-free lazy cache: the first thread whose compareAndSet succeeds from null publishes
        // its loader. A thread that loses the race rereads and returns the winner's loader, so
        // callers share one loader.
        do {
            if (classLoader != null) break;

            classLoader = GooglePlayBillingClientReflector.class.getClassLoader();

            // Falls back to the current thread's context loader when this class reports none; if
            // that is null too, the compareAndSet stores null and requireNonNull below throws
            // NullPointerException.
            if (classLoader == null) classLoader = Thread.currentThread().getContextClassLoader();

            if (GooglePlayBillingClientReflector.classLoader.compareAndSet(null, classLoader)) break;

            classLoader = GooglePlayBillingClientReflector.classLoader.get();
        } while (true);

        return Objects.requireNonNull(classLoader);
    }

    @AnyThread
    @NonNull
    public CompletableFuture<Either<Error, Client>> connect(@NonNull Context context) {
        // Returned at once and completed later by the state-listener callbacks, or here in the
        // catch block if a reflective step throws.
        val completableFuture = new CompletableFuture<Either<Error, Client>>();

        try {
            // The same loader that found the billing classes is used for the proxies, so they
            // implement the interfaces that the client's methods were looked up with.
            val classLoader = getClassLoader();
            val builder = billingClientClasses
                    .getBillingClientClass()
                    .getMethod("newBuilder", Context.class)
                    .invoke(null, context);

            Objects.requireNonNull(builder);

            // Registers a proxy made by newNoOpProxy as the purchases listener of the builder.
            builder.getClass()
                    .getMethod("setListener", billingClientClasses.getPurchasesUpdatedListenerClass())
                    .invoke(builder, ReflectionProxyUtils.newNoOpProxy(classLoader, billingClientClasses.getPurchasesUpdatedListenerClass()));

            try {
                // Optional builder step: where the linked library lacks this method, the exception
                // is swallowed and setup continues.
                builder.getClass().getMethod("enableAutoServiceReconnection").invoke(builder);
            } catch (Exception ignored) {
                // Ignored
            }

            try {
                // When PendingPurchasesParams exists, it is built with one-time products enabled
                // and passed to enablePendingPurchases; otherwise the no-argument
                // enablePendingPurchases is tried. Any failure in this block is only logged, and
                // building the client continues.
                val pendingPurchasesParamsClass = findClass("PendingPurchasesParams");

                if (pendingPurchasesParamsClass.isPresent()) {
                    Object buildInstance = pendingPurchasesParamsClass
                            .get()
                            .getMethod("newBuilder")
                            .invoke(null);

                    Objects.requireNonNull(buildInstance);

                    val builderInstanceClass = buildInstance.getClass();

                    builderInstanceClass
                            .getMethod("enableOneTimeProducts")
                            .invoke(buildInstance);
                    Object params = builderInstanceClass
                            .getMethod("build")
                            .invoke(buildInstance);

                    Objects.requireNonNull(params);

                    builder.getClass()
                            .getMethod("enablePendingPurchases", pendingPurchasesParamsClass.get())
                            .invoke(builder, params);
                } else {
                    builder
                            .getClass()
                            .getMethod("enablePendingPurchases")
                            .invoke(builder);
                }
            } catch (Exception exception) {
                Logger.errorD(Error.of(exception));
            }

            val billingClient = builder
                    .getClass()
                    .getMethod("build")
                    .invoke(builder);

            Objects.requireNonNull(billingClient);

            // Handlers keyed by the BillingClientStateListener callback names they answer, handed
            // to newVoidListenerProxy below.
            val listeners = new HashMap<String, ReflectionProxyUtils.VoidMethodHandler>();

            listeners.put("onBillingServiceDisconnected", (proxy, method, args) -> {
                // A disconnect arriving after setup already completed the future leaves the
                // earlier result in place.
                if (!completableFuture.isDone()) {
                    FutureUtils.completeAsLeft(
                            completableFuture,
                            Error.of("Google Play Billing services have disconnected"));
                }
            });

            listeners.put("onBillingSetupFinished", (proxy, method, args) -> {
                // The setup result is expected as the first argument; without one the future fails
                // instead of staying incomplete.
                if (args == null || args.length <= 0) {
                    FutureUtils.completeAsError(
                            completableFuture,
                            "Unexpected Google Play Billing connection response signature");

                    return;
                }

                // A result that can't be parsed completes the future as left with parse's error; a
                // parsed one, successful or not, goes to completeOnSetupFinished.
                BillingResult
                        .parse(args[0])
                        .voidFold(
                                error -> FutureUtils.completeAsLeft(
                                        completableFuture,
                                        error),
                                billingResult -> completeOnSetupFinished(
                                        completableFuture,
                                        billingClient,
                                        billingResult));
            });

            val billingClientStateListener = ReflectionProxyUtils.newVoidListenerProxy(
                    classLoader,
                    billingClientClasses.getBillingClientStateListenerClass(),
                    listeners);

            Objects.requireNonNull(billingClientStateListener);

            // startConnection is looked up on the BillingClient class with the state-listener
            // interface as parameter type, so the proxy built for that interface matches.
            billingClientClasses
                    .getBillingClientClass()
                    .getMethod(
                            "startConnection",
                            billingClientClasses.getBillingClientStateListenerClass())
                    .invoke(billingClient, billingClientStateListener);
        } catch (Exception exception) {
            // Any exception up to and including startConnection fails the future here, including a
            // null builder, client or listener caught by requireNonNull.
            FutureUtils.completeAsLeft(
                    completableFuture,
                    Error.of(exception, "Failed to connect to Google Play Billing services"));
        }

        return completableFuture;
    }

    @NonNull
    private static Error notLinkedError() {
        return Error .of(
                "Google Play Billing is not linked " +
                        "(make sure that it's linked via 'implementation' in your Gradle build script and" +
                        "not stripped away by ProGuard or R8)");
    }

    /**
     * Wraps the billing client built by connect, handed out only after setup reports success.
     */
    @AllArgsConstructor
    public static final class Client {
        @NonNull
        @Getter
        private final Object billingClient;

        /**
         * Calls endConnection reflectively and swallows every exception, so repeated calls do not
         * throw.
         */
        public void disconnect() {
            try {
                billingClient
                        .getClass()
                        .getMethod("endConnection")
                        .invoke(billingClient);
            } catch (Exception ignored) {
                // Ignored
            }
        }
    }

    @AllArgsConstructor(access = AccessLevel.PRIVATE)
    public static final class BillingResult {
        /**
         * Success compares getResponseCode on instance with the static int BillingResponseCode.OK,
         * both read by reflection. Example: if OK reads as 0 and getResponseCode returns 0, boxed
         * by invoke to Integer 0, success is true; a return of 3 gives false. If either class
         * cannot be found, the result is left.
         */
        @NonNull
        public static Either<Error, BillingResult> parse(@NonNull Object instance) {
            return findClass("BillingResult")
                    .flatMap((Function<Class<?>, Optional<Pair<Class<?>, Class<?>>>>) instanceClass ->
                            findClass("BillingClient$BillingResponseCode")
                                    .map(responseCodeClass -> pairOf(instanceClass, responseCodeClass)))
                    .map((Function<Pair<Class<?>, Class<?>>, Either<Error, BillingResult>>) pair -> {
                        val instanceClass = pair.first;
                        val responseCodeClass = pair.second;
                        // Stays 0 if the OK field can't be read, so a response code of 0 then
                        // still counts as success.
                        int responseCode = 0;

                        try {
                            val okResponseCodeField = responseCodeClass.getField("OK");
                            responseCode = okResponseCodeField.getInt(null);
                        } catch (Exception ignore) {
                            // Ignored
                        }

                        try {
                            Object response = instanceClass
                                    .getMethod("getResponseCode")
                                    .invoke(instance);
                            return Either
                                    .right(
                                            new BillingResult(
                                                    response instanceof Integer
                                                            && (Integer) response == responseCode));
                        } catch (Exception exception) {
                            return Either
                                    .left(
                                            Error.of(
                                                    exception,
                                                    "Failed to get a response code from the billing result"));
                        }
                    })
                    .orElseGet(() -> Either
                            .left(
                                    Error.of(
                                            "Reflection couldn't locate a billing result class")));
        }

        private static Pair<Class<?>, Class<?>> pairOf(Class<?> left, Class<?> right) {
            return Pair.create(left, right);
        }

        @Getter
        private final boolean success;
    }

    /**
     * Library versions the reflector can require on top of the core classes; each constant carries
     * major, minor and extra version parts.
     */
    public enum FeatureLevel {
        FEATURE_LEVEL_61(6, 1, 0);

        private final int extra;
        private final int major;
        private final int minor;

        /**
         * Arguments come in major, minor, extra order, unlike the order of the field declarations.
         */
        FeatureLevel(int major, int minor, int extra) {
            this.major = major;
            this.minor = minor;
            this.extra = extra;
        }

        /**
         * Drops trailing zero parts: (6, 1, 0) prints "6.1", (6, 0, 0) prints "6", but (6, 0, 1)
         * keeps all three as "6.0.1".
         */
        @Override
        @NonNull
        public String toString() {
            if (extra != 0) {
                return major + "." + minor + "." + extra;
            }

            if (minor != 0) {
                return major + "." + minor;
            }

            return String.valueOf(major);
        }

        /**
         * Prints all three parts, e.g. "6.1.0" for FEATURE_LEVEL_61, for use as a dependency
         * version.
         */
        @NonNull
        public String toVersionString() {
            return major + "." + minor + "." + extra;
        }
    }

    /**
     * The three core classes create resolves, held together so connect can look up the builder,
     * listener and connection methods on them.
     */
    @AllArgsConstructor
    public static final class BillingClientClasses {
        @Getter
        @NonNull
        private final Class<?> billingClientClass;

        @Getter
        @NonNull
        private final Class<?> purchasesUpdatedListenerClass;

        @Getter
        @NonNull
        private final Class<?> billingClientStateListenerClass;
    }

    /**
     * Only a successful result wraps billingClient in a Client; a parsed result that is not OK
     * fails the future with an error message.
     */
    static void completeOnSetupFinished(CompletableFuture<Either<Error, Client>> completableFuture, Object billingClient, BillingResult billingResult) {
        if (billingResult.isSuccess()) {
            completeWithValue(
                    completableFuture,
                    new Client(billingClient));
        } else {
            FutureUtils.completeAsError(
                    completableFuture,
                    "Failed to connect to Google Play services");
        }
    }

    private static void completeWithValue(CompletableFuture<Either<Error, Client>> completableFuture, Client client) {
        FutureUtils.completeAsRight(completableFuture, client);
    }
}
