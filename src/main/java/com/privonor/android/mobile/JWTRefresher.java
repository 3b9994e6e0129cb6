package com.privonor.android.mobile;

import androidx.annotation.NonNull;

/**
 * Where the game hands in a new JWT when it gets one; the JWT authenticator listens on its sink.
 */
public final class JWTRefresher {
    @NonNull
    private final CachedSinkWithPayload<JWT> sink = new CachedSinkWithPayload<>();

    @NonNull
    public CachedSinkWithPayload<JWT> getSink() {
        return sink;
    }

    public void refresh(@NonNull JWT jwt) {
        sink.submit(jwt);
    }
}
