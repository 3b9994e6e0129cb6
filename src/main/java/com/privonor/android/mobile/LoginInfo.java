/*
 * Carries a sign-in token with its optional refresh token and absolute expiry time; absent parts
 * are held as null and handed out as Optional.
 */
package com.privonor.android.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Date;
import java.util.Optional;

/** A sign-in's token with its refresh token and expiry time, when the server gave them. */
public final class LoginInfo {
    @NonNull
    private final AuthToken token;
    @Nullable
    private final String refreshToken;
    /**
     * An absolute point in time fixed when the LoginInfo was made, not a remaining duration.
     */
    @Nullable
    private final Date tokenExpiryTime;

    public LoginInfo(@NonNull AuthToken token, @Nullable String refreshToken, @Nullable Date tokenExpiryTime) {
        this.token = token;
        this.refreshToken = refreshToken;
        this.tokenExpiryTime = tokenExpiryTime;
    }

    /** expiresIn counts seconds from now. */
    @NonNull
    public static LoginInfo create(@NonNull AuthToken token, @Nullable String refreshToken, @Nullable Integer expiresIn) {
        // The multiplication is done in long, so large second counts don't overflow int: expiresIn
        // 3600 gives a time 3,600,000 ms after now, and a null expiresIn leaves no expiry at all.
        return new LoginInfo(token, refreshToken,
                expiresIn == null ? null : new Date(System.currentTimeMillis() + expiresIn * 1000L));
    }

    @NonNull
    public AuthToken getToken() {
        return token;
    }

    @NonNull
    public Optional<String> getRefreshToken() {
        return Optional.ofNullable(refreshToken);
    }

    @NonNull
    public Optional<Date> getTokenExpiryTime() {
        return Optional.ofNullable(tokenExpiryTime);
    }
}
