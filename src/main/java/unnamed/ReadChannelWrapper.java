/*
 * Subclass that adds nothing of its own and passes its base object straight to the superclass
 * constructor.
 */
package unnamed;

public final class ReadChannelWrapper extends ads_mobile_sdk.iu0 {
   public ReadChannelWrapper(ads_mobile_sdk.ku0 base) {
      super(base);
   }
}
