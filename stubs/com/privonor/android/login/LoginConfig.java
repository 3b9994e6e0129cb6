// Stand-in for the Privonor Login SDK's com.privonor.android.login.LoginConfig: the login project
// and OAuth 2.0 client that XLogin signs in to.
package com.privonor.android.login;

public final class LoginConfig {
    final String projectId;
    final int oauthClientId;

    LoginConfig(String projectId, int oauthClientId) {
        this.projectId = projectId;
        this.oauthClientId = oauthClientId;
    }

    public static final class OauthBuilder {
        private String projectId;
        private int oauthClientId;

        public OauthBuilder setProjectId(String projectId) {
            this.projectId = projectId;
            return this;
        }

        public OauthBuilder setOauthClientId(int oauthClientId) {
            this.oauthClientId = oauthClientId;
            return this;
        }

        public LoginConfig build() {
            return new LoginConfig(projectId, oauthClientId);
        }
    }
}
