// Stand-in for the Google Mobile Ads SDK's internal (shrunk) class ads_mobile_sdk.cg0: an ad session holder with its "dialog showing" flag k.
package ads_mobile_sdk;

import java.util.concurrent.atomic.AtomicBoolean;

public class cg0 {
    public final AtomicBoolean k = new AtomicBoolean();
}
