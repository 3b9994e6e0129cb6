/*
 * Reads the current sign-in token from XLogin and turns it into an Either of Error or AuthToken,
 * and builds OAuth2 LoginConfig objects from a login UUID and a client id.
 */
package com.privonor.android.mobile;

import androidx.annotation.NonNull;

import com.privonor.android.login.LoginConfig;
import com.privonor.android.login.XLogin;

import java.util.Optional;

import unnamed.FunctionLambda;

final class AuthUtilsPrivonor {
    /**
     * The argument is not consulted; the answer depends only on XLogin.isTokenExpired().
     */
    public static boolean isTokenUsable(String str) {
        return checkTokenNotExpired(str);
    }

    public static Error expiredTokenError() {
        return buildExpiredTokenError();
    }

    @NonNull
    public static Either<Error, AuthToken> getCurrentAuthToken() {
        // A missing token, or an empty result at any later step, yields the left Error from
        // ErrorSupplier instead of a null AuthToken.
        return Either.ofOptional(Optional.ofNullable(XLogin.getToken())
                .filter(new TokenPredicate(0))
                .flatMap(new FunctionLambda(15))
                .map(new FunctionLambda(16)), new ErrorSupplier(0));
    }

    private static boolean checkTokenNotExpired(String str) {
        return !XLogin.isTokenExpired();
    }

    private static Error buildExpiredTokenError() {
        return Error.forMessage("Privonor current authentication token is either expired or not available.");
    }

    @NonNull
    public static LoginConfig makeLoginConfig(@NonNull LoginUuid loginUuid, @NonNull OAuth2ClientId oAuth2ClientId) {
        // The login UUID's string form becomes the project id, and the client id is passed as an
        // integer.
        return new LoginConfig.OauthBuilder()
                .setProjectId(loginUuid.toString())
                .setOauthClientId(oAuth2ClientId.toInteger())
                .build();
    }

    @NonNull
    public static LoginConfig makeLoginConfig(@NonNull Config.Integration.Privonor.Authentication.ForOAuth2 forOAuth2) {
        return makeLoginConfig(forOAuth2.getLoginUuid(), forOAuth2.getOAuth2ClientId());
    }
}
