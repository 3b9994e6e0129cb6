// Stand-in for the Google Mobile Ads SDK's internal (shrunk) class ads_mobile_sdk.th3: holds the event reporter a.
package ads_mobile_sdk;

public class th3 {
    public final Object a;

    public th3(Object reporter) {
        this.a = reporter;
    }
}
