/*
 * Turns the spec's headers map into a query string, encodes it, and passes it with the held
 * payload and the spec's params into a new HttpRequest of kind 1.
 */
package unnamed;

import com.helpshift.network.HTTPTransport;

import java.util.HashMap;
import java.util.Map;

public final class ApiRequest extends MultiModeHolder {
    public ApiRequest(HTTPTransport transport, String str) {
        super(transport, str);
    }

    @Override
    public final HttpRequest buildRequest(RequestSpec requestSpec) {
        String encode = QueryBuilder.encode(QueryBuilder.toQuery((Map) requestSpec.headers));
        return new HttpRequest(1, (String) this.payload, (HashMap) requestSpec.params, encode);
    }
}
