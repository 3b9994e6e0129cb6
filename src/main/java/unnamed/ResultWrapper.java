/*
 * Adds nothing of its own; the constructor passes config straight to the superclass.
 */
package unnamed;

public final class ResultWrapper extends ads_mobile_sdk.iu0 {
    public ResultWrapper(ads_mobile_sdk.ku0 config) {
        super(config);
    }
}
