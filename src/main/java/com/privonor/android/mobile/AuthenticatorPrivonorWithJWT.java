package com.privonor.android.mobile;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Optional;
import java.util.concurrent.CompletableFuture;

/**
 * Authenticates the user via the JWT method.
 */
final class AuthenticatorPrivonorWithJWT extends IAuthenticator {
    /**
     * Not final: authenticate replaces it with the queued JWT.
     */
    @NonNull
    private JWT currentJWT;

    @Nullable
    private JWT queuedJWT = null;

    /**
     * Guards currentJWT and queuedJWT between the refresher callback and authenticate.
     */
    private final Object stateLock = new Object();

    public AuthenticatorPrivonorWithJWT(@NonNull Config.Integration.Privonor.Authentication.ForJWT auth) {
        this.currentJWT = auth.getJwt();

        if (auth.getRefresher() != null) {
            // Without a refresher nothing is ever queued, so the token never reports expiry and
            // the initial JWT is used throughout.
            auth.getRefresher().getSink().setCallback(this::queueJwtIfChanged);
        }
    }

    /**
     * Reports whether the specified authentication token can be refreshed.
     *
     * <p>The returned refresh token optional can be always empty for third-party authenticators and
     * does not affect on the token refresh flow (the sign in attempt will always occur on token
     * refresh events).
     *
     * @param authToken The authentication token that is planned to be refreshed.
     */
    @Override
    @NonNull
    public Optional<AuthRefreshToken> allowsAuthTokenRefresh(@NonNull AuthToken authToken) {
        return Optional.empty();
    }

    /**
     * Reports whether the specified authentication token expired.
     *
     * @param authToken The authentication token, which expiration status has to be reported.
     */
    @Override
    public boolean hasAuthTokenExpired(@NonNull AuthToken authToken) {
        // Expired means a different JWT is waiting. With no refresh token offered,
        // reauthentication then calls authenticate, which swaps it in.
        synchronized (stateLock) {
            return queuedJWT != null;
        }
    }

    /**
     * Authenticates the user and transmits an acquired authentication token through the promise
     * interface.
     *
     * @param context    The context to be used for the authentication.
     * @param threadPool The thread pool to be used for launching background operations.
     */
    @Override
    @NonNull
    public CompletableFuture<Either<BillingResult, AuthToken>> authenticate(@NonNull Context context, @NonNull ThreadPool threadPool) {
        return authenticateImpl();
    }

    /**
     * Refreshes the authentication token and transmits an acquired authentication token through the
     * promise interface.
     *
     * @param refreshToken  The token that can be used for refreshing the authentication token.
     * @param context    The context to be used for the authentication.
     * @param threadPool The thread pool to be used for launching background operations.
     */
    @Override
    @NonNull
    public CompletableFuture<Either<BillingResult, AuthToken>> refreshAuthToken(@NonNull AuthRefreshToken refreshToken, @NonNull Context context, @NonNull ThreadPool threadPool) {
        // The failure uses code -2 rather than the default code.
        return FutureUtils.completedAsLeft(Error.of("Refreshing JWT token is not supported").toBillingResult(BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED));
    }

    static void queueJwtIfChanged(AuthenticatorPrivonorWithJWT authenticator, JWT queuedJWT) {
        authenticator.queueJwtIfChanged(queuedJWT);
    }

    private void queueJwtIfChanged(JWT queuedJWT) {
        synchronized (stateLock) {
            // A JWT equal to the current one is ignored, so repeated delivery does not force
            // reauthentication. A newer JWT overwrites one still queued, so the latest wins.
            if (!this.currentJWT.getToken().equals(queuedJWT.getToken())) {
                this.queuedJWT = queuedJWT;
            }
        }
    }

    private CompletableFuture<Either<BillingResult, AuthToken>> authenticateImpl() {
        synchronized (stateLock) {
            // The swap happens under the lock, so a JWT queued concurrently is either taken now or
            // kept for the next call.
            if (queuedJWT != null) {
                currentJWT = queuedJWT;
                queuedJWT = null;
                Logger.debug("[AuthenticatorPrivonorWithJWT] Switched to a new JWT token");
            }
        }

        // A null currentJWT yields a left missing-JWT BillingResult instead of a token.
        return CompletableFuture.completedFuture(
            Either.ofNullable(
                currentJWT,
                AuthenticatorPrivonorWithJWT::missingJwtError
            ).mapRight(AuthToken::byJWT)
        );
    }

    private static BillingResult missingJwtError() {
        return Error.of("JWT required for authentication is missing").toBillingResult();
    }
}
