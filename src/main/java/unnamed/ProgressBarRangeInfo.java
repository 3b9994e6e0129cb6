/*
 * Value holder for a progress range whose current value is fixed at 0.0 and whose step count is
 * fixed at 0. Only the range takes part in equality and hashing.
 */
package unnamed;

public final class ProgressBarRangeInfo {
   public static final ProgressBarRangeInfo DEFAULT = new ProgressBarRangeInfo(new ProgressRange());
   public final ProgressRange range;

   @Override
   public final String toString() {
      // Prints the fixed current value and step count around the range, e.g.
      // ProgressBarRangeInfo(current=0.0, range=..., steps=0).
      StringBuilder builder = new StringBuilder("ProgressBarRangeInfo(current=");
      builder.append(0.0F);
      builder.append(", range=");
      builder.append(this.range);
      builder.append(", steps=");
      builder.append(0);
      builder.append(')');
      return builder.toString();
   }

   @Override
   public final int hashCode() {
      // Combines the constant hash of the current value with the range hash, then multiplies by 31
      // for the zero step count. This stays consistent with equals, which compares ranges only.
      return (Float.hashCode(0.0F) * 31 + this.range.hashCode()) * 31;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ProgressBarRangeInfo)) {
         return false;
      } else {
         ProgressBarRangeInfo info = (ProgressBarRangeInfo)other;
         info.getClass();
         return this.range.equals(info.range);
      }
   }

   public ProgressBarRangeInfo(ProgressRange range) {
      this.range = range;
   }
}
