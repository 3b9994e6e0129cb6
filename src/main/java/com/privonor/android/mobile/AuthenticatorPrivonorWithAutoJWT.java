package com.privonor.android.mobile;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Optional;
import java.util.concurrent.CompletableFuture;

// Authenticates with JWT auto-acquired using a virtual identity (random UUID or device ID).
final class AuthenticatorPrivonorWithAutoJWT extends IAuthenticator {
    @NonNull
    private final LoginUuid loginUuid;

    private final boolean forceLogoutExistingJWTs;

    @NonNull
    private final IdentityHolder identityHolder;

    public AuthenticatorPrivonorWithAutoJWT(@NonNull Config.Integration.Privonor.Authentication.ForAutoJWT auth) {
        this.loginUuid = auth.getLoginUuid();
        this.forceLogoutExistingJWTs = auth.isForceLogoutExistingJWTs();

        // One holder per authenticator, so the identity is built once and reused by every
        // authenticate and refresh call on this instance.
        this.identityHolder = new IdentityHolder(auth.getDeviceIdGenerationMethod());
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
        // Always false, so reauthentication keeps the first JWT-based token and never requests a
        // new one through this instance.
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
        return authenticateImpl(context, threadPool);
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
        return authenticateImpl(context, threadPool);
    }

    /**
     * Used for both authenticate and refresh; the refresh token plays no part.
     */
    private CompletableFuture<Either<BillingResult, AuthToken>> authenticateImpl(@NonNull Context context, @NonNull ThreadPool threadPool) {
        // The identity is resolved synchronously on the calling thread before any future exists. A
        // left identity error skips the JWT request and is mapped to a BillingResult like a server
        // error.
        return FutureUtils.flatMapRight(
            CompletableFuture.completedFuture(this.identityHolder.getIdentity(context)),
            identity -> Server.requestJWTAsync(
                identity,
                loginUuid,
                forceLogoutExistingJWTs,
                null,
                threadPool.getExecutorService()
            ),
            threadPool.getExecutorService()
        ).thenApplyAsync(
                eitherAuthToken -> eitherAuthToken
                        .mapBoth(
                                Error::toBillingResult,
                                AuthToken::byJWT
                        ),
                threadPool.getExecutorService()
        );
    }

    /**
     * Lazily creates the identity with double-checked locking. The volatile field lets other
     * threads see a stored identity without taking the lock.
     */
    public static final class IdentityHolder {
        @NonNull
        private final Config.Integration.Privonor.Authentication.ForAutoJWT.DeviceIdGenerationMethod method;

        @Nullable
        private volatile RequestJWTIdentity identity;

        public IdentityHolder(@NonNull Config.Integration.Privonor.Authentication.ForAutoJWT.DeviceIdGenerationMethod method) {
            this.method = method;
        }

        @NonNull
        public Either<Error, RequestJWTIdentity> getIdentity(@NonNull Context context) {
            // Read once into a local so the null check and the return use the same value.
            RequestJWTIdentity identity = this.identity;
            if (identity != null) {
                return Either.right(identity);
            }

            synchronized (this) {
                if ((identity = this.identity) != null) {
                    return Either.right(identity);
                }

                Logger.debug("AutoJWT method: " + method);
                Either<Error, RequestJWTIdentity> newIdentity = createIdentity(context, method);
                // Only a successful identity is cached. A failure leaves null, so the next call
                // tries again. With RANDOM_UUID, caching keeps one UUID for the holder's lifetime
                // instead of a new one per request.
                this.identity = newIdentity.getRightOr((RequestJWTIdentity) null);

                return newIdentity;
            }
        }

        @NonNull
        private static Either<Error, RequestJWTIdentity> createIdentity(
            @NonNull Context context,
            @NonNull Config.Integration.Privonor.Authentication.ForAutoJWT.DeviceIdGenerationMethod method
        ) {
            switch (method) {
                case RANDOM_UUID:
                    return RequestJWTIdentity.withUuid();
                case NATIVE_DEVICE_ID:
                    return RequestJWTIdentity.withDeviceId(context);
                // Covers enum values this switch does not list. The error is returned and, like
                // any failure, not cached.
                default:
                    return Either.left(Error.forMessage("Unknown JWT method: " + method));
            }
        }
    }
}
