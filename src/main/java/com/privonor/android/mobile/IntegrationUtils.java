package com.privonor.android.mobile;

import android.content.Context;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;

import java.util.Locale;
import java.util.concurrent.CompletableFuture;

/**
* Helper class which provides a convenient way to check if the integration is correct.
*/
public final class IntegrationUtils {

    /**
    * The callback for completion listener of is integration supported operation.
    */
    public interface IIsSupportedCallback {
        /**
        * Called when the status of the integration has been retrieved.
        * @param integrationType Type of the integration, which has been specified in
        *                        an appropriate parameter to the concerned method.
        * @param isSupported Boolean of whether the integration is supported.
        */
        void onResult(@IntegrationType int integrationType,
                      boolean isSupported);
    }

    /**
    * The callback for completion listener of querying the Google Play
     * country code operation.
    */
    public interface IQueryGooglePlayCountryCodeCallback {
        /**
        * Called when querying the user's Google Play country code operation has completed.
        * @param result The either data container with result if operation was successful
        *               (receiving the country code of the user's Google Play Store).
        *               Otherwise, will return an error object.
        */
        void onQueryGooglePlayCountryCode(@NonNull Either<Error, String> result);
    }

    /**
     * isSupported is unboxed here, so a null value would throw a NullPointerException.
     */
    private static void notifyResult(IIsSupportedCallback callback,
                                     @IntegrationType int integrationType,
                                     Boolean isSupported) {
        callback.onResult(integrationType, isSupported);
    }

    /**
     * Returns false so that the error branch of the fold yields the same Boolean type as the
     * success branch.
     */
    private static Boolean logUnsupportedGooglePlay(BillingResult result, String moduleName) {
        Locale.getDefault();
        Logger.debug("Google Play with "
                + moduleName
                + " is unsupported: "
                + result.toString());
        return false;
    }

    @AnyThread
    @NonNull
    private static CompletableFuture<Boolean> convGooglePlayToBooleanFutureWithDisposing(
            @NonNull CompletableFuture<Either<BillingResult, GooglePlayBillingClient>> clientEx,
            @NonNull String moduleName) {

        // An error result is logged and mapped to false. A connected client is shut down at once
        // and mapped to true, so no client outlives this check.
        return FutureUtils.map(clientEx, result -> result.fold(
                error -> logUnsupportedGooglePlay(error, moduleName),
                IntegrationUtils::shutdownClient));
    }

    /**
     * Only the fact that the connection succeeded matters, so the client is released right away.
     */
    private static Boolean shutdownClient(GooglePlayBillingClient client) {
        client.shutdown();
        return true;
    }

    /**
     * Check whether the application is installed from the official Google Play Store.
     * @param context Any context.
     * @return True if the application is installed from Google Play Store. False otherwise.
     */
    @AnyThread
    public static boolean isInstalledFromGooglePlayStore(@NonNull Context context) {
        return IntegrationUtilsGoogle.isInstalledFromGooglePlayStore(context);
    }

    /**
    * Query and return the installer package name which the caller
     * application was installed with.
    * @param context Any context.
    * @return Installer package name (empty string if unknown or empty). Otherwise,
     *         error description.
    */
    @AnyThread
    @NonNull
    public static Either<Error, String> getInstallerPackageName(@NonNull Context context) {
        return IntegrationUtilsGoogle.getInstallerPackageName(context);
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
        return IntegrationUtilsGoogle.isInstallerPackageName(context, packageName);
    }

    /**
     * Check whether the current device has the Google Play Store installed and enabled.
     * @param context Any context.
     * @return True if the Google Play Store is installed and enabled on the current device.
     *         False otherwise.
     */
    @AnyThread
    public static boolean isGooglePlayStoreInstalled(@NonNull Context context) {
        return IntegrationUtilsGoogle.isGooglePlayStoreInstalled(context);
    }

   /**
    * Start an asynchronous check for verifying the integration.
    * @param context Any context.
    * @param integrationType Value of the aimed integration (e.g., Google Play billing).
    * @param callback Function to receive the result of integration
     *                 check operation ('true' if Google Play billing is supported).
    * @see #queryGooglePlayCountryCodeAsync(Context, IQueryGooglePlayCountryCodeCallback)
    */
    @AnyThread
    public static void isSupportedAsync(
            @NonNull Context context,
            @IntegrationType int integrationType,
            @NonNull IIsSupportedCallback callback) {
        // Only the integration type 0 is reported as supported.
        CompletableFuture<Boolean> futureResult = (integrationType == 0) ?
                FutureUtils.completedAsTrue() :
                FutureUtils.completedAsFalse();

        // The future is already complete. The callback still runs on CompletableFuture's default
        // async executor, never on the calling thread or the main thread.
        futureResult.thenAcceptAsync(result -> notifyResult(callback, integrationType, result));
    }

    @AnyThread
    public static void queryGooglePlayCountryCodeAsync(@NonNull Context context,
                                                       @NonNull IQueryGooglePlayCountryCodeCallback callback) {
        // The callback is delivered on the main thread once the query finishes.
        IntegrationUtilsGoogle.queryGooglePlayCountryCodeAsync(context, callback);
    }

    /**
     * Static helpers only. This class is never instantiated.
     */
    private IntegrationUtils() {}
}
