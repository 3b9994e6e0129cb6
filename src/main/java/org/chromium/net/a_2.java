/*
 * Stores an options object and a kind. a(config) casts the options according to the kind and
 * passes them with the JSON to a CronetEngine.Builder helper.
 */
package org.chromium.net;

import org.json.JSONObject;

public final class a_2 implements ExperimentalOptionsTranslator$JsonPatch {
    public final Object b;
    public final int a;

    // kinds:
    // 0 - quic
    // 1 - migration
    // otherwise - dns
    public a_2(Object options, int kind) {
        this.a = kind;
        this.b = options;
    }

    @Override
    public final void a(JSONObject config) {
        // Kinds other than 0 and 1 all take the DnsOptions cast.
        switch (a) {
            case 0:
                CronetEngine.Builder.b((QuicOptions) b, config);
                break;
            case 1:
                CronetEngine.Builder.c((ConnectionMigrationOptions) b, config);
                break;
            default:
                CronetEngine.Builder.a((DnsOptions) b, config);
        }
    }
}
