package com.privonor.android.mobile;

import android.util.Pair;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;

/**
 * Builds the billing client of a config's integration: Privonor, Google Play (with user choice or
 * alternative only, each over its alternative integration) or Auto, which picks one of its allowed
 * integrations for this device.
 */
final class BillingClientFactory {
    private BillingClientFactory() {}

    @AnyThread
    @NonNull
    public static CompletableFuture<Either<BillingResult, IBillingClientImpl>> create(
            @NonNull Config.Integration integration,
            @NonNull BillingClientImplArgsBase<ConfigWithoutIntegration> args) {
        return createForIntegration(integration, args);
    }

    @AnyThread
    @NonNull
    public static CompletableFuture<Either<BillingResult, IBillingClientImpl>> createForIntegration(
            @NonNull Config.Integration integration,
            @NonNull BillingClientImplArgsBase<ConfigWithoutIntegration> args) {
        return integration.fold(
                auto -> createAuto(args, auto),
                privonor -> createPrivonor(args, privonor),
                googlePlay -> createGooglePlay(args, googlePlay));
    }

    @AnyThread
    @NonNull
    public static CompletableFuture<Either<BillingResult, IBillingClientImpl>> createPrivonor(
            @NonNull BillingClientImplArgsBase<ConfigWithoutIntegration> args,
            @NonNull Config.Integration.Privonor privonor) {
        return FutureUtils.completedAsRight(new BillingClientImplPrivonor(privonor, args));
    }

    @AnyThread
    @NonNull
    public static CompletableFuture<Either<BillingResult, IBillingClientImpl>> createGooglePlay(
            @NonNull BillingClientImplArgsBase<ConfigWithoutIntegration> args,
            @NonNull Config.Integration.GooglePlay googlePlay) {
        return BillingClientGooglePlayFactory.createAsync(googlePlay, args);
    }

    /**
     * Asks the device whether Google Play billing fits (Play Store present and the app installed
     * from it), then builds the allowed integration that fits.
     */
    @AnyThread
    @NonNull
    public static CompletableFuture<Either<BillingResult, IBillingClientImpl>> createAuto(
            @NonNull BillingClientImplArgsBase<ConfigWithoutIntegration> args,
            @NonNull Config.Integration.Auto auto) {
        return FutureUtils.flatMap(
                BillingClientGooglePlayFactory.checkIfGooglePlayNeededAsync(args.getContext()),
                playCheck -> chooseClientForResult(auto.getAllowedIntegrations(), args, playCheck),
                args.getThreadPool().getExecutorService());
    }

    @NonNull
    public static CompletableFuture<Either<BillingResult, IBillingClientImpl>> chooseClientForResult(
            @NonNull List<Config.Integration> allowed,
            @NonNull BillingClientImplArgsBase<ConfigWithoutIntegration> args,
            @NonNull BillingResult playCheck) {
        Logger.debug("Auto integration: Google Play check gave %s", playCheck);
        return chooseIntegration(allowed, playCheck.isSuccessful())
                .map(integration -> createForIntegration(integration, args))
                .orElseGet(() -> FutureUtils.completedAsLeft(BillingResult.create(
                        BillingClient.BillingResponseCode.BILLING_UNAVAILABLE,
                        "No allowed integration fits this device (Google Play check: %s)", playCheck.getDebugMessage())));
    }

    /**
     * Auto's choice: with Google Play billing fitting the device, the first allowed Google Play
     * integration; otherwise, or when none is allowed, the first allowed integration that is not
     * Google Play. Empty when nothing allowed fits.
     */
    @NonNull
    public static Optional<Config.Integration> chooseIntegration(@NonNull List<Config.Integration> allowed,
                                                                boolean googlePlayFits) {
        Optional<Config.Integration> googlePlay = allowed.stream()
                .filter(it -> it instanceof Config.Integration.GooglePlay)
                .findFirst();
        Optional<Config.Integration> other = allowed.stream()
                .filter(it -> !(it instanceof Config.Integration.GooglePlay) && !(it instanceof Config.Integration.Auto))
                .findFirst();
        return googlePlayFits && googlePlay.isPresent() ? googlePlay : other;
    }

    /** Builds the first integration of the pair, and the second when the first fails. */
    @AnyThread
    @NonNull
    public static CompletableFuture<Either<BillingResult, IBillingClientImpl>> createWithPair(
            @NonNull BillingClientImplArgsBase<ConfigWithoutIntegration> args,
            @NonNull Pair<Config.Integration, Config.Integration> pair) {
        return FutureUtils.flatMapLeft(
                createForIntegration(pair.first, args),
                failure -> {
                    Logger.debug("First integration failed (%s), trying the second", failure);
                    return createForIntegration(pair.second, args);
                },
                args.getThreadPool().getExecutorService());
    }

    /** createWithPair's fallback step: builds the second integration of the pair. */
    static CompletableFuture<Either<BillingResult, IBillingClientImpl>> createWithPairFallback(
            BillingClientImplArgsBase<ConfigWithoutIntegration> args, Pair<Config.Integration, Config.Integration> pair) {
        return createForIntegration(pair.second, args);
    }
}
