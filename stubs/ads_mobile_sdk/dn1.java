// Stand-in for the Google Mobile Ads SDK's internal (shrunk) protobuf map-entry descriptor ads_mobile_sdk.dn1: key type, value type, default value.
package ads_mobile_sdk;

public class dn1 {
    public final cs3 a;
    public final cs3 b;
    public final Object c;

    public dn1(cs3 keyType, cs3 valueType, Object defaultValue) {
        this.a = keyType;
        this.b = valueType;
        this.c = defaultValue;
    }
}
