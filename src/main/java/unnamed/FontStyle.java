/*
 * Value wrapper for an integer font style with equality and hashing by value; toString names 0
 * Normal, 1 Italic and any other value Invalid, and construction rejects no value.
 */
package unnamed;

public final class FontStyle {
   public final int style;

   public FontStyle(int style) {
      this.style = style;
   }

   @Override
   public boolean equals(Object other) {
      return other instanceof FontStyle && this.style == ((FontStyle) other).style;
   }

   @Override
   public int hashCode() {
      return Integer.hashCode(this.style);
   }

   @Override
   public String toString() {
      int style = this.style;
      String name;
      if (style == 0) {
         name = "Normal";
      } else if (style == 1) {
         name = "Italic";
      } else {
         name = "Invalid";
      }

      return name;
   }
}
