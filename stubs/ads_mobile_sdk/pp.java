// Stand-in for the Google Mobile Ads SDK's internal (shrunk) protobuf message ads_mobile_sdk.pp: o() gives its default instance.
package ads_mobile_sdk;

public class pp {
    private static final pp DEFAULT_INSTANCE = new pp();

    public static pp o() {
        return DEFAULT_INSTANCE;
    }
}
