/*
 * Static helper that passes the pass-through-on-touch-outside flag straight to the given
 * ActivityOptions.
 */
package unnamed;

import android.app.ActivityOptions;

// Compat helpers for ActivityOptions.
public abstract class ActivityOptionsCompat {

   public static void setPassThroughOnTouchOutside(ActivityOptions options, boolean allow) {
      options.setAllowPassThroughOnTouchOutside(allow);
   }

}
