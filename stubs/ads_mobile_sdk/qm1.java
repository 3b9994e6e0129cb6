// Stand-in for the Google Mobile Ads SDK's internal (shrunk) event reporter ads_mobile_sdk.qm1: no ad server here, so it keeps each reported event.
package ads_mobile_sdk;

import java.util.ArrayList;
import java.util.List;

public class qm1 {
    public final List<Object[]> reported = new ArrayList<>();

    public void a(int eventId, long value, Object extra, Throwable error) {
        reported.add(new Object[] {eventId, value, extra, error});
    }
}
