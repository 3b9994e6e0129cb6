/*
 * Pairs an AuthToken with the IAuthenticator that issued it and decides how to renew it.
 * reauthenticate keeps the current token while the authenticator reports it unexpired. Otherwise
 * it calls refreshAuthToken when allowsAuthTokenRefresh offers a refresh token and falls back to a
 * full authenticate if that refresh fails, or goes straight to authenticate when no refresh token
 * is offered. Both fields are final, so a renewed token is wrapped in a new instance and this one
 * is never modified.
 */
package com.privonor.android.mobile;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;

final class AuthenticatorWithToken {
    @NonNull
    public final AuthToken authToken;

    @NonNull
    private final IAuthenticator authenticator;

    public AuthenticatorWithToken(@NonNull AuthToken authToken, @NonNull IAuthenticator authenticator) {
        this.authToken = authToken;
        this.authenticator = authenticator;
    }

    @NonNull
    private AuthenticatorWithToken withAuthToken(@NonNull AuthToken authToken) {
        return new AuthenticatorWithToken(authToken, authenticator);
    }

    @NonNull
    public CompletableFuture<Either<BillingResult, AuthPayload>> reauthenticate(
        @NonNull Context context,
        @NonNull ThreadPool threadPool
    ) {
        // For example, the JWT authenticator reports expiry only once a different JWT has been
        // queued, and the Social and AutoJWT authenticators always return false, so for them this
        // branch always reuses the old token.
        if (!authenticator.hasAuthTokenExpired(authToken)) {
            return FutureUtils.completedAsRight(AuthPayload.forOldToken(this));
        }

        ExecutorService executor = threadPool.getExecutorService();

        // A present refresh token leads to refreshWithToken and an empty one to
        // startAuthentication; the Social, AutoJWT and JWT authenticators always return empty, so
        // they always take the second path.
        CompletableFuture<Either<BillingResult, AuthToken>> authFuture =
            OptionalUtils.fold(
                authenticator.allowsAuthTokenRefresh(authToken),
                refreshToken -> refreshWithToken(this, context, threadPool, executor, refreshToken),
                () -> startAuthentication(this, context, threadPool)
            );

        // The new token is wrapped through withAuthToken, so the same authenticator stays paired
        // with it for the next reauthenticate call.
        return FutureUtils.mapRight(
            authFuture,
            token -> AuthPayload.forNewToken(withAuthToken(token)),
            executor
        );
    }

    /** reauthenticate's step when a refresh token is offered. */
    static CompletableFuture<Either<BillingResult, AuthToken>> refreshWithToken(AuthenticatorWithToken self,
        Context context, ThreadPool threadPool, ExecutorService executor, AuthRefreshToken refreshToken) {
        // Only a failed refresh is routed to onBillingResult, which replaces it with a full
        // authentication attempt.
        return FutureUtils.flatMapLeft(
            self.authenticator.refreshAuthToken(refreshToken, context, threadPool),
            error -> onBillingResult(self, context, threadPool, error),
            executor
        );
    }

    /** A refresh failed: authenticate afresh instead. */
    @NonNull
    public static CompletableFuture<Either<BillingResult, AuthToken>> onBillingResult(
        @NonNull AuthenticatorWithToken self, @NonNull Context context, @NonNull ThreadPool threadPool,
        @NonNull BillingResult error) {
        Logger.debug("Failed to refresh authentication token, will try a fully-fledged authentication flow instead.\n" + error.toString());
        return self.authenticator.authenticate(context, threadPool);
    }

    /** No refresh is offered: authenticate afresh. */
    @NonNull
    public static CompletableFuture<Either<BillingResult, AuthToken>> startAuthentication(
        @NonNull AuthenticatorWithToken self, @NonNull Context context, @NonNull ThreadPool threadPool) {
        IAuthenticator authenticator = self.authenticator;
        Logger.debug("Authenticator (%s) doesn't support token refreshing, will try a fully-fledged authentication flow instead.", authenticator.getClass().getSimpleName());
        return authenticator.authenticate(context, threadPool);
    }
}
