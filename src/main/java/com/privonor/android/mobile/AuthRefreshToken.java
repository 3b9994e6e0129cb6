package com.privonor.android.mobile;

import androidx.annotation.NonNull;

/** What an authenticator refreshes a token with: here the token being refreshed. */
public final class AuthRefreshToken {
    @NonNull
    public final AuthToken authToken;

    public AuthRefreshToken(@NonNull AuthToken authToken) {
        this.authToken = authToken;
    }
}
