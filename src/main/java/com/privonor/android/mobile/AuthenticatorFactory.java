/*
 * Turns an IAuthentication configuration into a matching IAuthenticator, runs its authenticate
 * flow, and wraps the resulting token together with that authenticator into an AuthPayload for a
 * new token. Only Privonor configurations are accepted; any other configuration yields an already
 * completed future holding a left BillingResult, without any authentication being attempted. Each
 * Privonor variant is dispatched to its own authenticator class by auth.fold.
 */
package com.privonor.android.mobile;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.concurrent.CompletableFuture;

final class AuthenticatorFactory {
    public AuthenticatorFactory() {}

    /**
     * Keeping the authenticator beside its token lets AuthenticatorWithToken.reauthenticate later
     * ask that same authenticator about expiry and refresh.
     */
    @NonNull
    private static AuthPayload newTokenPayload(@NonNull IAuthenticator authenticator, @NonNull AuthToken token) {
        return AuthPayload.forNewToken(new AuthenticatorWithToken(token, authenticator));
    }

    @NonNull
    public static CompletableFuture<Either<BillingResult, AuthPayload>> authenticate(
        @NonNull IAuthentication auth,
        @NonNull Context context,
        @NonNull ThreadPool threadPool
    ) {
        // Both fold branches return a future: the error branch is already complete, while the
        // authenticator branch maps the token into a payload on the thread pool's executor.
        return createAuthenticator(auth)
            .fold(
                error -> FutureUtils.completedAsLeft(error.toBillingResult()),
                authenticator ->
                    FutureUtils.mapRight(
                        authenticator.authenticate(context, threadPool),
                        token -> newTokenPayload(authenticator, token),
                        threadPool.getExecutorService()
                    )
            );
    }

    @NonNull
    private static Either<Error, IAuthenticator> createAuthenticator(@NonNull IAuthentication auth) {
        // Only Privonor authentication is recognised; any other IAuthentication becomes a left
        // error.
        if (auth instanceof Config.Integration.Privonor.Authentication) {
            return Either.right(createAuthenticatorForPrivonor((Config.Integration.Privonor.Authentication) auth));
        }

        return Either.left(Error.forMessage("Failed to create an authenticator for an unknown configuration"));
    }

    @NonNull
    private static IAuthenticator createAuthenticatorForPrivonor(@NonNull Config.Integration.Privonor.Authentication auth) {
        // The position of each constructor reference decides which authentication variant it
        // handles, in fold's order: OAuth2 (signed in by device id), JWT, AutoJWT, Widget,
        // Social with OAuth2, Social.
        return auth.fold(
                AuthenticatorPrivonorWithDeviceId::new,
                AuthenticatorPrivonorWithJWT::new,
                AuthenticatorPrivonorWithAutoJWT::new,
                AuthenticatorPrivonorWithWidget::new,
                AuthenticatorPrivonorSocialWithOAuth2::new,
                AuthenticatorPrivonorSocial::new
        );
    }
}
