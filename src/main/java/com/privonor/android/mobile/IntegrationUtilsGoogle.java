/*
 * Answers Google Play questions about the app: whether the Play Store package is installed and
 * enabled, which installer installed this app, and the user's Play country code. The country-code
 * query is asynchronous and reflective. A future holding an optional client and the Either result
 * is completed by one of the helper methods. The client slot is empty when the failure happens
 * before connecting and filled once a client exists. The completed pair goes to
 * dispatchCountryCodeResult, which disconnects any client and schedules the callback through
 * MainThreadScheduler. Failures are reported as an Error inside the Either rather than thrown to
 * the caller.
 */
package com.privonor.android.mobile;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;

public class IntegrationUtilsGoogle {
    @AnyThread
    public static void queryGooglePlayCountryCodeAsync(
            @NonNull Context context,
            @NonNull IntegrationUtils.IQueryGooglePlayCountryCodeCallback callback) {

        // Every branch below ends by completing this future. The empty or present client slot
        // tells dispatchCountryCodeResult whether there is anything to disconnect.
        CompletableFuture<Pair<Optional<GooglePlayBillingClientReflector.Client>, Either<Error, String>>> future =
                new CompletableFuture<>();

        if (!isGooglePlayStoreInstalled(context)) {
            completeEmptyWithError(future, Error.of("Google Play Store is not installed on the device"));
        }
        else {
            // Feature level 61 is requested when building the reflector. If creation fails, the
            // store error is reported with no client.
            GooglePlayBillingClientReflector.create(GooglePlayBillingClientReflector.FeatureLevel.FEATURE_LEVEL_61)
                    .voidFold(
                            (storeError) -> completeEmptyWithStoreError(future, storeError),
                            (reflector) -> connectAndComplete(context, future, reflector)
                    );
        }

        // The handler is attached after both branches, so the result is delivered both when the
        // future was already completed above (for example, Store missing) and when the connection
        // chain completes it later.
        FutureUtils.ifCompleted(
                future,
                queryResult -> dispatchCountryCodeResult(callback, queryResult)
        );
    }

    @AnyThread
    @NonNull
    public static Either<Error, String> getInstallerPackageName(@NonNull Context context) {
        try {
            // The platform call returns null when no installer is recorded. That null is replaced
            // by an empty string, so a Right always holds a non-null string.
            String packageName_ = context.getPackageManager().getInstallerPackageName(
                    context.getPackageName()
            );
            if (packageName_ == null) {
                packageName_ = "";
            }
            return Either.right(packageName_);
        } catch (Exception ex) {
            // Any exception from the package manager, for example an unknown package, is returned
            // as a Left instead of propagating.
            return Either.left(Error.of(ex, "Failed to query the installer package name"));
        }
    }

    @AnyThread
    public static boolean isGooglePlayStoreInstalled(@NonNull Context context) {
        try {
            // A missing Store package throws, which the catch below turns into false. An installed
            // but disabled Store yields false through the enabled flag.
            return context.getPackageManager().getApplicationInfo(
                    GooglePlayBillingDetails.STORE_PACKAGE_NAME,
                    PackageManager.GET_META_DATA).enabled;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Check whether the application was installed by the installer with the given package name.
     * @param context Any context.
     * @param packageName Any package name.
     * @return True if the installer package name equals packageName. False otherwise.
     */
    @AnyThread
    public static boolean isInstallerPackageName(
            @NonNull Context context, @NonNull String packageName) {
        Either<Error, String> eitherPackageName = getInstallerPackageName(context);
        // A lookup failure is logged only when DEBUG logging is allowed and is treated as not
        // matching.
        if (eitherPackageName.isLeft()) {
            if (Logger.isAllowed(LogLevel.DEBUG)) {
                Logger.errorD(eitherPackageName.getLeft());
            }
            return false;
        }

        // An unknown installer arrives here as an empty string, so it matches only an empty
        // packageName.
        return TextUtils.equals(eitherPackageName.getRight(), packageName);
    }

    @AnyThread
    public static boolean isInstalledFromGooglePlayStore(@NonNull Context context) {
        return isInstallerPackageName(
                context, GooglePlayBillingDetails.STORE_PACKAGE_NAME);
    }

    /**
     * Connects the billing client and requests the billing config once connected.
     */
    static void connectAndComplete(
            Context context_,
            CompletableFuture<Pair<Optional<GooglePlayBillingClientReflector.Client>, Either<Error, String>>> resultFuture,
            GooglePlayBillingClientReflector reflector) {

        // The outcome of reflector.connect is handed to handleConnectResult rather than handled
        // here, so this method does not itself complete resultFuture.
        FutureUtils.ifCompleted(
                reflector.connect(context_),
                connectionResult -> handleConnectResult(resultFuture, reflector, connectionResult)
        );
    }

    static void handleConnectResult(
            CompletableFuture<Pair<Optional<GooglePlayBillingClientReflector.Client>, Either<Error, String>>> resultFuture,
            GooglePlayBillingClientReflector reflector,
            Either<Error, GooglePlayBillingClientReflector.Client> connectionResult) {

        // A failed connection has no client to release, so the pair gets an empty slot. A
        // connected client is passed on and kept in every later result so it can be disconnected.
        connectionResult.voidFold(
                connectionError -> completeEmptyWithError(resultFuture, connectionError),
                client -> requestBillingConfig(reflector, resultFuture, client)
        );
    }

    static void requestBillingConfig(
            GooglePlayBillingClientReflector reflector,
            CompletableFuture<Pair<Optional<GooglePlayBillingClientReflector.Client>, Either<Error, String>>> resultFuture,
            GooglePlayBillingClientReflector.Client client) {

        // Every Play Billing type is reached through classes exposed by the reflector. Any missing
        // class or method therefore surfaces as an exception caught at the end of this block,
        // which reports it with the client attached.
        try {
            // Retrieve the classes needed to query the country code:
            Map<String, Class<?>> additionalClasses = reflector.getAdditionalClasses();

            Class<?> getBillingConfigParamsClass = additionalClasses.get("GetBillingConfigParams");
            Class<?> billingConfigResponseListenerClass = additionalClasses.get("BillingConfigResponseListener");
            Class<?> billingConfigClass = additionalClasses.get("BillingConfig");
            // Make sure that the classes exist:
            Objects.requireNonNull(getBillingConfigParamsClass);
            Objects.requireNonNull(billingConfigResponseListenerClass);
            Objects.requireNonNull(billingConfigClass);

            // Builds default GetBillingConfigParams. newBuilder is static, hence the null
            // receiver, and build is looked up on the builder's runtime class.
            Object getBillingConfigParamsBuilder = getBillingConfigParamsClass
                    .getMethod("newBuilder")
                    .invoke(null);

            Object getBillingConfigParams = Objects.requireNonNull(getBillingConfigParamsBuilder)
                    .getClass()
                    .getMethod("build")
                    .invoke(getBillingConfigParamsBuilder);

            Objects.requireNonNull(getBillingConfigParams);

            // This proxy object is passed as the listener argument of getBillingConfigAsync below.
            // Its handler expects args[0] to be the billing result and args[1] the BillingConfig.
            Object responseListener = ReflectionProxyUtils.newVoidListenerProxy(
                    GooglePlayBillingClientReflector.getClassLoader(),
                    billingConfigResponseListenerClass,
                    "onBillingConfigResponse",
                    (proxy_, method_, args) -> {
                        // With fewer than two arguments the response cannot be read, so an error
                        // is reported and the client is kept for disconnection.
                        if ((null != args) && (args.length >= 2)) {
                            // A billing result that fails to parse completes with the parse error.
                            // Otherwise, the config in args[1] is examined.
                            GooglePlayBillingClientReflector.BillingResult
                                    .parse(args[0])
                                    .voidFold(
                                            (error) -> completeWithClientError(resultFuture, client, error),
                                            (billingResult) -> handleBillingConfigResult(
                                                    args, billingConfigClass, resultFuture, client, billingResult)
                                    );
                        } else {
                            resultFuture.complete(
                                    Pair.create(
                                            Optional.of(client),
                                            Either.left(Error.of("Received an unexpected response for the country code query "
                                                                         + "from Google Play services"))
                                    )
                            );
                        }
                    }
            );
            // getBillingConfigAsync is looked up by its exact parameter types and invoked on the
            // wrapped billing client. The answer arrives later through the proxy listener above.
            reflector.getBillingClientClasses().getBillingClientClass()
                    .getMethod(
                            "getBillingConfigAsync",
                            getBillingConfigParamsClass,
                            billingConfigResponseListenerClass)
                    .invoke(client.getBillingClient(), getBillingConfigParams, responseListener);
        } catch (Exception ex) {
            // Reflection and null-check failures end the query here, still carrying the client so
            // it gets disconnected.
            resultFuture.complete(
                    Pair.create(
                            Optional.of(client),
                            Either.left(Error.of(ex, "Failed to query Google Play's country code"))
                    )
            );
        }
    }

    static void handleBillingConfigResult(
            Object[] args,
            Class<?> billingConfigClass,
            CompletableFuture<Pair<Optional<GooglePlayBillingClientReflector.Client>, Either<Error, String>>> resultFuture,
            GooglePlayBillingClientReflector.Client client,
            GooglePlayBillingClientReflector.BillingResult queryProductDetailsBillingResult) {

        // A non-success result is reported with a fixed message, and none of its own details are
        // passed on.
        if (queryProductDetailsBillingResult.isSuccess()) {
            try {
                // A null BillingConfig is reported as unavailable rather than raising an
                // exception.
                Object billingConfig = args[1];
                if (billingConfig != null) {
                    // Retrieve the country code as a string:
                    Object result = billingConfigClass
                            .getMethod("getCountryCode")
                            .invoke(billingConfig);

                    // Only a String return is accepted. A null return also fails the instanceof
                    // test and is reported as an unexpected type.
                    if (result instanceof String) {
                        // Complete the future and propagate the string to the listener:
                        resultFuture.complete(Pair.create(Optional.of(client),
                                                          Either.right((String) result))
                        );
                    } else {
                        resultFuture.complete(
                                Pair.create(
                                        Optional.of(client),
                                        Either.left(
                                                Error.of("Unexpected 'BillingConfig.getCountryCode' method "
                                                                 + "return type")
                                        )
                                )
                        );
                    }
                }
                else {
                    resultFuture.complete(
                            Pair.create(
                                    Optional.of(client),
                                    Either.left(
                                            Error.of("'BillingConfig' is unavailable (not supported or"
                                                             + " Google Play Store is too old)")
                                    )
                            )
                    );
                }
            } catch (Exception ex) {
                // Exceptions from the reflective getCountryCode call are wrapped in an Error, with
                // the client kept.
                resultFuture.complete(
                        Pair.create(
                                Optional.of(client),
                                Either.left(
                                        Error.of(ex, "Failed retrieving information from 'BillingConfig'")
                                )
                        )
                );
            }
        }
        else {
            // Reached whenever isSuccess is false on the parsed billing result.
            resultFuture.complete(
                    Pair.create(
                            Optional.of(client),
                            Either.left(Error.of("Failed to retrieve the Google Play store country code"))
                    )
            );
        }
    }

    /**
     * Used when no client was created or connected, so there is nothing to disconnect.
     */
    private static void completeEmptyWithError(
            CompletableFuture<Pair<Optional<GooglePlayBillingClientReflector.Client>, Either<Error, String>>> resultFuture,
            Error error) {

        resultFuture.complete(Pair.create(Optional.empty(), Either.left(error)));
    }

    /**
     * Used when a client exists, so dispatchCountryCodeResult can still disconnect it.
     */
    static void completeWithClientError(
            CompletableFuture<Pair<Optional<GooglePlayBillingClientReflector.Client>, Either<Error, String>>> resultFuture,
            GooglePlayBillingClientReflector.Client client,
            Error error) {

        resultFuture.complete(Pair.create(Optional.of(client), Either.left(error)));
    }

    /**
     * Same effect as completeEmptyWithError. It is used for the failure to create the reflector.
     */
    private static void completeEmptyWithStoreError(
            CompletableFuture<Pair<Optional<GooglePlayBillingClientReflector.Client>, Either<Error, String>>> resultFuture,
            Error error) {

        resultFuture.complete(Pair.create(Optional.empty(), Either.left(error)));
    }

    private static void executeCallbackToInvoke(
            IntegrationUtils.IQueryGooglePlayCountryCodeCallback callback,
            Pair<Optional<GooglePlayBillingClientReflector.Client>, Either<Error, String>> queryResult) {
        // Only the Either reaches the caller. The client has already been disconnected in
        // dispatchCountryCodeResult by the time this runs.
        callback.onQueryGooglePlayCountryCode(
                queryResult.second);
    }

    // Releases the billing client and reports the result on the main thread.
    static void dispatchCountryCodeResult(
            @NonNull IntegrationUtils.IQueryGooglePlayCountryCodeCallback callback,
            @NonNull Pair<Optional<GooglePlayBillingClientReflector.Client>, Either<Error, String>> queryResult) {
        // The client is disposed (disconnected) before the callback is scheduled, on whichever thread completed
        // the future. The callback receives only the Either.
        queryResult.first.ifPresent(GooglePlayBillingClientReflector.Client::disconnect);
        MainThreadScheduler.schedule(() -> executeCallbackToInvoke(callback, queryResult));
    }

    /**
     * Constants and a shared listener for working with the Play Billing library directly.
     */
    public static final class GooglePlayBillingDetails {
        @NonNull
        public static final String STORE_PACKAGE_NAME = "com.android.vending";

        public static final class PurchasesUpdatedListener {
            // Purchase updates are ignored.
            @NonNull
            private static final com.android.billingclient.api.PurchasesUpdatedListener INSTANCE =
                    (billingResult, purchases) -> {
                    };

            private PurchasesUpdatedListener() {}

            /**
             * Always returns the same single no-op instance, so repeated calls allocate nothing.
             */
            @NonNull
            public static com.android.billingclient.api.PurchasesUpdatedListener getInstance() {
                return INSTANCE;
            }
        }
    }

    private IntegrationUtilsGoogle() {}
}
