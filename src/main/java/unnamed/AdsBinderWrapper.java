/*
 * Adds no behaviour: the constructor only hands its config to the superclass.
 */
package unnamed;

public final class AdsBinderWrapper extends ads_mobile_sdk.iu0 {
    public AdsBinderWrapper(ads_mobile_sdk.ku0 config) {
        super(config);
    }
}
