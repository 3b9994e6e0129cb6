/*
 * Builds one shared dn1 at class load from STRING, MESSAGE and n33.p().
 */
package unnamed;

public abstract class ProtoDescriptors {
    public static final ads_mobile_sdk.dn1 stringMessageDescriptor = new ads_mobile_sdk.dn1(
            ads_mobile_sdk.cs3.STRING,
            ads_mobile_sdk.cs3.MESSAGE,
            ads_mobile_sdk.n33.p()
    );
}
