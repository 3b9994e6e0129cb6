// Stand-in for the Google Mobile Ads SDK's internal (shrunk) builder ads_mobile_sdk.iu0: it holds the message it builds.
package ads_mobile_sdk;

public class iu0 {
    public final ku0 a;

    public iu0(ku0 message) {
        this.a = message;
    }
}
