/*
 * Final subclass that only passes its ku0 argument to the iu0 constructor.
 */
package unnamed;

public final class AdsRequestWrapper extends ads_mobile_sdk.iu0 {
    public AdsRequestWrapper(ads_mobile_sdk.ku0 base) {
        super(base);
    }
}
