/*
 * Authenticates through the Privonor login widget and converts its login info into an AuthToken,
 * mapping failures to a left BillingResult on the thread pool's executor.
 */
package com.privonor.android.mobile;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.concurrent.CompletableFuture;

/**
 * Authenticates the user via the Login Widget method.
 */
final class AuthenticatorPrivonorWithWidget extends IAuthenticatorPrivonorWithOAuth2 {
    @NonNull
    private final LoginPrivonorWidget.Args loginArgs;

    public AuthenticatorPrivonorWithWidget(@NonNull Config.Integration.Privonor.Authentication.ForWidget auth) {
        // An absent locale is passed as null, and the open mode is fixed to silent with an
        // interactive fallback, so the configuration cannot change it.
        this.loginArgs = new LoginPrivonorWidget.Args(
                auth.getLoginUuid(),
                auth.getOAuth2ClientId(),
                auth.getLocale().orElse(null),
                LoginPrivonorWidget.OpenMode.SilentWithInteractiveFallback
        );
    }

    @Override
    @NonNull
    public CompletableFuture<Either<BillingResult, AuthToken>> authenticate(@NonNull Context context, @NonNull ThreadPool threadPool) {
        return FutureUtils.mapBoth(
                LoginPrivonorWidget.startInternal(context, loginArgs),
                Error::toBillingResult,
                AuthToken::byLoginInfo,
                threadPool.getExecutorService()
        );
    }
}
