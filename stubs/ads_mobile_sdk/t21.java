// Stand-in for the Google Mobile Ads SDK's internal (shrunk) binder interface ads_mobile_sdk.t21 (no members are called).
package ads_mobile_sdk;

import android.os.IInterface;

public interface t21 extends IInterface {
}
