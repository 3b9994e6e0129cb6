/*
 * Immutable pair of a horizontal scale and a skew, with IDENTITY (scale 1, skew 0) as the
 * unchanged value, plus value equality and a matching hash.
 */
package unnamed;

public final class TextGeometricTransform {

   public static final TextGeometricTransform IDENTITY = new TextGeometricTransform(1.0F, 0.0F);
   public final float scaleX;
   public final float skewX;

   public TextGeometricTransform(float scaleX, float skewX) {
      this.scaleX = scaleX;
      this.skewX = skewX;
   }

   @Override
   public final boolean equals(Object other) {
      if(this == other) {
         return true;
      } else if(!(other instanceof TextGeometricTransform)) {
         return false;
      } else {
         TextGeometricTransform transform = (TextGeometricTransform)other;
         // Compared with ==, so a NaN field makes an instance unequal to any other instance, and
         // 0.0 equals -0.0.
         return this.scaleX == transform.scaleX && this.skewX == transform.skewX;
      }
   }

   @Override
   public final int hashCode() {
      // Example: scaleX 1.0 and skewX 0.0 give Float.hashCode(1.0F) * 31 + Float.hashCode(0.0F).
      return Float.hashCode(this.skewX) + (Float.hashCode(this.scaleX) * 31);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("TextGeometricTransform(scaleX=");
      builder.append(this.scaleX);
      builder.append(", skewX=");
      return StringFormat.appendFloatAndClose(builder, this.skewX, ')');
   }
}
