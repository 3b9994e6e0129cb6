package com.privonor.android.mobile;

import android.content.Context;

import androidx.annotation.NonNull;

import java.util.Optional;
import java.util.concurrent.CompletableFuture;

/** Signs a user in one way and tells whether and how its token can be refreshed. */
abstract class IAuthenticator {
    @NonNull
    public abstract CompletableFuture<Either<BillingResult, AuthToken>> authenticate(
            @NonNull Context context, @NonNull ThreadPool threadPool);

    @NonNull
    public abstract Optional<AuthRefreshToken> allowsAuthTokenRefresh(@NonNull AuthToken authToken);

    public abstract boolean hasAuthTokenExpired(@NonNull AuthToken authToken);

    @NonNull
    public abstract CompletableFuture<Either<BillingResult, AuthToken>> refreshAuthToken(
            @NonNull AuthRefreshToken refreshToken, @NonNull Context context, @NonNull ThreadPool threadPool);
}
