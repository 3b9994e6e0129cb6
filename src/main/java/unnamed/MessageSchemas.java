/*
 * Holds one shared schema object, built when the class loads from a string type, a message type
 * and pp.o().
 */
package unnamed;

import ads_mobile_sdk.pp;

public abstract class MessageSchemas {
    public static final ads_mobile_sdk.dn1 schema;

    static {
        schema = new ads_mobile_sdk.dn1(ads_mobile_sdk.cs3.STRING, ads_mobile_sdk.cs3.MESSAGE, pp.o());
    }
}
