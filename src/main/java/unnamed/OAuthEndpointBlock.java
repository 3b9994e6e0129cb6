/*
 * Two-argument request-building block whose mode picks the endpoint: mode 0 targets email login
 * confirmation, mode 1 phone login confirmation, and any other mode a device path under users/me.
 * Each call sets the path on the first builder only and returns the Unit value.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class OAuthEndpointBlock extends LambdaBase implements Function2 {
    public final int mode;
    public final int clientId;

    public OAuthEndpointBlock(int clientId, int mode) {
        // Arity 2 matches the Function2 contract.
        super(2);
        this.mode = mode;
        this.clientId = clientId;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        UnitValue unitValue = UnitValue.INSTANCE;
        int i2 = this.clientId;
        switch (i) {
            case 0:
                HttpRequestBuilder httpRequestBuilder = (HttpRequestBuilder) obj;
                HttpRequestBuilder httpRequestBuilder2 = (HttpRequestBuilder) obj2;
                RequestPathSetter.setPath(httpRequestBuilder, "oauth2/login/email/confirm");
                // The client id is sent as a decimal string, so 42 becomes client_id=42.
                httpRequestBuilder.query.set("client_id", String.valueOf(i2));
                return unitValue;
            case 1:
                HttpRequestBuilder httpRequestBuilder3 = (HttpRequestBuilder) obj;
                HttpRequestBuilder httpRequestBuilder4 = (HttpRequestBuilder) obj2;
                RequestPathSetter.setPath(httpRequestBuilder3, "oauth2/login/phone/confirm");
                httpRequestBuilder3.query.set("client_id", String.valueOf(i2));
                return unitValue;
            default:
                HttpRequestBuilder httpRequestBuilder5 = (HttpRequestBuilder) obj;
                HttpRequestBuilder httpRequestBuilder6 = (HttpRequestBuilder) obj2;
                // Here the id is URL-encoded into the path instead of the query, so 7 gives
                // users/me/devices/7.
                RequestPathSetter.setPath(httpRequestBuilder5, "users/me/devices/".concat(StringUtils.urlEncode(String.valueOf(i2))));
                return unitValue;
        }
    }
}
