/*
 * Forwards all twelve constructor arguments, unchanged and in the same order, to the superclass
 * constructor. It adds no state or behaviour of its own.
 */
package unnamed;

import java.util.Optional;

public final class AdRequestParams
  extends ads_mobile_sdk.xo
{
  public AdRequestParams(String key, ads_mobile_sdk.a2 source, ads_mobile_sdk.xv settings, ads_mobile_sdk.kh3 state, Optional optional, ads_mobile_sdk.z2 callback, ads_mobile_sdk.ph0 dispatcher, ads_mobile_sdk.ls0 tracker, ads_mobile_sdk.se2 metadataSender, ads_mobile_sdk.jz2 executor, ads_mobile_sdk.ve2 reporter, AdComponent component)
  {
    super(key, source, settings, state, optional, callback, dispatcher, tracker, metadataSender, executor, reporter, component);
  }
}
