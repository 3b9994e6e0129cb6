// Stand-in for the Google Mobile Ads SDK's internal (shrunk) immutable list ads_mobile_sdk.jl2: q() gives the empty list.
package ads_mobile_sdk;

import java.util.Collections;
import java.util.List;

public final class jl2 {
    private jl2() {
    }

    public static List q() {
        return Collections.emptyList();
    }
}
