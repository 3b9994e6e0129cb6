/*
 * Holds one shared dn1 descriptor, built once at class load from cs3.STRING, cs3.MESSAGE and
 * ds0.p().
 */
package unnamed;

public abstract class FieldDescriptors {

    public static final ads_mobile_sdk.dn1 STRING_DESCRIPTOR = new ads_mobile_sdk.dn1(ads_mobile_sdk.cs3.STRING, ads_mobile_sdk.cs3.MESSAGE, ads_mobile_sdk.ds0.p());
}
