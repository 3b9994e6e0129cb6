/*
 * Final subclass that only hands its delegate to the superclass constructor.
 */
package unnamed;

public final class AdsViewWrapper extends ads_mobile_sdk.ov {

    public AdsViewWrapper(ads_mobile_sdk.jr0 delegate) {
        super(delegate);
    }
}
