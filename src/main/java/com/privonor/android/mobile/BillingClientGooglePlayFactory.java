/*
 * Builds Google Play billing clients wrapped as IBillingClientImpl, in either a user-choice or an
 * alternative-billing-only setup chosen from the config. createAsync first obtains the alternative
 * integration service, then createFromPlayAsync folds the config into one of two paths. Each path
 * configures a Play BillingClient.Builder, and buildClientAsync builds it, connects it under
 * AsyncRetryScheduler, optionally runs a per-mode client check, and maps failures into a
 * BillingResult. Results travel as CompletableFuture<Either<BillingResult, …>> chained on the
 * thread pool's executor. One CachedTrigger is shared by the connection callback and the final
 * client.
 */
package com.privonor.android.mobile;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.UserChoiceBillingListener;
import com.android.billingclient.api.UserChoiceDetails;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.function.Function;

/**
 * Static-only factory with no fields, so each createAsync call builds its own trigger, sinks and
 * Play client.
 */
final class BillingClientGooglePlayFactory {
    /**
     * Completes immediately with no background work. The Play Store install check runs first, then
     * the installer check, and the first that fails yields code 3 with its message. Only when both
     * pass is the result BillingResultHelper.OK. For example, a sideloaded app on a device that
     * has the store gets "App wasn't installed from Google Play Store".
     */
    @AnyThread
    @NonNull
    public static CompletableFuture<BillingResult> checkIfGooglePlayNeededAsync(@NonNull Context context) {
        if (!IntegrationUtils.isGooglePlayStoreInstalled(context)) {
            return CompletableFuture.completedFuture(BillingResult.create(
                3,
                "Google Play Store is absent on the device"
            ));
        }
        if (!IntegrationUtils.isInstalledFromGooglePlayStore(context)) {
            return CompletableFuture.completedFuture(BillingResult.create(
                3,
                "App wasn't installed from Google Play Store"
            ));
        }
        return CompletableFuture.completedFuture(BillingResultHelper.OK);
    }

    /**
     * Shared builder for both modes. builderConfigurator sets the mode and listeners on the
     * builder, and clientConfigurator, when non-null, vets the connected client.
     * terminalErrorHandler is forwarded to the connection and to the retry decision. The executor
     * taken from threadPool runs the chained continuations.
     */
    @AnyThread
    @NonNull
    private static CompletableFuture<Either<BillingResult, GooglePlayBillingClient>> createGooglePlayBillingAsync(
        @NonNull Context context,
        @NonNull Function<com.android.billingclient.api.BillingClient.Builder,
            com.android.billingclient.api.BillingClient.Builder> builderConfigurator,
        @Nullable Function<GooglePlayBillingClient, CompletableFuture<Either<GooglePlayBillingResult,
            GooglePlayBillingClient>>> clientConfigurator,
        @Nullable Runnable terminalErrorHandler,
        @NonNull ThreadPool threadPool) {
        ExecutorService executorService = threadPool.getExecutorService();
        // The check result is not inspected here; client creation proceeds regardless
        return FutureUtils.flatMap(
            checkIfGooglePlayNeededAsync(context),
            (billingResult) -> buildClientAsync(
                context,
                builderConfigurator,
                clientConfigurator,
                terminalErrorHandler,
                executorService
            ),
            executorService
        );
    }

    /**
     * Builds one Play client and wraps it once. AsyncRetryScheduler then reruns the connect,
     * configure and decide chain on that same wrapper until handleClientResult returns a final
     * value or a Terminate action. In clientInitializerFuture, the outer Either carries the
     * scheduler's Failure and the inner Either carries the connection or configuration result.
     */
    @AnyThread
    @NonNull
    private static CompletableFuture<Either<BillingResult, GooglePlayBillingClient>> buildClientAsync(
        @NonNull Context context,
        Function<com.android.billingclient.api.BillingClient.Builder,
            com.android.billingclient.api.BillingClient.Builder> builderConfigurator,
        Function<GooglePlayBillingClient, CompletableFuture<Either<GooglePlayBillingResult,
            GooglePlayBillingClient>>> clientConfigurator,
        Runnable terminalErrorHandler,
        ExecutorService executorService) {
        // Wrapped in Optional so the connection callback and shutdownAndRetry can branch on the
        // handler's presence without null checks.
        Optional<Runnable> nullableTerminalErrorHandler = Optional.ofNullable(terminalErrorHandler);

        CompletableFuture<Either<AsyncRetryScheduler.Failure, Either<GooglePlayBillingResult, GooglePlayBillingClient>>>
            clientInitializerFuture;
        try {
            // enablePendingPurchases is applied before the caller's configurator, so a
            // configurator receives a builder that already has it and only adds its mode and
            // listeners.
            var builder = builderConfigurator.apply(
                com.android.billingclient.api.BillingClient
                    .newBuilder(context)
                    .enablePendingPurchases()
            );
            var billingClient = builder.build();
            // Created outside the retry lambda, so every attempt reconnects this same wrapper
            // rather than building a new client.
            var cachedIntegrationClient = new GooglePlayBillingClient(billingClient);

            clientInitializerFuture = AsyncRetryScheduler.run(
                () -> FutureUtils.flatMap(
                    FutureUtils.flatMapRight(
                        FutureUtils.map(
                            cachedIntegrationClient.connect(
                                () -> runIfPresent(nullableTerminalErrorHandler)),
                            connectionResult -> {
                                // A successful connection passes the wrapper on. Any other
                                // response code becomes Left, so flatMapRight skips the
                                // configurator and handleClientResult sees the failure.
                                if (connectionResult.isSuccessful()) {
                                    return Either.<GooglePlayBillingResult, GooglePlayBillingClient>right(
                                        cachedIntegrationClient);
                                }
                                return Either.<GooglePlayBillingResult, GooglePlayBillingClient>left(
                                    connectionResult);
                            },
                            executorService),
                        connectedClient -> {
                            // A null configurator, as in the user-choice path, means the connected
                            // client is accepted without a further check.
                            if (clientConfigurator != null) {
                                return clientConfigurator.apply(connectedClient);
                            }
                            return FutureUtils.completedAsRight(cachedIntegrationClient);
                        },
                        executorService),
                    resultOrClient -> handleClientResult(cachedIntegrationClient, nullableTerminalErrorHandler, resultOrClient),
                    executorService));
        } catch (Exception ex) {
            // Exceptions from the builder or the wrapper constructor skip the scheduler entirely.
            // The failure is packed as a completed inner Left with response code ERROR and the
            // exception text, so it reaches the caller through the same mapping as a connection
            // failure that is not retried.
            Logger.errorD("Failed to initialize a Google Play billing client", ex);
            clientInitializerFuture = CompletableFuture.completedFuture(Either.right(
                Either.left(
                    GooglePlayBillingResult.of(com.android.billingclient.api.BillingResult
                        .newBuilder()
                        .setResponseCode(com.android.billingclient.api.BillingClient.BillingResponseCode.ERROR)
                        .setDebugMessage("Failed to initialize a Google Play billing client:\n"
                            + ex)
                        .build()
                    )
                )
            ));
        }

        // Flattens both error layers into a BillingResult. A scheduler Failure goes through
        // Failure.toBillingResult, an inner GooglePlayBillingResult goes through its own
        // toBillingResult, and a client on the Right passes through unchanged.
        return FutureUtils.map(
            clientInitializerFuture,
            either -> either.fold(
                failure -> Either.<BillingResult, GooglePlayBillingClient>left(failure.toBillingResult()),
                resultOrClient -> resultOrClient.mapLeft(GooglePlayBillingResult::toBillingResult)
            ),
            executorService
        );
    }

    /**
     * Alternative-billing-only mode: the builder enables it, and no purchases listener is set.
     * After connecting, the client is accepted only if the feature query succeeds and the
     * asynchronous availability check then reports success.
     */
    @AnyThread
    @NonNull
    public static CompletableFuture<Either<BillingResult, GooglePlayBillingClient>> createGooglePlayBillingWithAlternativeOnlyAsync(
        @NonNull Context context,
        @Nullable Runnable terminalErrorHandler,
        @NonNull ThreadPool threadPool) {
        return createGooglePlayBillingAsync(
            context,
            com.android.billingclient.api.BillingClient.Builder::enableAlternativeBillingOnly,
            cachedClient -> {
                CompletableFuture<Either<GooglePlayBillingResult, GooglePlayBillingClient>> availabilityFuture =
                    new CompletableFuture<>();
                try {
                    var billingClient = cachedClient.getBillingClient();
                    // The feature query is synchronous, and its result decides whether the
                    // asynchronous availability call is made at all.
                    var alternativeBillingOnlyCheck = billingClient.isFeatureSupported("jjj");

                    var alternativeBillingOnlyCheckResult = GooglePlayBillingResult.of(alternativeBillingOnlyCheck);
                    if (alternativeBillingOnlyCheckResult.isSuccessful()) {
                        // availabilityFuture is returned still pending here; completing it is left
                        // to the CallbackAdapter it is handed together with the client.
                        billingClient.isAlternativeBillingOnlyAvailableAsync(
                                new CallbackAdapter(availabilityFuture, cachedClient));
                        return availabilityFuture;
                    }
                    // An unsuccessful feature query completes the future as Left at once, which
                    // handleClientResult then treats as a failed attempt.
                    FutureUtils.completeAsLeft(availabilityFuture, alternativeBillingOnlyCheckResult);
                    return availabilityFuture;
                } catch (Exception ex) {
                    // Exceptions from the client calls are reported as an ERROR result rather than
                    // thrown, which keeps the retry chain on its Either path.
                    FutureUtils.completeAsLeft(
                        availabilityFuture,
                        GooglePlayBillingResult.of(com.android.billingclient.api.BillingResult
                            .newBuilder()
                            .setResponseCode(com.android.billingclient.api.BillingClient.BillingResponseCode.ERROR)
                            .setDebugMessage("Failed to check whether Google Play Billing supports alternative billing only")
                            .build())
                    );
                    return availabilityFuture;
                }
            },
            terminalErrorHandler,
            threadPool
        );
    }

    /**
     * Runs as the Play PurchasesUpdatedListener built in createUserChoiceAsync. The result and the
     * purchase list, which may be null, are wrapped as given and submitted to the sink that the
     * user-choice client attaches its callback to.
     */
    static void addPurchasesUpdatedListener(
        @NonNull CachedSinkWithPayload<GooglePlayPurchasesUpdatePayload> purchasesPayload,
        @NonNull com.android.billingclient.api.BillingResult billingResult,
        @Nullable List<com.android.billingclient.api.Purchase> purchases) {
        var fixedPayload = new GooglePlayPurchasesUpdatePayload(billingResult, purchases);
        purchasesPayload.submit(fixedPayload);
    }

    /**
     * Same pattern for user-choice details: each callback becomes one payload submitted to the
     * sink.
     */
    static void addUserChoiceDetailsListener(
        @NonNull CachedSinkWithPayload<GooglePlayUserChoiceDetailsPayload> userChoicePayload,
        @NonNull UserChoiceDetails details) {
        var fixedPayload = new GooglePlayUserChoiceDetailsPayload(details);
        userChoicePayload.submit(fixedPayload);
    }

    /**
     * User-choice mode: purchase updates and user-choice details go to the given listeners. No
     * client configurator runs, so a connected client is returned as it is.
     */
    @AnyThread
    @NonNull
    public static CompletableFuture<Either<BillingResult, GooglePlayBillingClient>> createGooglePlayBillingWithUserChoiceAsync(
        @NonNull Context context,
        @NonNull com.android.billingclient.api.PurchasesUpdatedListener purchasesUpdatedListener,
        @NonNull UserChoiceBillingListener userChoiceDetailsReporter,
        @Nullable Runnable terminalErrorHandler,
        @NonNull ThreadPool threadPool) {
        return createGooglePlayBillingAsync(
            context,
            builder -> builder
                .setListener(purchasesUpdatedListener)
                .enableUserChoiceBilling(userChoiceDetailsReporter),
            null,
            terminalErrorHandler,
            threadPool
        );
    }

    /**
     * Entry point. One CachedTrigger is created per call and shared by the Play connection
     * callback and the resulting client. The alternative integration is created first, and only a
     * Right result from it leads to building the Play client.
     */
    public static CompletableFuture<Either<BillingResult, IBillingClientImpl>> createAsync(
        @NonNull Config.Integration.GooglePlay config,
        @NonNull BillingClientImplArgsBase<ConfigWithoutIntegration> args) {
        final var threadPool = args.getThreadPool();
        final var executorService = threadPool.getExecutorService();
        var terminalErrorHandler = new CachedTrigger();
        return FutureUtils.flatMapRight(
            BillingClientFactory.createForIntegration(config.getAlternativeIntegration(), args),
            service -> BillingClientGooglePlayFactory.createFromPlayAsync(
                config,
                args,
                terminalErrorHandler,
                threadPool,
                service
            ),
            executorService
        );
    }

    static CompletableFuture<Either<BillingResult, IBillingClientImpl>> createFromPlayAsync(
        Config.Integration.GooglePlay config,
        BillingClientImplArgsBase<ConfigWithoutIntegration> args,
        CachedTrigger terminalErrorHandler,
        ThreadPool threadPool,
        IBillingClientImpl service) {
        // Exactly one branch runs, chosen by the config's variant: user choice or alternative
        // only.
        return config.fold(
            userChoiceConfig -> createUserChoiceAsync(args, terminalErrorHandler, threadPool, userChoiceConfig),
            alternativeOnlyConfig -> createAlternativeOnlyAsync(args, terminalErrorHandler, threadPool, alternativeOnlyConfig)
        );
    }

    /**
     * Hands the connected client and both sinks to the user-choice wrapper, whose constructor
     * attaches the purchases callback.
     */
    static IBillingClientImpl createUserChoiceClient(
        Config.Integration.GooglePlay.WithUserChoice userChoiceConfig,
        BillingClientImplArgsBase<ConfigWithoutIntegration> args,
        CachedTrigger terminalErrorHandler,
        CachedSinkWithPayload<GooglePlayPurchasesUpdatePayload> purchasesPayload,
        CachedSinkWithPayload<GooglePlayUserChoiceDetailsPayload> userChoicePayload,
        GooglePlayBillingClient self) {
        return new BillingClientGooglePlayWithUserChoice(
            userChoiceConfig,
            self,
            args,
            terminalErrorHandler,
            purchasesPayload,
            userChoicePayload
        );
    }

    static CompletableFuture<Either<BillingResult, IBillingClientImpl>> createUserChoiceAsync(
        BillingClientImplArgsBase<ConfigWithoutIntegration> args,
        CachedTrigger terminalErrorHandler,
        ThreadPool threadPool,
        Config.Integration.GooglePlay.WithUserChoice userChoiceConfig) {
        // Both sinks are created before the Play client is built, because the listener lambdas
        // passed to the builder capture them, and the same instances are later given to the
        // wrapper.
        CachedSinkWithPayload<GooglePlayPurchasesUpdatePayload> purchasesPayload = new CachedSinkWithPayload<>();

        CachedSinkWithPayload<GooglePlayUserChoiceDetailsPayload> userChoicePayload = new CachedSinkWithPayload<>();

        var future = createGooglePlayBillingWithUserChoiceAsync(
            args.getContext(),
            (billingResult, purchases) -> addPurchasesUpdatedListener(
                purchasesPayload,
                billingResult,
                purchases
            ),
            details -> addUserChoiceDetailsListener(userChoicePayload, details),
            terminalErrorHandler::runIfPresent,
            threadPool
        );
        // Only a Right client is wrapped; a Left BillingResult passes through.
        return FutureUtils.mapRight(
            future,
            self -> createUserChoiceClient(
                userChoiceConfig,
                args,
                terminalErrorHandler,
                purchasesPayload,
                userChoicePayload,
                self
            ),
            threadPool.getExecutorService()
        );
    }

    /** The availability answer: the connected client when alternative billing is available. */
    public static void onAlternativeBillingOnlyAvailability(
        @NonNull CompletableFuture<Either<GooglePlayBillingResult, GooglePlayBillingClient>> availabilityFuture,
        @NonNull GooglePlayBillingClient cachedClient,
        @NonNull com.android.billingclient.api.BillingResult result) {
        // Success completes the future with the cached client; any other code completes it with
        // Left, which the retry step in buildClientAsync then inspects.
        var googlePlayBillingResult = GooglePlayBillingResult.of(result);
        if (googlePlayBillingResult.isSuccessful()) {
            FutureUtils.completeAsRight(availabilityFuture, cachedClient);
            return;
        }
        FutureUtils.completeAsLeft(availabilityFuture, googlePlayBillingResult);
    }

    /**
     * The alternative-only wrapper receives the shared trigger but, unlike the user-choice
     * wrapper, no sinks.
     */
    public static IBillingClientImpl createWithAlternativeOnly(
        Config.Integration.GooglePlay.WithAlternativeOnly alternativeOnlyConfig,
        BillingClientImplArgsBase<ConfigWithoutIntegration> args,
        CachedTrigger terminalErrorHandler,
        GooglePlayBillingClient self) {
        return createAlternativeOnlyClient(alternativeOnlyConfig, args, terminalErrorHandler, self);
    }

    private static IBillingClientImpl createAlternativeOnlyClient(
        Config.Integration.GooglePlay.WithAlternativeOnly alternativeOnlyConfig,
        BillingClientImplArgsBase<ConfigWithoutIntegration> args,
        CachedTrigger terminalErrorHandler,
        GooglePlayBillingClient self) {
        return new BillingClientGooglePlayWithAlternativeOnly(
            alternativeOnlyConfig,
            self,
            args,
            terminalErrorHandler
        );
    }

    static CompletableFuture<Either<BillingResult, IBillingClientImpl>> createAlternativeOnlyAsync(
        BillingClientImplArgsBase<ConfigWithoutIntegration> args,
        CachedTrigger terminalErrorHandler,
        ThreadPool threadPool,
        Config.Integration.GooglePlay.WithAlternativeOnly alternativeOnlyConfig) {
        // Mirrors createUserChoiceAsync without sinks; the shared trigger's runIfPresent serves as
        // the terminal error handler.
        var future = createGooglePlayBillingWithAlternativeOnlyAsync(
            args.getContext(),
            terminalErrorHandler::runIfPresent,
            threadPool
        );
        return FutureUtils.mapRight(
            future,
            self -> createWithAlternativeOnly(
                alternativeOnlyConfig,
                args,
                terminalErrorHandler,
                self
            ),
            threadPool.getExecutorService()
        );
    }

    /** The connection's terminal error handler, when one is given. */
    static void runIfPresent(Optional<Runnable> nullableTerminalErrorHandler) {
        nullableTerminalErrorHandler.ifPresent(Runnable::run);
    }

    /** buildClientAsync's step for one connection attempt's outcome. */
    static CompletableFuture<Either<AsyncRetryScheduler.Action, Either<GooglePlayBillingResult, GooglePlayBillingClient>>> handleClientResult(
        GooglePlayBillingClient cachedIntegrationClient,
        Optional<Runnable> nullableTerminalErrorHandler,
        Either<GooglePlayBillingResult, GooglePlayBillingClient> resultOrClient) {
        // Left here means connection or configuration failed, and the failure is routed to
        // shutdownAndRetry. A configured client is wrapped twice so that the scheduler receives it
        // as a final Right value.
        return resultOrClient.fold(
            failure -> shutdownAndRetry(cachedIntegrationClient, nullableTerminalErrorHandler, failure),
            configuredClient -> FutureUtils.completedAsRight(
                Either.<GooglePlayBillingResult, GooglePlayBillingClient>right(configuredClient))
        );
    }

    /** A failed connection attempt: retry, report or terminate. */
    static CompletableFuture<Either<AsyncRetryScheduler.Action, Either<GooglePlayBillingResult, GooglePlayBillingClient>>> shutdownAndRetry(
        GooglePlayBillingClient cachedIntegrationClient,
        Optional<Runnable> nullableTerminalErrorHandler,
        GooglePlayBillingResult failure) {
        // Shutdown comes before the decision, so every failed attempt, recoverable or not, shuts
        // the client down before the next connect or the return.
        cachedIntegrationClient.shutdown();
        // For example, a recoverable failure yields Left(TryAgain) and the scheduler reruns the
        // chain. A non-recoverable failure with a handler present yields Right(Left(failure)),
        // which buildClientAsync maps to Left(failure.toBillingResult()).
        if (failure.isRecoverable()) {
            return FutureUtils.completedAsLeft(AsyncRetryScheduler.Action.forTryAgain());
        }
        // With a terminal error handler the failure is reported, otherwise retrying is terminated
        return OptionalUtils.fold(
            nullableTerminalErrorHandler,
            handler -> FutureUtils.completedAsRight(
                Either.<GooglePlayBillingResult, GooglePlayBillingClient>left(failure)),
            () -> FutureUtils.completedAsLeft(AsyncRetryScheduler.Action.forTerminate())
        );
    }
}
