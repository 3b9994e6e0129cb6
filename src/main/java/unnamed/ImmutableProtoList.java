/*
 * Marks its lists as RandomAccess; the constructor always passes false to the superclass.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class ImmutableProtoList extends ads_mobile_sdk.j implements RandomAccess, ads_mobile_sdk.pk2 {
    protected ImmutableProtoList() {
        super(false);
    }
}
