package com.privonor.android.mobile;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;
import androidx.annotation.NonNull;
import com.privonor.android.store.entity.request.payment.BrowserType;
import com.privonor.android.store.entity.request.payment.CustomParameters;
import com.privonor.android.store.entity.request.payment.DesktopSettings;
import com.privonor.android.store.entity.request.payment.InstallSource;
import com.privonor.android.store.entity.request.payment.PaymentOptions;
import com.privonor.android.store.entity.request.payment.PaymentProjectSettings;
import com.privonor.android.store.entity.request.payment.SDKTokenSettings;
import com.privonor.android.store.entity.request.payment.SettingsRedirectPolicy;
import com.privonor.android.store.entity.request.payment.Solution;
import com.privonor.android.store.entity.request.payment.TrackingId;
import com.privonor.android.store.entity.request.payment.UiProjectSetting;
import com.privonor.android.store.entity.response.common.Price;
import com.privonor.android.store.entity.response.items.VirtualItemsResponse;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.stream.Collectors;

final class BillingClientImplPrivonor extends IBillingClientImpl {
    @NonNull private final ThreadPool threadPool;

    private static void buildOrderForProduct(final ProductDetails productDetails,
                                             final ConfigWithoutIntegration.Payments paymentsConfig,
                                             final Context context,
                                             final String cancellerId,
                                             final ConfigWithoutIntegration.Common pbillingConfig,
                                             final BillingFlowParams pbillingFlowParams,
                                             final ConfigWithoutIntegration.Payments.Activity activities,
                                             final PrivonorStoreManager storeManager,
                                             final CompletableFuture result,
                                             final Consumer<StartStopWatch> stopCallback,
                                             final StartStopWatch totalWatcher,
                                             final ThreadPool threadPool) {
        Logger.debug("Started creating an order for a product (sku=%s)", productDetails.getProductId());

        final String redirectUrl = paymentsConfig.getRedirectUrl();

        final Uri.Builder urlBuilder = Uri.parse(redirectUrl != null
                ? redirectUrl
                : "app://xpayment." + context.getPackageName()).buildUpon();

        // The canceller id is attached only to the built-in URL. A configured redirect URL is
        // passed on exactly as configured.
        if (redirectUrl == null) {
            urlBuilder.appendQueryParameter("__xrn", cancellerId);
        }

        final String finalRedirectUrl = urlBuilder.build().toString();

        Logger.debug("Payments redirect URL: " + finalRedirectUrl);

        // The locale override is tried first, and the configured locale is the fallback. When both
        // are absent, currency, language and country are all sent as null.
        final Optional<LocaleInfo> locale = OptionalUtils.or(
                pbillingConfig.getLocaleOverride(),
                () -> pbillingConfig.getLocale());

        // flatMap is used because a locale may lack a currency code. In that case the currency is
        // null while language and country are still set.
        final String currencyCode = locale
                .flatMap(LocaleInfo::getCurrencyCode)
                .orElse(null);

        final String language = locale
                .map(LocaleInfo::getLanguage)
                .orElse(null);

        final String country = locale
                .map(LocaleInfo::getCountry)
                .orElse(null);

        // The actual values are replaced before logging. Only whether each one is set reaches the
        // log, and null or empty shows as "n/a".
        Logger.debug(
                "PayStation settings:\n   -> CurrencyCode: %s\n   -> Language: %s",
                NonEmptyString.of(currencyCode).map(result1 -> Logger.hide()).orElse("n/a"),
                NonEmptyString.of(language).map(result1 -> Logger.hide()).orElse("n/a"));

        // Every UI field that the payments config does not override is taken from these default
        // instances.
        final UiProjectSetting projectSettingsDefVal = DefaultInstances.UiProjectSettings.INSTANCE;
        final com.privonor.android.store.entity.request.payment.MobileSettings mPrSettDefVal = DefaultInstances.MobileSettings.INSTANCE;
        final com.privonor.android.store.entity.request.payment.UiMobileProjectSettingHeader mPrSetHeaDefVal = DefaultInstances.UiMobileProjectSettingHeader.INSTANCE;
        final com.privonor.android.store.entity.request.payment.UiDesktopProjectSettingHeader dPrSetHeaDefVal = DefaultInstances.UiDesktopProjectSettingHeader.INSTANCE;

        final ConfigWithoutIntegration.Payments.Theme theme = paymentsConfig.getTheme();

        final Optional<String> customUserIdOptional = NonEmptyString.of(paymentsConfig.getCustomUserId());
        final Optional<String> developerPayloadOptional = NonEmptyString.of(pbillingFlowParams.developerPayload);

        final Optional<String> obfuscatedAccountIdOptional = NonEmptyString.of(pbillingFlowParams.obfuscatedAccountId);
        final Optional<String> obfuscatedProfileIdOptional = NonEmptyString.of(pbillingFlowParams.obfuscatedProfileId);

        final Optional<Integer> paymentMethodId = Optional.ofNullable(pbillingFlowParams.paymentMethodId);
        final Optional<String> externalTransactionId = NonEmptyString.of(pbillingFlowParams.externalTransactionId);

        // A tracking id that fails isValid is dropped. It then counts neither toward custom
        // parameters nor as the tracking id in PaymentOptions.
        final Optional<TrackingId> trackingIdOptional = NonEmptyString.of(pbillingFlowParams.trackingId)
                .map(TrackingId::new)
                .filter(TrackingId::isValid);

        // paymentMethodId is not one of the custom parameters, so setting only that leaves the
        // custom parameters null.
        final boolean hasCustomParameters = customUserIdOptional.isPresent() ||
                developerPayloadOptional.isPresent() ||
                obfuscatedAccountIdOptional.isPresent() ||
                obfuscatedProfileIdOptional.isPresent() ||
                externalTransactionId.isPresent() ||
                trackingIdOptional.isPresent();

        final Optional<CustomParameters> customParametersOptional =
                OptionalUtils.of(hasCustomParameters, () -> {
                    return toCustomParameters(
                            customUserIdOptional,
                            developerPayloadOptional,
                            obfuscatedAccountIdOptional,
                            obfuscatedProfileIdOptional,
                            externalTransactionId,
                            trackingIdOptional);
                });

        final String mobileMode = mPrSettDefVal.getMode();

        // Only SHOW_ALWAYS shows the close button, and any other configured value hides it.
        // Without a configured value, the default header decides.
        final boolean showCloseButton = OptionalUtils.fold(
                Optional.ofNullable(paymentsConfig.getCloseButton()),
                button -> button == ConfigWithoutIntegration.Payments.CloseButton.SHOW_ALWAYS,
                () -> mPrSetHeaDefVal.isShowCloseButton());

        final com.privonor.android.store.entity.request.payment.UiMobileProjectSettingHeader mobileHeader =
                new com.privonor.android.store.entity.request.payment.UiMobileProjectSettingHeader(
                        showCloseButton,
                        mPrSetHeaDefVal.getCloseButtonIcon());

        final com.privonor.android.store.entity.request.payment.MobileSettings mobileSettings =
                new com.privonor.android.store.entity.request.payment.MobileSettings(
                        mobileMode,
                        mobileHeader,
                        mPrSettDefVal.getFooter());

        // Desktop settings are built only when showLogo is configured. Otherwise the project
        // default desktop settings are used.
        final Optional<DesktopSettings> desktopSettingsOptional = Optional.ofNullable(paymentsConfig.isShowLogoEnabled())
                .map(showLogo -> {
                    return new DesktopSettings(
                            dPrSetHeaDefVal.isShowCloseButton(),
                            showLogo);
                });

        // Enum names are lower-cased with Locale.ROOT so the sent value does not depend on the
        // device locale. The dotted/dotless i rule of some locales would change it otherwise.
        final String uiSize = Optional.ofNullable(theme.getSize())
                .map(size -> size.name().toLowerCase(Locale.ROOT))
                .orElseGet(projectSettingsDefVal::getSize);

        final String uiTheme = Optional.ofNullable(theme.getStyle())
                .map(style -> style.name().toLowerCase(Locale.ROOT))
                .orElse(projectSettingsDefVal.getTheme());

        final UiProjectSetting uiProjectSetting = new UiProjectSetting(
                uiSize,
                uiTheme,
                projectSettingsDefVal.getVersion(),
                desktopSettingsOptional.orElseGet(projectSettingsDefVal::getDesktop),
                mobileSettings,
                projectSettingsDefVal.getLicenseUrl(),
                projectSettingsDefVal.getMode(),
                projectSettingsDefVal.getUserAccount(),
                projectSettingsDefVal.getGpQuickPaymentButton());

        // Without configuration, the redirect condition falls back to 3 and the timeout to 3
        // seconds. The status is always "any".
        final SettingsRedirectPolicy redirectPolicy = new SettingsRedirectPolicy(
                ConfigWithoutIntegration.Payments.redirectConditionToString(Optional
                        .ofNullable(paymentsConfig.getRedirectCondition())
                        .orElse(3)),
                Optional
                        .ofNullable(paymentsConfig.getRedirectTimeoutSecs())
                        .orElse(3),
                "any",
                Optional
                        .ofNullable(paymentsConfig.getRedirectButtonText())
                        .orElse(null));

        final Optional<String> externalTransactionTokenOptional =
                Optional.ofNullable(pbillingFlowParams.externalTransactionToken);

        // Each of the four Activity variants selects its own browser type, in the order the fold
        // lists them.
        final BrowserType browserType = activities.fold(
                activity -> BrowserType.CHROME_CUSTOM_TAB,
                activity -> BrowserType.WEB_VIEW_NATIVE,
                activity -> BrowserType.WEB_VIEW_CUSTOM,
                activity -> BrowserType.NONE);

        final SDKTokenSettings sdkTokenSettings = new SDKTokenSettings(
                externalTransactionTokenOptional.orElse(null),
                browserType);

        Logger.debug("BrowserType: %s (activity=%s)", browserType, activities);

        final PaymentProjectSettings projectSettings = new PaymentProjectSettings(
                uiProjectSetting,
                paymentMethodId.orElse(null),
                finalRedirectUrl,
                redirectPolicy,
                pbillingFlowParams.externalTransactionId,
                paymentsConfig.isBuyButtonSolutionEnabled() ? Solution.BuyButton.INSTANCE : null,
                sdkTokenSettings,
                paymentsConfig.isEmailCollectionConsentOptInEnabled());

        // detect may return null, in which case no install source is sent and the log shows "n/a".
        final InstallSource installSource = InstallSource.detect(context);

        Logger.debug("InstallSource: " + Optional.ofNullable(installSource)
                .map(source -> source.getValue())
                .orElse("n/a"));

        final PaymentOptions paymentOptions = new PaymentOptions(
                currencyCode,
                language,
                country,
                pbillingConfig.isSandboxEnabled(),
                projectSettings,
                hasCustomParameters ? customParametersOptional.orElse(null) : null,
                trackingIdOptional.orElse(null),
                installSource);

        // The quantity is always 1. On failure the result completes exceptionally with this
        // product's details. On success the order watch is stopped before the result completes,
        // and both callbacks run on the pool executor.
        FutureUtils.voidFold(storeManager.createOrderBySkuAsync(
                productDetails.getProductId(),
                paymentOptions,
                1L,
                externalTransactionTokenOptional.orElse(null)),
                throwable -> {
                    BillingPaymentUtils.completeExceptionallyWithError(
                            result,
                            throwable,
                            productDetails);
                },
                orderResult -> {
                    // stopCallback is null when no order timing was requested.
                    if (stopCallback != null) {
                        stopCallback.accept(totalWatcher);
                    }

                    BillingPaymentUtils.completeWithResult(result, orderResult);
                }, threadPool.getExecutorService());
    }

    /**
     * The key is "amount;currency"; for example, amount 4.99 in currency USD gives "4.99;USD".
     */
    private static String formatPriceKey(final Price price, final BigDecimal amount) {
        return String.format("%s;%s", amount, price.getCurrencyId());
    }

    private static Optional<String> priceAmountOptional(final Price price) {
        // Without a decimal amount there is no key, and the item log shows "n/a" for the price.
        return Optional.ofNullable(price.getAmountDecimal())
                .map(amount -> formatPriceKey(price, amount));
    }

    private static String describeFetchedItem(final FetchedVirtualItem item) {
        return "    -> sku=" + item.getVirtualItem().getSku()
                + "|type=" + item.getVirtualItem().getType()
                + "|price=" + Optional.ofNullable(item.getVirtualItem().getPrice())
                        .flatMap(BillingClientImplPrivonor::priceAmountOptional)
                        .orElse("n/a")
                + "|locale=" + item.getLocale().map(Locale::toLanguageTag).orElse("n/a");
    }

    private static boolean matchesProduct(final QueryProductDetailsParams.Product product,
                                          final FetchedVirtualItem item) {
        // TextUtils.equals treats two nulls as equal, so an item without a sku matches a product
        // whose id is null.
        return TextUtils.equals(item.getVirtualItem().getSku(), product.getProductId());
    }

    private static List<ProductDetails> appendProductDetails(final List<ProductDetails> list,
                                                             final ProductDetails details) {
        return ListUtils.append(list, details);
    }

    private static Either<BillingResult, List<ProductDetails>> appendFetchedItem(final List<ProductDetails> list,
                                                                                 final FetchedVirtualItem item) {
        // A conversion failure becomes a Left, which stops accumulation of later products.
        return ProductDetails.fromFetchedVirtualItem(item)
                .mapRight(details -> appendProductDetails(list, details));
    }

    // Unavailable products are only logged when they may be skipped; otherwise the whole query fails
    private static Either<BillingResult, List<ProductDetails>> handleMissingProduct(
            final QueryProductDetailsParams.Product product,
            final boolean skipUnavailable,
            final List<ProductDetails> list) {
        final String message = StringUtils.format("Requested product (sku=%s) not available", product.getProductId());
        if (skipUnavailable) {
            Logger.warn(message);
            return Either.right(list);
        }
        return Either.left(Error.of(message).toBillingResult(4));
    }

    private static Either<BillingResult, List<ProductDetails>> findProduct(
            final List<FetchedVirtualItem> fetchedItems,
            final QueryProductDetailsParams.Product product,
            final boolean skipUnavailable,
            final List<ProductDetails> accumulated) {
        // findFirst on a parallel stream still returns the first match in encounter order. If the
        // same sku was fetched more than once, the earliest fetched item is used.
        return fetchedItems.parallelStream()
                .filter(item -> matchesProduct(product, item))
                .findFirst()
                .map(item -> appendFetchedItem(accumulated, item))
                .orElseGet(() -> handleMissingProduct(product, skipUnavailable, accumulated));
    }

    /**
     * flatMapRight skips the lookup once an earlier product has produced a Left. The first error
     * is kept and no further products are matched.
     */
    private static Either<BillingResult, List<ProductDetails>> accumulateProduct(
            final List<FetchedVirtualItem> fetchedItems,
            final boolean skipUnavailable,
            final Either<BillingResult, List<ProductDetails>> either,
            final QueryProductDetailsParams.Product product) {
        return either.flatMapRight(accumulated -> findProduct(fetchedItems, product, skipUnavailable, accumulated));
    }

    private static List<ProductDetails> concatLists(final List<ProductDetails> list, final List<ProductDetails> other) {
        return ListUtils.concat(list, other);
    }

    private static Either<BillingResult, List<ProductDetails>> concatWith(
            final Either<BillingResult, List<ProductDetails>> either,
            final List<ProductDetails> list) {
        return either.mapRight(other -> concatLists(list, other));
    }

    /**
     * Combiner for the parallel reduce. A Left on the left-hand part wins, then a Left on the
     * right-hand part; otherwise the lists are joined left part first. Joining in that order keeps
     * products in the order they were requested.
     */
    private static Either<BillingResult, List<ProductDetails>> combineResults(
            final Either<BillingResult, List<ProductDetails>> either,
            final Either<BillingResult, List<ProductDetails>> other) {
        return either.flatMapRight(list -> concatWith(other, list));
    }

    /**
     * This applies even when unavailable products may be skipped. If every product was skipped,
     * the query still fails, and the message lists all requested ids.
     */
    private static Either<BillingResult, List<ProductDetails>> requireNonEmpty(
            final QueryProductDetailsParams params,
            final List<ProductDetails> list) {
        if (list.isEmpty()) {
            return Either.left(Error.of("No requested products could be fetched [%s]",
                    ListUtils.reduceToString(params.getProductList(), QueryProductDetailsParams.Product::getProductId))
                    .toBillingResult(4));
        }
        return Either.right(list);
    }

    private static Either<BillingResult, List<ProductDetails>> toProductDetailsList(
            final QueryProductDetailsParams params,
            final boolean skipUnavailable,
            final Consumer<StartStopWatch> stopCallback,
            final StartStopWatch watch,
            final List<FetchedVirtualItem> fetchedItems) {
        // The guard avoids building the per-item description when debug logging is off.
        if (Logger.isAllowed(LogLevel.DEBUG)) {
            Logger.debug("Fetched %d virtual item(s): [\n%s\n]", fetchedItems.size(),
                    ListUtils.reduceToString(fetchedItems, BillingClientImplPrivonor::describeFetchedItem, "\n"));
        }
        // The identity Right(emptyList) must stay neutral for the combiner, because a parallel
        // reduce may use it once per chunk. Per product, a Left ends accumulation for that chunk,
        // and the combiner then carries it to the result.
        final Either<BillingResult, List<ProductDetails>> either = params.getProductList().parallelStream()
                .reduce(Either.<BillingResult, List<ProductDetails>>right(Collections.emptyList()),
                        (accumulated, product) -> accumulateProduct(fetchedItems, skipUnavailable, accumulated, product),
                        BillingClientImplPrivonor::combineResults)
                .flatMapRight(products -> requireNonEmpty(params, products));
        // The watch is stopped only when the fetch succeeded, whatever the mapping outcome. A
        // failed fetch leaves it running here.
        if (stopCallback != null) {
            stopCallback.accept(watch);
        }
        return either;
    }

    private static Either<BillingResult, List<ProductDetails>> mapFetchedItems(
            final QueryProductDetailsParams params,
            final boolean skipUnavailable,
            final Consumer<StartStopWatch> stopCallback,
            final StartStopWatch watch,
            final Either<BillingResult, List<FetchedVirtualItem>> either) {
        // A fetch error passes through unchanged, without mapping and without the stop callback.
        return either.flatMapRight(fetchedItems -> toProductDetailsList(params, skipUnavailable, stopCallback, watch, fetchedItems));
    }

    private static String localeLanguage(final LocaleInfo info) {
        return info.getLocale().getLanguage();
    }

    private static String localeCountry(final LocaleInfo info) {
        return info.getLocale().getCountry();
    }

    /**
     * A failed page is logged and ends paging as finished with no items, instead of failing the
     * fetch.
     */
    private static PagedFetcher.FetchResult finishOnError(final Error error) {
        Logger.errorD(error);
        return PagedFetcher.FetchResult.forFinished();
    }

    private static Optional<Locale> toJavaLocale(final Optional<LocaleInfo> localeInfo) {
        return localeInfo.map(LocaleInfo::getLocale);
    }

    private static FetchedVirtualItem toFetchedVirtualItem(final VirtualItemsResponse response,
                                                           final Optional<LocaleInfo> localeInfo,
                                                           final VirtualItemsResponse.Item item) {
        // The store's geo locale wins over the requested one
        return new FetchedVirtualItem(item,
                OptionalUtils.or(Optional.ofNullable(response.getGeoLocale()), () -> toJavaLocale(localeInfo))
                        .orElse(null));
    }

    private static PagedFetcher.FetchResult toFetchResult(final Optional<LocaleInfo> localeInfo,
                                                          final VirtualItemsResponse response) {
        final List<FetchedVirtualItem> list = response.getItems()
                .stream()
                .map(item -> toFetchedVirtualItem(response, localeInfo, item))
                .collect(Collectors.toList());
        // Paging continues only while the store reports more items.
        if (response.getHasMore()) {
            return PagedFetcher.FetchResult.forContinue(list);
        }
        return PagedFetcher.FetchResult.forFinished(list);
    }

    private static CompletableFuture fetchVirtualItemsPage(final BiFunction<Integer, Integer, Boolean> shouldStop,
                                                           final PrivonorStoreManager storeManager,
                                                           final String locale,
                                                           final String country,
                                                           final boolean loadPrices,
                                                           final boolean showInactiveItems,
                                                           final Optional<LocaleInfo> localeInfo,
                                                           final ThreadPool threadPool,
                                                           final int offset,
                                                           final int limit) {
        // The stop condition is checked before any request is made, so no call is issued past the
        // limit.
        if (shouldStop.apply(offset, limit)) {
            return CompletableFuture.completedFuture(PagedFetcher.FetchResult.forFinished());
        }
        // The store call takes limit before offset, the reverse of this method's parameters.
        return FutureUtils.fold(
                storeManager.queryVirtualItemsAsync(limit, offset, locale, null, country, Boolean.valueOf(loadPrices), showInactiveItems),
                BillingClientImplPrivonor::finishOnError,
                response -> toFetchResult(localeInfo, response),
                threadPool.getExecutorService());
    }

    private static BillingResult noProductsResult() {
        return BillingResult.create(4, "No products available");
    }

    private static Either finishFetch(final Consumer<StartStopWatch> stopCallback,
                                      final StartStopWatch watch,
                                      final Optional fetchedItems) {
        // The watch is stopped before the outcome is known. An empty Optional then becomes the "No
        // products available" result with code 4.
        if (stopCallback != null) {
            stopCallback.accept(watch);
        }
        return Either.ofOptional(fetchedItems, BillingClientImplPrivonor::noProductsResult);
    }

    private static void logAuthenticationTokenMessage(final String message) {
        Logger.verbose(message);
    }

    private static void stopAuthenticationTokenWatch(final StartStopWatch watch) {
        watch.stop("[GetAuthenticationToken] Authenticated", BillingClientImplPrivonor::logAuthenticationTokenMessage);
    }

    private static void notifyAuthenticationTokenError(final IAuthenticationTokenCallback callback,
                                                       final BillingResult result) {
        callback.onAuthenticationTokenReceived(result, null);
    }

    private static void notifyAuthenticationToken(final IAuthenticationTokenCallback callback,
                                                  final AuthPayload payload) {
        // A token is delivered only together with OK. The error path always passes a null token.
        callback.onAuthenticationTokenReceived(BillingResultHelper.OK, payload.authenticatorWithToken.authToken);
    }

    private static void deliverAuthenticationToken(final Either<BillingResult, AuthPayload> either,
                                                   final IAuthenticationTokenCallback callback) {
        either.voidFold(
                result -> notifyAuthenticationTokenError(callback, result),
                payload -> notifyAuthenticationToken(callback, payload));
    }

    private void scheduleAuthenticationTokenDelivery(final IAuthenticationTokenCallback callback,
                                                     final Either<BillingResult, AuthPayload> either) {
        // The callback always runs on the main thread.
        scheduleOnMainThread(() -> deliverAuthenticationToken(either, callback));
    }

    private static void notifyBillingConfigNotSupported(final BillingConfigResponseListener listener) {
        listener.onBillingConfigResponse(BillingResultHelper.NOT_SUPPORTED, null);
    }

    private static Error tokenFlowCancelledError(final String token) {
        return Error.of("Payment flow using token has been cancelled (token=%s)", token);
    }

    private static AsyncRetryScheduler.Canceller bindTokenFlowCanceller(final BillingFlowCanceller canceller,
                                                                        final BillingFlowCanceller previousCanceller) {
        final AsyncRetryScheduler.Canceller retryCanceller = new AsyncRetryScheduler.Canceller();
        // Cancelling the billing flow cancels the returned retry canceller.
        canceller.setCallback(() -> retryCanceller.cancel());
        return retryCanceller;
    }

    private static void logLaunchTotalMessage(final String message) {
        Logger.verbose(message);
    }

    private void notifyCancelledPurchase(
            Supplier<Error> errorSupplier,
            ConfigWithoutIntegration.Payments.EventListeners paymentsListeners,
            BillingResult billingResult) {
        // Only the shared USER_CANCELED instance is replaced, since the comparison is by
        // reference. The replacement keeps its response code but carries the flow-specific
        // message. Any other result is forwarded unchanged.
        final BillingResult finalResult = billingResult == BillingResultHelper.USER_CANCELED
                ? errorSupplier.get().toBillingResult(billingResult.getResponseCode())
                : billingResult;

        getListener().onPurchasesUpdated(finalResult, null);

        // The cancelled listener fires only for response code 1, and only after onPurchasesUpdated
        // has been called.
        if (billingResult.getResponseCode() == 1
                && paymentsListeners != null
                && paymentsListeners.getCancelledListener() != null) {
            paymentsListeners.getCancelledListener().onCancelled();
        }
    }

    private void notifyCompletedPurchases(ConfigWithoutIntegration.Payments.EventListeners paymentsListeners, Pair<Server.OrderStatusInfo.Invoice, List<Purchase>> orderStatus) {
        final List<Purchase> purchases = orderStatus.second;

        // With an empty purchase list, onPurchasesUpdated is not called and the invoice id is only
        // logged. The completed listener is still notified.
        if (!purchases.isEmpty()) {
            getListener().onPurchasesUpdated(BillingResultHelper.OK, purchases);
        } else {
            Logger.info(
                    "[LaunchBillingFlow] Payment was successful, the result came without a valid order ID and will likely be handled on the developer's backend (invoice_id=%d)",
                    orderStatus.first.getInvoiceId());
        }

        if (paymentsListeners != null && paymentsListeners.getCompletedListener() != null) {
            paymentsListeners.getCompletedListener().onCompleted();
        }
    }

    private void handleFlowEither(
            Either<BillingResult, Pair<Server.OrderStatusInfo.Invoice, List<Purchase>>> orderResult,
            Supplier<Error> errorSupplier,
            ConfigWithoutIntegration.Payments.EventListeners paymentsListeners) {
        orderResult.voidFold(
                billingResult -> notifyCancelledPurchase(errorSupplier, paymentsListeners, billingResult),
                orderStatus -> notifyCompletedPurchases(paymentsListeners, orderStatus));
    }

    private void handleFlowWhenOpen(
            Either<BillingResult, Pair<Server.OrderStatusInfo.Invoice, List<Purchase>>> orderResult,
            Supplier<Error> errorSupplier,
            ConfigWithoutIntegration.Payments.EventListeners paymentsListeners) {
        // The outcome is dropped if the billing connection has been closed by the time it runs.
        getBillingConnectionStateInternal().ifNotClosed(() -> handleFlowEither(orderResult, errorSupplier, paymentsListeners));
    }

    private void handleFlowResult(
            StartStopWatch totalWatcher,
            Supplier<Error> errorSupplier,
            ConfigWithoutIntegration.Payments.EventListeners paymentsListeners,
            Either<BillingResult, Pair<Server.OrderStatusInfo.Invoice, List<Purchase>>> orderResult) {
        // The total timing is stopped on the executor, before switching to the main thread.
        if (totalWatcher != null) {
            totalWatcher.stop("[LaunchBillingFlow] Total", BillingClientImplPrivonor::logLaunchTotalMessage);
        }

        scheduleOnMainThread(() -> handleFlowWhenOpen(orderResult, errorSupplier, paymentsListeners));
    }

    private void handleAuthenticatedFlow(
            Either<BillingResult, AuthPayload> authEither,
            Activity activity,
            boolean runInBackground,
            BillingFlowTokenParams billingFlowTokenParams,
            ConfigWithoutIntegration.Payments paymentsConfig,
            ConfigWithoutIntegration.Payments.EventListeners paymentsListeners,
            String cancellerId,
            ConfigWithoutIntegration.Common billingConfig,
            AsyncRetryScheduler.Canceller canceller,
            StartStopWatch orderFormingWatcher,
            Supplier<Error> errorSupplier) {
        final CompletableFuture<Either<BillingResult, Pair<Server.OrderStatusInfo.Invoice, List<Purchase>>>> future =
                new CompletableFuture<>();
        // An authentication failure completes the future directly. Otherwise
        // launchPaymentWithToken is responsible for completing it.
        authEither.voidFold(
                errorResult -> future.complete(Either.left(errorResult)),
                authResult -> launchPaymentWithToken(
                        activity,
                        runInBackground,
                        billingFlowTokenParams,
                        paymentsConfig,
                        paymentsListeners,
                        cancellerId,
                        future,
                        billingConfig,
                        canceller,
                        authResult));

        // The outcome is handled on the pool executor and then moved to the main thread by
        // handleFlowResult.
        FutureUtils.ifCompleted(
                future,
                orderResult -> handleFlowResult(orderFormingWatcher, errorSupplier, paymentsListeners, orderResult),
                threadPool.getExecutorService());
    }

    private void scheduleAuthenticatedFlow(
            Activity activity,
            boolean runInBackground,
            BillingFlowTokenParams billingFlowTokenParams,
            ConfigWithoutIntegration.Payments paymentsConfig,
            ConfigWithoutIntegration.Payments.EventListeners paymentsListeners,
            String cancellerId,
            ConfigWithoutIntegration.Common billingConfig,
            AsyncRetryScheduler.Canceller canceller,
            StartStopWatch orderFormingWatcher,
            Supplier<Error> errorSupplier,
            Either<BillingResult, AuthPayload> authEither) {
        // The authenticated flow starts on the main thread, as launching payment works with the
        // Activity.
        scheduleOnMainThread(() -> handleAuthenticatedFlow(
                authEither,
                activity,
                runInBackground,
                billingFlowTokenParams,
                paymentsConfig,
                paymentsListeners,
                cancellerId,
                billingConfig,
                canceller,
                orderFormingWatcher,
                errorSupplier));
    }

    private static Error productFlowCancelledError(final ProductDetails details) {
        return Error.of("Payment flow has been cancelled (sku=%s)", details.getProductId());
    }

    private static AsyncRetryScheduler.Canceller bindProductFlowCanceller(final BillingFlowCanceller canceller,
                                                                          final BillingFlowCanceller previousCanceller) {
        final AsyncRetryScheduler.Canceller retryCanceller = new AsyncRetryScheduler.Canceller();
        // Cancelling the billing flow cancels the returned retry canceller.
        canceller.setCallback(() -> retryCanceller.cancel());
        return retryCanceller;
    }

    private static void logTokenFlowMessage(final String message) {
        Logger.verbose(message);
    }

    private static void logLaunchAuthMessage(final String message) {
        Logger.verbose(message);
    }

    private static void stopLaunchAuthWatch(final StartStopWatch watch) {
        watch.stop("[LaunchBillingFlow] Authenticated", BillingClientImplPrivonor::logLaunchAuthMessage);
    }

    private static void logLaunchOrderMessage(final String message) {
        Logger.verbose(message);
    }

    private static void stopLaunchOrderWatch(final StartStopWatch watch) {
        watch.stop("[LaunchBillingFlow] Formed an order", BillingClientImplPrivonor::logLaunchOrderMessage);
    }

    private CompletableFuture createOrderFromAuth(
            BillingFlowParams billingFlowParams,
            List<BillingFlowParams.ProductDetailsParams> details,
            AuthPayload authPayload,
            ConfigWithoutIntegration.Common billingConfig,
            ConfigWithoutIntegration.Payments paymentsConfig,
            ConfigWithoutIntegration.Payments.Activity activities,
            BillingConnectionStatePrivonor.IAuthenticated authenticated,
            String cancellerId,
            StartStopWatch orderFormingWatcher) {
        // Only the first product details entry is ordered. The list must not be empty, or get(0)
        // throws.
        return createOrderAsync(
                billingFlowParams,
                details.get(0),
                getContext(),
                authPayload.authenticatorWithToken,
                billingConfig,
                paymentsConfig,
                activities,
                authenticated.getStoreManager(),
                threadPool,
                cancellerId,
                orderFormingWatcher != null
                        ? (Consumer<StartStopWatch>) BillingClientImplPrivonor::stopLaunchOrderWatch
                        : null);
    }

    private static void logBillingError(BillingResult error) {
        Logger.errorD(error.toString());
    }

}
