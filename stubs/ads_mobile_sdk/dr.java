// Stand-in for the Google Mobile Ads SDK's internal (shrunk) iterator interface ads_mobile_sdk.dr: an Iterator whose next element comes from a().
package ads_mobile_sdk;

import java.util.Iterator;

public interface dr extends Iterator {
    Object a();
}
