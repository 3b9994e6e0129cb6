/*
 * Wraps a token string that is known to be non-empty. It can be built straight from a
 * NonEmptyString, checked from a raw string into an Either, or taken from a JWT or a LoginInfo.
 */
package com.privonor.android.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** The bearer token that a sign-in gave, never empty. */
public final class AuthToken {
    @NonNull
    private final NonEmptyString token;

    /**
     * The constructor is private, so every AuthToken comes from one of the static factories below.
     */
    private AuthToken(@NonNull NonEmptyString token) {
        this.token = token;
    }

    @NonNull
    public static AuthToken of(@NonNull NonEmptyString token) {
        return new AuthToken(token);
    }

    /** Left for a null or empty token. */
    @NonNull
    public static Either<Error, AuthToken> of(@Nullable String token) {
        return NonEmptyString.of(token)
                .map(it -> Either.<Error, AuthToken>right(new AuthToken(it)))
                .orElseGet(() -> Either.left(Error.forMessage("Authentication token is empty")));
    }

    @NonNull
    public static AuthToken byJWT(@NonNull JWT jwt) {
        return jwt.toAuthToken();
    }

    @NonNull
    public static AuthToken byLoginInfo(@NonNull LoginInfo loginInfo) {
        return loginInfo.getToken();
    }

    @NonNull
    public String getToken() {
        return token.getString();
    }

    @NonNull
    @Override
    public String toString() {
        // Prints only the length, so a 120-character token shows as "AuthToken(120 characters)"
        // and the text itself is never written out.
        return "AuthToken(" + token.getString().length() + " characters)";
    }
}
