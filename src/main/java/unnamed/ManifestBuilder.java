/*
 * Passes the given manifest straight to the iu0 constructor and adds nothing else.
 */
package unnamed;

public final class ManifestBuilder extends ads_mobile_sdk.iu0 {
    public ManifestBuilder(ads_mobile_sdk.ku0 manifest) {
        super(manifest);
    }
}
