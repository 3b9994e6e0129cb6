package com.privonor.android.mobile;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Optional;
import java.util.concurrent.CompletableFuture;

/**
 * Authenticates the user via the Social method.
 */
final class AuthenticatorPrivonorSocial extends IAuthenticator {
    @NonNull
    private final LoginUuid loginUuid;

    @NonNull
    private final LoginUtils.SocialProvider socialProvider;

    @NonNull
    private final String socialAccessToken;

    public AuthenticatorPrivonorSocial(@NonNull Config.Integration.Privonor.Authentication.ForSocial auth) {
        this.loginUuid = auth.getLoginUuid();
        this.socialProvider = auth.getSocialProvider();
        this.socialAccessToken = auth.getSocialAccessToken();
    }

    /**
     * Reports whether the specified authentication token can be refreshed.
     * <p>
     * The returned refresh token optional can be always empty for third-party authenticators and
     * does not affect on the token refresh flow (the sign in attempt will always occur on token
     * refresh events).
     *
     * @param authToken
     *      The authentication token that is planned to be refreshed.
     */
    @Override
    @NonNull
    public Optional<AuthRefreshToken> allowsAuthTokenRefresh(@NonNull AuthToken authToken) {
        // Always empty, so reauthentication never takes the refresh path for this authenticator.
        return Optional.empty();
    }

    /**
     * Reports whether the specified authentication token expired.
     *
     * @param authToken
     *      The authentication token, which expiration status has to be reported.
     */
    @Override
    public boolean hasAuthTokenExpired(@NonNull AuthToken authToken) {
        // Always false, so AuthenticatorWithToken.reauthenticate keeps returning the first token
        // and never calls authenticate again on this instance.
        return false;
    }

    /**
     * Authenticates the user and transmits an acquired authentication token through the promise
     * interface.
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
        return authImpl(threadPool);
    }

    /**
     * Refreshes the authentication token and transmits an acquired authentication token through the
     * promise interface.
     *
     * @param refreshToken
     *      The token that can be used for refreshing the authentication token.
     *
     * @param context
     *      The context to be used for the authentication.
     *
     * @param threadPool
     *      The thread pool to be used for launching background operations.
     */
    @Override
    @NonNull
    public CompletableFuture<Either<BillingResult, AuthToken>> refreshAuthToken(
        @NonNull AuthRefreshToken refreshToken,
        @NonNull Context context,
        @NonNull ThreadPool threadPool
    ) {
        // The refresh token and context are ignored; a refresh repeats the same social sign-in as
        // authenticate.
        return authImpl(threadPool);
    }

    @NonNull
    private CompletableFuture<Either<BillingResult, AuthToken>> authImpl(@NonNull ThreadPool threadPool) {
        // Exchanges the social provider's access token for login info, scoped by the login UUID.
        // Server errors become a left BillingResult and success becomes an AuthToken. Both the
        // request and the mapping run on the pool's executor.
        return FutureUtils.mapBoth(
            Server.socialAccessTokenToLoginInfoAsync(
                socialProvider.getName(),
                socialAccessToken,
                loginUuid,
                threadPool.getExecutorService()
            ),
            Error::toBillingResult,
            AuthToken::byLoginInfo,
            threadPool.getExecutorService()
        );
    }
}
