/*
 * Wraps a token string known to be non-empty; parse is the only way to build one, giving a right
 * JWT when NonEmptyString.of yields a value and otherwise a left Error whose message quotes the
 * rejected input, so null shows as 'null'.
 */
package com.privonor.android.mobile;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

@AnyThread
public final class JWT {

    @NonNull
    private final NonEmptyString tokenNE;

    private JWT(@NonNull NonEmptyString tokenNE) {
        this.tokenNE = tokenNE;
    }

    public static Either<Error, JWT> parse(@Nullable String token) {
        return NonEmptyString.of(token).map(JWT::fromNonEmptyString).orElseGet(() -> parseFailure(token));
    }

    @NonNull
    public String getToken() {
        return tokenNE.getString();
    }

    @NonNull
    public AuthToken toAuthToken() {
        // The same NonEmptyString is handed over, so the AuthToken carries exactly the text this
        // JWT holds.
        return AuthToken.of(tokenNE);
    }

    @NonNull
    private static Either<Error, JWT> fromNonEmptyString(@NonNull NonEmptyString tokenNE) {
        return Either.right(new JWT(tokenNE));
    }

    @NonNull
    private static Either<Error, JWT> parseFailure(@Nullable String token) {
        return Either.left(Error.forMessage("Failed to parse JWT token: '" + token + "'"));
    }
}
