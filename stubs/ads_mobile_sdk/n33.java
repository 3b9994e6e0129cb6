// Stand-in for the Google Mobile Ads SDK's internal (shrunk) protobuf message ads_mobile_sdk.n33: p() gives its default instance.
package ads_mobile_sdk;

public class n33 {
    private static final n33 DEFAULT_INSTANCE = new n33();

    public static n33 p() {
        return DEFAULT_INSTANCE;
    }
}
