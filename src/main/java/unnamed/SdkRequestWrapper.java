/*
 * Passes the config unchanged to the iu0 superclass and adds nothing else.
 */
package unnamed;

public final class SdkRequestWrapper extends ads_mobile_sdk.iu0 {

  public SdkRequestWrapper(ads_mobile_sdk.ku0 config) {
    super(config);
  }
}
