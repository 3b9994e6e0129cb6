/*
 * Seals iu0 as a final class and hands its ku0 source straight to the superclass constructor.
 */
package unnamed;

public final class BaseAdWrapper extends ads_mobile_sdk.iu0 {

    public BaseAdWrapper(ads_mobile_sdk.ku0 source) {
        super(source);
    }
}
