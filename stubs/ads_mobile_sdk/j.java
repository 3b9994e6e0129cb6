// Stand-in for the Google Mobile Ads SDK's internal (shrunk) protobuf list base ads_mobile_sdk.j: a list that is mutable or not.
package ads_mobile_sdk;

import java.util.AbstractList;

public abstract class j extends AbstractList {
    public boolean a;

    public j(boolean mutable) {
        this.a = mutable;
    }
}
