/*
 * Static holders for a value built by pt5.q from al0.w and a Modifier chaining jr1 instances 0, 1
 * and 2 in that order.
 */
package unnamed;

import androidx.compose.ui.Modifier;

public abstract class Modifiers {
   public static final w03 local = pt5.q(al0.w);
   public static final Modifier modifier;

   static {
      Modifier chain = (new jr1(0)).P(new jr1(1));
      modifier = chain.P(new jr1(2));
   }
}
