/*
 * Final subclass that passes the given map to its base constructor.
 */
package unnamed;

import java.util.Map;

public final class MapBackedState extends ads_mobile_sdk.ov {

   public MapBackedState(Map map) {
      super(map);
   }
}
