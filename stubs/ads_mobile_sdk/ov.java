// Stand-in for the Google Mobile Ads SDK's internal (shrunk) class ads_mobile_sdk.ov: holds either a delegate or a map of values.
package ads_mobile_sdk;

import java.util.Map;

public class ov {
    public final Object a;

    public ov(jr0 delegate) {
        this.a = delegate;
    }

    public ov(Map map) {
        this.a = map;
    }
}
