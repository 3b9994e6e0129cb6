/*
 * Final subclass whose only behavior is forwarding its config argument to the superclass
 * constructor.
 */
package unnamed;

public final class AdRequestWrapper extends ads_mobile_sdk.iu0 {

    public AdRequestWrapper(ads_mobile_sdk.ku0 config) {
        super(config);
    }
}
