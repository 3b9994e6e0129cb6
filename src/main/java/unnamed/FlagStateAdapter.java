/*
 * Subclass of iu0 that writes a converted value into the fm0 held in b.
 */
package unnamed;

public final class FlagStateAdapter
extends ads_mobile_sdk.iu0 {
    public final void setFlagBit(int n) {
        this.b$1();
        ads_mobile_sdk.fm0 message = (ads_mobile_sdk.fm0)this.b;
        ads_mobile_sdk.fm0.f(message, EnumConversions.fromValue(n));
        // ORs 8 into the result of c and passes that to d, so bits already present in c's result
        // are kept.
        ads_mobile_sdk.fm0.d(message, ads_mobile_sdk.fm0.c(message) | 8);
    }

    public FlagStateAdapter(ads_mobile_sdk.ku0 ku) {
        super(ku);
    }
}
