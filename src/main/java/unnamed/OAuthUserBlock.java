/*
 * Two-argument request-building block for user OAuth endpoints, chosen by mode: mode 0 builds the
 * authorization request on oauth2/user, and any other mode builds the resend-confirmation-link
 * request. Both modes set the client id, state, redirect URI and an optional locale on the first
 * builder's query, then return the Unit value.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class OAuthUserBlock extends LambdaBase implements Function2 {

    public final int mode;
    public final int clientId;
    // In mode 0 these hold the state and the redirect URI; in the other mode their roles are swapped.
    public final String state;
    public final String redirectUri;
    public final String locale;

    /**
     * The first string goes to state, the third to redirectUri and the last to locale, which may
     * be null.
     */
    public OAuthUserBlock(String str, int clientId, String str2, int mode, String str3) {
        super(2);
        this.mode = mode;
        this.clientId = clientId;
        this.state = str;
        this.redirectUri = str2;
        this.locale = str3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        UnitValue unitValue = UnitValue.INSTANCE;
        String str = this.locale;
        String str2 = this.redirectUri;
        String str3 = this.state;
        int i2 = this.clientId;
        switch (i) {
            case 0:
                HttpRequestBuilder httpRequestBuilder = (HttpRequestBuilder) obj;
                HttpRequestBuilder httpRequestBuilder2 = (HttpRequestBuilder) obj2;
                RequestPathSetter.setPath(httpRequestBuilder, "oauth2/user");
                // Mode 0 fixes response_type to code and scope to offline; only the client id,
                // state, redirect URI and locale vary.
                httpRequestBuilder.query.set("response_type", "code");
                httpRequestBuilder.query.set("client_id", String.valueOf(i2));
                httpRequestBuilder.query.set("scope", "offline");
                httpRequestBuilder.query.set("state", str3);
                httpRequestBuilder.query.set("redirect_uri", str2);
                // A null locale leaves the parameter out entirely.
                if (str != null) {
                    httpRequestBuilder.query.set("locale", str);
                }
                return unitValue;
            default:
                HttpRequestBuilder httpRequestBuilder3 = (HttpRequestBuilder) obj;
                HttpRequestBuilder httpRequestBuilder4 = (HttpRequestBuilder) obj2;
                RequestPathSetter.setPath(httpRequestBuilder3, "oauth2/user/resend_confirmation_link");
                httpRequestBuilder3.query.set("client_id", String.valueOf(i2));
                // The state field supplies redirect_uri here and the redirectUri field supplies
                // state, so callers must order constructor arguments to suit the mode.
                httpRequestBuilder3.query.set("redirect_uri", str3);
                httpRequestBuilder3.query.set("state", str2);
                if (str != null) {
                    httpRequestBuilder3.query.set("locale", str);
                }
                return unitValue;
        }
    }
}
