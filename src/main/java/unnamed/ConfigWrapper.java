/*
 * Adds nothing to its superclass; the constructor only passes its argument up.
 */
package unnamed;

public final class ConfigWrapper extends ads_mobile_sdk.iu0 {

    public ConfigWrapper(ads_mobile_sdk.ku0 ku0Var) {
        super(ku0Var);
    }
}
