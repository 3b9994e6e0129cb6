// Stand-in for the Google Mobile Ads SDK's internal (shrunk) protobuf message ads_mobile_sdk.ds0: p() gives its default instance.
package ads_mobile_sdk;

public class ds0 {
    private static final ds0 DEFAULT_INSTANCE = new ds0();

    public static ds0 p() {
        return DEFAULT_INSTANCE;
    }
}
