/*
 * Final iu0 subclass whose constructor only forwards the given ku0.
 */
package unnamed;

public final class AdsSdkWrapper extends ads_mobile_sdk.iu0 {

  public AdsSdkWrapper(ads_mobile_sdk.ku0 base) {
    super(base);
  }
}
