// Stand-in for the Google Mobile Ads SDK's internal (shrunk) map entry ads_mobile_sdk.ma: keeps the va, the adapter's
// version data and the duration (Kotlin's Duration, a long) it is made with.
package ads_mobile_sdk;

import unnamed.AdapterVersionData;

public final class ma {
    public final va a;
    public final AdapterVersionData b;
    public final long c;

    public ma(va a, AdapterVersionData b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
