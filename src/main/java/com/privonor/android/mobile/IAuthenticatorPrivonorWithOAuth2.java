/*
 * Adapts XLogin's OAuth2 token handling to the IAuthenticator contract. Refresh availability and
 * expiry are read straight from XLogin. A refresh calls XLogin.refreshToken and turns its callback
 * into a CompletableFuture of Either. On success the future holds the current token looked up
 * through AuthUtilsPrivonor, and on failure it holds a BillingResult with code ERROR, so callers
 * handle one outcome type either way.
 */
package com.privonor.android.mobile;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingClient.BillingResponseCode;
import com.privonor.android.login.XLogin;
import com.privonor.android.login.callback.RefreshTokenCallback;

import java.util.Optional;
import java.util.concurrent.CompletableFuture;

import org.jetbrains.annotations.Nullable;

abstract class IAuthenticatorPrivonorWithOAuth2 extends IAuthenticator {
    @NonNull
    @Override
    public Optional<AuthRefreshToken> allowsAuthTokenRefresh(@NonNull AuthToken token) {
        // Yields a refresh token that wraps the given token when XLogin reports that refreshing is
        // possible, and an empty Optional otherwise.
        return OptionalUtils.of(XLogin.canRefreshToken(),
                                () -> createRefreshToken(token));
    }

    private static AuthRefreshToken createRefreshToken(AuthToken token) {
        return new AuthRefreshToken(token);
    }

    @Override
    public boolean hasAuthTokenExpired(@NonNull AuthToken ignoredToken) {
        // The expiry state is tracked by XLogin, so the given token is not inspected.
        return XLogin.isTokenExpired();
    }

    /**
     * The context and pool are not used. The future is completed only from inside the XLogin
     * callback, on whichever thread XLogin invokes it.
     */
    @NonNull
    @Override
    public CompletableFuture<Either<BillingResult, AuthToken>> refreshAuthToken(
            @NonNull AuthRefreshToken refreshToken,
            @NonNull Context ignoredContext,
            @NonNull ThreadPool ignoredPool) {
        CompletableFuture<Either<BillingResult, AuthToken>> future = new CompletableFuture<>();
        XLogin.refreshToken(new RefreshTokenCallback() {
            @Override
            public void onSuccess() {
                Logger.verbose("Privonor authenticator successfully refreshed the token.");
                // Even after a successful refresh the token is read back, so this can still
                // complete with a Left if no current token can be obtained.
                completeFutureForCurrentAuthToken(future);
            }

            @Override
            public void onError(@Nullable Throwable throwable, @Nullable String errorMessage) {
                // A null errorMessage ends up in the text as the word null.
                completeFutureForError(
                        future,
                        "Privonor authentication token refreshing has failed ('"
                                + errorMessage
                                + "')",
                        throwable);
            }
        });
        return future;
    }

    public static void completeFutureForCurrentAuthToken(
            @NonNull CompletableFuture<Either<BillingResult, AuthToken>> future) {
        // A failed lookup is mapped to an ERROR BillingResult carrying the error's text, so the
        // future completes normally with a Left rather than exceptionally.
        Either<BillingResult, AuthToken> eitherAuthToken =
                AuthUtilsPrivonor.getCurrentAuthToken().mapLeft(
                        IAuthenticatorPrivonorWithOAuth2::GetAuthToken_Error_To_BillingResult_Error);

        // Only the fact of retrieval is logged, never the token value itself.
        eitherAuthToken.ifRight(
                IAuthenticatorPrivonorWithOAuth2::logAuthToken);

        future.complete(eitherAuthToken);
    }

    private static BillingResult GetAuthToken_Error_To_BillingResult_Error(Error error) {
        return BillingResult.create(BillingResponseCode.ERROR, error.toString());
    }

    private static void logAuthToken(AuthToken authToken) {
        Logger.debug("AuthToken has been retrieved.");
    }

    public static void completeFutureForError(
            @NonNull CompletableFuture<Either<BillingResult, AuthToken>> future,
            @NonNull String errMessage,
            @Nullable Throwable errThrowable) {

        // Both overloads report ERROR. This one also attaches the throwable, which may be null.
        future.complete(Either.left(BillingResult.create(
                BillingResponseCode.ERROR,
                errMessage,
                errThrowable)));
    }

    public static void completeFutureForError(
            @NonNull CompletableFuture<Either<BillingResult, AuthToken>> future,
            @NonNull String errMessage) {

        future.complete(Either.left(BillingResult.create(
                BillingResponseCode.ERROR,
                errMessage)));
    }
}
