/*
 * Subclass of ads_mobile_sdk.iu0 that only forwards its config to the superclass constructor.
 */
package unnamed;

public final class AdConfigWrapper extends ads_mobile_sdk.iu0 {
    public AdConfigWrapper(ads_mobile_sdk.ku0 config) {
        super(config);
    }
}
