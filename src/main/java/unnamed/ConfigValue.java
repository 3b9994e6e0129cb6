/*
 * Immutable value of two longs and a set of flags, with field-by-field equality, a matching hash
 * and a readable string form.
 */
package unnamed;

import java.util.Set;

public final class ConfigValue {

   public final long delta;

   public final long maxAllowedDelay;

   public final Set flags;

   public ConfigValue(long delta, long maxAllowedDelay, Set flags) {
      this.delta = delta;
      this.maxAllowedDelay = maxAllowedDelay;
      this.flags = flags;
   }

   @Override
   public final boolean equals(Object o) {
      if(o == this) {
         return true;
      } else if(!(o instanceof ConfigValue)) {
         return false;
      } else {
         ConfigValue other = (ConfigValue)o;
         // Flags are compared with Set.equals, so element order does not matter. flags must be
         // non-null for both equals and hashCode.
         return this.delta == other.delta && this.maxAllowedDelay == other.maxAllowedDelay && this.flags.equals(other.flags);
      }
   }

   @Override
   public final int hashCode() {
      long delta = this.delta;
      long maxAllowedDelay = this.maxAllowedDelay;
      // Each long is folded to an int by XORing its upper and lower 32 bits. The two results and
      // the flags hash are then combined through repeated multiply-by-1000003 and XOR steps.
      return (((int)(delta ^ delta >>> 32) ^ 1000003) * 1000003 ^ (int)(maxAllowedDelay >>> 32 ^ maxAllowedDelay)) * 1000003 ^ this.flags.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("ConfigValue{delta=");
      builder.append(this.delta);
      builder.append(", maxAllowedDelay=");
      builder.append(this.maxAllowedDelay);
      builder.append(", flags=");
      builder.append(this.flags);
      builder.append("}");
      return builder.toString();
   }
}
