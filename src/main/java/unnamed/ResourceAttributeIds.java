/*
 * Keeps a fixed array of thirteen resource attribute ids, in the order they are listed.
 */
package unnamed;

public abstract class ResourceAttributeIds {
   public static final int[] attributeIds;

   static {
      int[] ids = new int[]{16843071, 16843072, 2130968724, 2130968725, 2130968726, 2130968728, 2130968729, 2130968730, 2130968883, 2130968884, 2130968886, 2130968887, 2130968889};
      attributeIds = ids;
   }
}
