/*
 * Signs the user in through XLogin's device-ID flow, using a LoginConfig built once from the
 * OAuth2 configuration when the authenticator is constructed. Each authenticate call initialises
 * XLogin, starts authenticateViaDeviceId and returns a future that the callback completes later:
 * onError completes it with a left BillingResult, and onSuccess passes it to
 * completeFutureForCurrentAuthToken. Expiry checks and refresh are not overridden here, so they
 * come from IAuthenticatorPrivonorWithOAuth2.
 */
package com.privonor.android.mobile;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.privonor.android.login.LoginConfig;
import com.privonor.android.login.XLogin;
import com.privonor.android.login.callback.AuthViaDeviceIdCallback;

import java.util.concurrent.CompletableFuture;

/**
 * Authenticates the user via the Device ID method.
 */
final class AuthenticatorPrivonorWithDeviceId extends IAuthenticatorPrivonorWithOAuth2 {
    @NonNull
    private final LoginConfig loginConfig;

    public AuthenticatorPrivonorWithDeviceId(@NonNull Config.Integration.Privonor.Authentication.ForOAuth2 auth) {
        this.loginConfig = AuthUtilsPrivonor.makeLoginConfig(auth);
    }

    /**
     * Authenticates the user and transmits an acquired authentication token through the promise interface.
     *
     * @param context
     *      The context to be used for the authentication.
     *
     * @param threadPool
     *      The thread pool to be used for launching background operations.
     */
    @Override
    @NonNull
    public CompletableFuture<Either<BillingResult, AuthToken>> authenticate(
        @NonNull Context context,
        @NonNull ThreadPool threadPool
    ) {
        // Created before anything runs so that the callback and the catch block complete the same
        // instance; it is returned before authentication has finished.
        CompletableFuture<Either<BillingResult, AuthToken>> completableFuture = new CompletableFuture<>();

        // An exception thrown synchronously by XLogin.init or by starting the flow completes the
        // future with an error instead of reaching the caller.
        try {
            final StartStopWatch xLoginInitWatch = new StartStopWatch();
            XLogin.init(
                context,
                loginConfig
            );
            xLoginInitWatch.stop(
                false,
                "Initialized XLogin",
                AuthenticatorPrivonorWithDeviceId::logDebugMessage
            );

            XLogin.authenticateViaDeviceId(
                new AuthViaDeviceIdCallback() {
                    @Override
                    public void onError(@Nullable Throwable throwable, @Nullable String supposedMessage) {
                        // Both arguments may be null; supposedMessage is formatted into the '%s'
                        // slot, and throwable is attached to the Error.
                        final Error authError = Error.of(throwable, "Privonor authentication with device ID has failed ('%s')", supposedMessage);
                        Logger.errorD(authError);
                        FutureUtils.completeAsLeft(completableFuture, authError.toBillingResult());
                    }

                    @Override
                    public void onSuccess() {
                        Logger.verbose("Privonor authentication with device ID has completed");
                        completeFutureForCurrentAuthToken(completableFuture);
                    }
                },
                null
            );

            xLoginInitWatch.stop(
                    "Started XLogin authentication",
                    AuthenticatorPrivonorWithDeviceId::logDebugLine
            );
        } catch (Exception exception) {
            completeFutureForError(completableFuture, "Failed to authenticate", exception);
        }

        return completableFuture;
    }

    private static void logDebugMessage(String message) {
        Logger.debug(message);
    }

    private static void logDebugLine(String line) {
        Logger.debug(line);
    }
}
