package com.privonor.android.mobile;

import androidx.annotation.NonNull;

/**
 * The outcome of a sign-in: the token with the authenticator that got it, marked new when it was
 * just obtained (so the client initialises again with it) or old when the held one still serves.
 */
public abstract class AuthPayload {
    @NonNull
    public final AuthenticatorWithToken authenticatorWithToken;

    private AuthPayload(@NonNull AuthenticatorWithToken authenticatorWithToken) {
        this.authenticatorWithToken = authenticatorWithToken;
    }

    @NonNull
    public static AuthPayload forNewToken(@NonNull AuthenticatorWithToken authenticatorWithToken) {
        return new WithNewToken(authenticatorWithToken);
    }

    @NonNull
    public static AuthPayload forOldToken(@NonNull AuthenticatorWithToken authenticatorWithToken) {
        return new WithOldToken(authenticatorWithToken);
    }

    public static final class WithNewToken extends AuthPayload {
        WithNewToken(@NonNull AuthenticatorWithToken authenticatorWithToken) {
            super(authenticatorWithToken);
        }
    }

    public static final class WithOldToken extends AuthPayload {
        WithOldToken(@NonNull AuthenticatorWithToken authenticatorWithToken) {
            super(authenticatorWithToken);
        }
    }
}
