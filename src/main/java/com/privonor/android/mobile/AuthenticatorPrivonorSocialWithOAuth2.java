package com.privonor.android.mobile;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.concurrent.CompletableFuture;

/**
 * Authenticates the user via the Social with OAuth2 method.
 */
final class AuthenticatorPrivonorSocialWithOAuth2 extends IAuthenticatorPrivonorWithOAuth2 {
    @NonNull
    private final OAuth2ClientId oauth2ClientId;

    @NonNull
    private final LoginUtils.SocialProvider socialProvider;

    @NonNull
    private final String socialAccessToken;

    public AuthenticatorPrivonorSocialWithOAuth2(@NonNull Config.Integration.Privonor.Authentication.ForSocialWithOAuth2 auth) {
        this.oauth2ClientId = auth.getOAuth2ClientId();
        this.socialProvider = auth.getSocialProvider();
        this.socialAccessToken = auth.getSocialAccessToken();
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
        // This is the same exchange as AuthenticatorPrivonorSocial, keyed by the OAuth2 client ID
        // instead of a login UUID. Expiry and refresh are not overridden here, so they come from
        // IAuthenticatorPrivonorWithOAuth2.
        return FutureUtils.mapBoth(
                Server.socialAccessTokenToLoginInfoAsync(
                        socialProvider.getName(),
                        socialAccessToken,
                        oauth2ClientId,
                        threadPool.getExecutorService()
                ),
                Error::toBillingResult,
                AuthToken::byLoginInfo,
                threadPool.getExecutorService()
        );
    }
}
