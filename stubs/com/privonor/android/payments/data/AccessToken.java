// Stand-in for the Privonor Payments SDK's com.privonor.android.payments.data.AccessToken: the
// token a pay station session is opened with.
package com.privonor.android.payments.data;

public final class AccessToken {
    private final String token;

    public AccessToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    /** Hears a refreshed access token. */
    public interface AccessTokenRefreshCallback {
        void onAccessTokenRefreshed(AccessToken accessToken);
    }
}
